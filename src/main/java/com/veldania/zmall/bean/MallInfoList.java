/*
 * Holds one mall's id, name, logo, customer service phone and android_start1 value as plain fields
 * with getters and setters, on top of what it inherits from StatusMessage.
 */
package com.veldania.zmall.bean;

public class MallInfoList extends StatusMessage<MallInfoList> {

	/**
	 * Stored as a long, so ids beyond the int range are kept intact.
	 */
	private long mall_id;
	private String mall_name;
	private String mall_logo;
	private String customer_service_tel;

	private String android_start1;

	/**
	 * Unset fields keep Java defaults, which are 0 for the id and null for the strings.
	 */
	public long getMall_id() {
		return mall_id;
	}

	public void setMall_id(long mall_id) {
		this.mall_id = mall_id;
	}

	public String getMall_name() {
		return mall_name;
	}

	public void setMall_name(String mall_name) {
		this.mall_name = mall_name;
	}

	public String getMall_logo() {
		return mall_logo;
	}

	public void setMall_logo(String mall_logo) {
		this.mall_logo = mall_logo;
	}

	public String getCustomer_service_tel() {
		return customer_service_tel;
	}

	public void setCustomer_service_tel(String customer_service_tel) {
		this.customer_service_tel = customer_service_tel;
	}

	public String getAndroid_start1() {
		return android_start1;
	}

	public void setAndroid_start1(String android_start1) {
		this.android_start1 = android_start1;
	}

}
