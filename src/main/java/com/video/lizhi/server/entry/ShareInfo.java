/*
 * Holds what a share needs as five strings: news_id plus share_title, share_desc, share_image and
 * share_url.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    /**
     * Every field here is a string and null until set, so code reading a partly filled bean gets
     * null, not empty text.
     */
    private String news_id;
    private String share_title;
    private String share_desc;
    private String share_image;
    /**
     * Kept as text; nothing here checks that it is a well-formed address.
     */
    private String share_url;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
