/*
 * Carries a list of AdvertBean in its own field, alongside the StatusMessage base, which is typed
 * on the same List<AdvertBean>.
 */
package com.veldania.juli.bean;

import com.veldania.zmall.bean.StatusMessage;

import java.util.List;

/**
 * 广告
 */
public class AdvertBeanList extends StatusMessage<List<AdvertBean>> {


	private List<AdvertBean> advertBeanList ;


	public List<AdvertBean> getAdvertBeanList() {
		return advertBeanList;
	}

	public void setAdvertBeanList(List<AdvertBean> advertBeanList) {
		this.advertBeanList = advertBeanList;
	}
}
