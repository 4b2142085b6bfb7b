/*
 * Holds one word as a single title string, which is null until set.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class SearchHotItemList implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
