/*
 * Holds one listing entry: cont_id, title, start_time, end_time and now as strings, plus an int
 * type.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class TvListBean implements Serializable {
    private String cont_id;
    private String title;
    private String start_time;
    private String end_time;
    /**
     * A string, not a boolean or a time type; nothing here ties it to start_time or end_time.
     */
    private String now;
    /**
     * An int that reads 0 when unset; its values are not defined in this class.
     */
    private int type;

    public String getCont_id() {
        return cont_id;
    }

    public void setCont_id(String cont_id) {
        this.cont_id = cont_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
