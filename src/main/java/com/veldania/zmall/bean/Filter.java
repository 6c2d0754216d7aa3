/*
 * One filter group of a goods search: a type, a display name, whether more than one of its items
 * may be chosen, and the items themselves.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class Filter {
    private String type;
    private String name;
    private boolean multiChoice;
    private List<FilterItem> filterItems;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public List<FilterItem> getFilterItems() {
        return filterItems;
    }
}
