package com.veldania.zmall.bean;

import java.util.List;

/**
 * A page of goods; a goods search also answers the filters that fit its results.
 */
public class GoodList extends StatusMessage<List<Goods>> {
    private List<Filter> filters;

    public List<Filter> getFilters() {
        return filters;
    }
}
