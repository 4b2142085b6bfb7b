/*
 * Holds thirteen string fields describing one entry, each with a getter and setter that does no
 * conversion or validation; every getter returns the stored value, or null when it was never set.
 */
package com.video.lizhi.server.entry;

public class LaterInfo {
    /**
     * The fields have package access, so classes in com.video.lizhi.server.entry can read and
     * write them directly without the accessors.
     */
    String release_time;
    String desc;
    String info_title;
    String url;
    String show_rule;
    String title;
    String route_type;
    /**
     * add_time, like release_time, is stored as a string with no parsing, so any date comparison
     * or ordering is left to the caller.
     */
    String add_time;
    String special_id;
    /**
     * news_id, vid, special_id and id are separate strings; nothing here checks that they agree or
     * that any of them is present.
     */
    String news_id;
    String vid;
    String img;
    String id;

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShow_rule() {
        return show_rule;
    }

    public void setShow_rule(String show_rule) {
        this.show_rule = show_rule;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoute_type() {
        return route_type;
    }

    public void setRoute_type(String route_type) {
        this.route_type = route_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
