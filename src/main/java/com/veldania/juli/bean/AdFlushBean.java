/*
 * Data holder for an ad-flush reply: an int count, two lists of integer ids, and a list of
 * AdvertBean values, on top of the StatusMessage base, which is typed on this class itself.
 */
package com.veldania.juli.bean;

import com.veldania.zmall.bean.StatusMessage;

import java.util.List;

public class AdFlushBean extends StatusMessage<AdFlushBean>
{

    private int             flush_num;

    /**
     * Getters return the stored lists themselves, not copies, so changes a caller makes to them
     * show up in this bean.
     */
    private List<Integer>   unexpired_id;

    private List<Integer>   expired_id;

    private List<AdvertBean> flush_ad;

    public int getFlush_num() {
        return flush_num;
    }

    public void setFlush_num(int flush_num) {
        this.flush_num = flush_num;
    }

    public List<Integer> getUnexpired_id() {
        return unexpired_id;
    }

    public void setUnexpired_id(List<Integer> unexpired_id) {
        this.unexpired_id = unexpired_id;
    }

    public List<Integer> getExpired_id() {
        return expired_id;
    }

    public void setExpired_id(List<Integer> expired_id) {
        this.expired_id = expired_id;
    }

    public List<AdvertBean> getFlush_ad() {
        return flush_ad;
    }

    public void setFlush_ad(List<AdvertBean> flush_ad) {
        this.flush_ad = flush_ad;
    }
}
