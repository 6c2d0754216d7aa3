/*
 * One choice in a filter group: an attribute value id and name, a selected flag that is the only
 * field with a setter, and a price range from lowPrice to hightPrice held as ints.
 */
package com.veldania.zmall.bean;

public class FilterItem {
    private long attr_val_id;
    private String attr_val_name;
    private boolean selected;
    private int lowPrice;
    private int hightPrice;

    public long getAttr_val_id() {
        return attr_val_id;
    }

    public String getAttr_val_name() {
        return attr_val_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public int getHightPrice() {
        return hightPrice;
    }
}
