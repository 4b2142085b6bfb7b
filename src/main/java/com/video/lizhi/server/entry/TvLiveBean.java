/*
 * Holds a live entry's title, har_pic, show_wurl, live_type, an int is_screen and a cp_data value
 * typed only as Object.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class TvLiveBean implements Serializable {
    private String title;
    private String har_pic;
    private String show_wurl;
    /**
     * A string, unlike is_screen, so the two flags must be compared in different ways.
     */
    private String live_type;
    private int is_screen;
    /**
     * Typed as Object, so its runtime class depends on whatever set it; check it with instanceof
     * before casting, or a ClassCastException follows.
     */
    private Object cp_data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHar_pic() {
        return har_pic;
    }

    public void setHar_pic(String har_pic) {
        this.har_pic = har_pic;
    }

    public String getShow_wurl() {
        return show_wurl;
    }

    public void setShow_wurl(String show_wurl) {
        this.show_wurl = show_wurl;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public int getIs_screen() {
        return is_screen;
    }

    public void setIs_screen(int is_screen) {
        this.is_screen = is_screen;
    }

    public Object getCp_data() {
        return cp_data;
    }

    public void setCp_data(Object cp_data) {
        this.cp_data = cp_data;
    }
}
