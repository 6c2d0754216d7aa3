/*
 * One help entry, an id and a title, that is also an answer whose body is a list of HelpList.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class HelpList extends StatusMessage<List<HelpList>> {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
