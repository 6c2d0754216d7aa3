package com.veldania.zmall.bean;

import java.util.List;

public class HelpList extends StatusMessage<List<HelpList>> {
    private String title;

    public String getTitle() {
        return title;
    }
}
