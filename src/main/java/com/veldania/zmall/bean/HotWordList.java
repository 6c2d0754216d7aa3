/*
 * A server answer whose body is again a HotWordList, carrying the hot search words and a default
 * word string.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class HotWordList extends StatusMessage<HotWordList> {
    private List<String> hotWords;
    private String defaultWords;

    public List<String> getHotWords() {
        return hotWords;
    }

    public String getDefaultWords() {
        return defaultWords;
    }
}
