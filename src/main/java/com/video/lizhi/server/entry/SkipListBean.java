/*
 * Holds six filter strings, base, type, area, pubdate, cat and course, and serves as the type of
 * NavbarTabListModle's skip_condition.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class SkipListBean implements Serializable {
    /**
     * Any of these may be null when not set, so readers must check each one before use.
     */
    private String base;
    private String type;
    private String area;
    /**
     * A string, not a date type; its format is whatever was set.
     */
    private String pubdate;
    private String cat;
    private String course;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }
}
