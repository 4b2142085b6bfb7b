/*
 * Holds one titled group of hot search words; each word is a SearchHotItemList that carries only a
 * title string.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchHotItem implements Serializable {
    private String title;
    /**
     * Null until set; the getter returns this same list.
     */
    private ArrayList<SearchHotItemList> word_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<SearchHotItemList> getWord_list() {
        return word_list;
    }

    public void setWord_list(ArrayList<SearchHotItemList> word_list) {
        this.word_list = word_list;
    }
}
