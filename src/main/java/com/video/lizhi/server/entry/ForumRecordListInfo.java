/*
 * Holds one forum post record in sixteen string fields covering text, category, timing, status
 * flags, counts and an optional link made of link_type, link_title and link_url. Every value,
 * numbers and flags included, stays text, so callers parse or compare strings themselves. The
 * getters return the stored values unchanged, and the setters accept anything, null included.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class ForumRecordListInfo implements Serializable {
    private String id;
    private String title;
    private String desc;
    private String cat;
    private String act;
    private String add_time;
    private String ask_status;
    private String type;
    /**
     * is_top and can_comment are strings, so a test must compare text, for example with equals on
     * the expected value; null for either means it was never set.
     */
    private String is_top;
    private String can_comment;
    /**
     * Counts sort wrongly as text: "100" comes before "99" as strings, so parse with
     * Integer.parseInt before comparing; it throws on null or non-digits.
     */
    private String comment_count;
    private String read_count;
    private String news_id;
    /**
     * The three link fields are independent; nothing ensures a link_url exists when link_type is
     * set.
     */
    private String link_type;
    private String link_title;
    private String link_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAsk_status() {
        return ask_status;
    }

    public void setAsk_status(String ask_status) {
        this.ask_status = ask_status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getCan_comment() {
        return can_comment;
    }

    public void setCan_comment(String can_comment) {
        this.can_comment = can_comment;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_title() {
        return link_title;
    }

    public void setLink_title(String link_title) {
        this.link_title = link_title;
    }

    /**
     * Returns the address as stored, with no check that it is well formed.
     */
    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
