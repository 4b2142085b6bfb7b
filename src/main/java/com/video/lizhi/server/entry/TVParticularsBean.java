/*
 * Carries the details of one title as mostly text fields with plain getters and setters, plus two
 * ints and a VideoModel.ShareInfo. Two getters reshape values on read: getNews_type folds "14" and
 * "15" into "12", and getScore caps scores at "10". The setters store the raw value, so the fields
 * keep what was set, and getTongJiNews_type returns news_type unmapped for callers that need the
 * type before folding. Unlike the other beans beside it, this class does not implement
 * Serializable.
 */
package com.video.lizhi.server.entry;

import android.text.TextUtils;

public class TVParticularsBean {
    private String act;
    private String add_time;
    private String area;
    /**
     * Int, so 0 when never set, while other time-like fields such as play_seconds and read_seconds
     * are kept as text.
     */
    private int broadcast_reporting_time;
    private String cat;
    /**
     * Text like har_pic beside it; neither getter falls back to the other when one is empty.
     */
    private String cdn_har_pic;
    private String collect_count;
    private String comment;
    private String comment_count;
    private String desc;
    private String dir;
    private String duration;
    private String har_pic;
    private String hint;
    private String hit_count;
    private String is_collect;
    /**
     * Initialized to 0 explicitly, the same value an int field gets by default.
     */
    private int is_down = 0;
    private String is_new;
    private String is_rec;
    private String is_ticket;
    private String is_vip;
    private String news_id;
    /**
     * Holds the raw type; getNews_type maps some values on read, while getTongJiNews_type returns
     * this field as is.
     */
    private String news_type;
    /**
     * Kept as text; nothing here converts it to a number, so comparing it with the int
     * broadcast_reporting_time needs parsing by the caller.
     */
    private String play_seconds;
    private String playlink_num;
    private String pubdate;
    private String read_count;
    /**
     * The three read_ fields are set and read independently; nothing in this class keeps them
     * consistent with one another.
     */
    private String read_pl_id;
    private String read_playlink_num;
    private String read_seconds;
    private String score;
    private String share_count;
    /**
     * Null until setShare_info is called; the getter returns the same object reference.
     */
    private VideoModel.ShareInfo share_info;
    private String tag;
    private String title;
    private String total_count;
    private String up_count;
    private String ver_pic;

    public String getAct() {
        return this.act;
    }

    public String getAdd_time() {
        return this.add_time;
    }

    public String getArea() {
        return this.area;
    }

    public int getBroadcast_reporting_time() {
        return this.broadcast_reporting_time;
    }

    public String getCat() {
        return this.cat;
    }

    public String getCdn_har_pic() {
        return this.cdn_har_pic;
    }

    public String getCollect_count() {
        return this.collect_count;
    }

    public String getComment() {
        return this.comment;
    }

    public String getComment_count() {
        return this.comment_count;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDir() {
        return this.dir;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getHar_pic() {
        return this.har_pic;
    }

    public String getHint() {
        return this.hint;
    }

    public String getHit_count() {
        return this.hit_count;
    }

    /**
     * Returned as stored text; no flag value is interpreted here.
     */
    public String getIs_collect() {
        return this.is_collect;
    }

    public int getIs_down() {
        return this.is_down;
    }

    public String getIs_new() {
        return this.is_new;
    }

    public String getIs_rec() {
        return this.is_rec;
    }

    public String getIs_ticket() {
        return this.is_ticket;
    }

    public String getIs_vip() {
        return this.is_vip;
    }

    public String getNews_id() {
        return this.news_id;
    }

    /** Types 14 and 15 are reported as type 12. */
    public String getNews_type() {
        // The isEmpty check runs first, so a null type never reaches equals and is returned as
        // stored. Matching is on exact text only: "14" and "15" become "12", but " 15" or "15.0"
        // pass through unchanged.
        if (!TextUtils.isEmpty(this.news_type) && (this.news_type.equals("15") || this.news_type.equals("14"))) {
            return "12";
        }
        // Any other value, including "12" itself, comes back unchanged.
        return this.news_type;
    }

    public String getPlay_seconds() {
        return this.play_seconds;
    }

    public String getPlaylink_num() {
        return this.playlink_num;
    }

    public String getPubdate() {
        return this.pubdate;
    }

    public String getRead_count() {
        return this.read_count;
    }

    public String getRead_pl_id() {
        return this.read_pl_id;
    }

    public String getRead_playlink_num() {
        return this.read_playlink_num;
    }

    public String getRead_seconds() {
        return this.read_seconds;
    }

    /** Score capped at 10. */
    public String getScore() {
        // Null or empty is returned as stored, and non-numeric text throws
        // NumberFormatException. Any value at or above 10 returns the literal "10", so "10.0" and
        // "12.5" both give "10", while "9.5" and negative values pass through as stored.
        if (!TextUtils.isEmpty(this.score) && Float.parseFloat(this.score) >= 10.0f) {
            return "10";
        }
        return this.score;
    }

    public String getShare_count() {
        return this.share_count;
    }

    public VideoModel.ShareInfo getShare_info() {
        return this.share_info;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns news_type with no mapping, so after setNews_type("14") this gives "14" while
     * getNews_type gives "12".
     */
    public String getTongJiNews_type() {
        return this.news_type;
    }

    public String getTotal_count() {
        return this.total_count;
    }

    public String getUp_count() {
        return this.up_count;
    }

    public String getVer_pic() {
        return this.ver_pic;
    }

    public void setAct(String str) {
        this.act = str;
    }

    public void setAdd_time(String str) {
        this.add_time = str;
    }

    public void setArea(String str) {
        this.area = str;
    }

    public void setBroadcast_reporting_time(int i) {
        this.broadcast_reporting_time = i;
    }

    public void setCat(String str) {
        this.cat = str;
    }

    public void setCdn_har_pic(String str) {
        this.cdn_har_pic = str;
    }

    public void setCollect_count(String str) {
        this.collect_count = str;
    }

    public void setComment(String str) {
        this.comment = str;
    }

    public void setComment_count(String str) {
        this.comment_count = str;
    }

    public void setDesc(String str) {
        this.desc = str;
    }

    public void setDir(String str) {
        this.dir = str;
    }

    public void setDuration(String str) {
        this.duration = str;
    }

    public void setHar_pic(String str) {
        this.har_pic = str;
    }

    public void setHint(String str) {
        this.hint = str;
    }

    public void setHit_count(String str) {
        this.hit_count = str;
    }

    public void setIs_collect(String str) {
        this.is_collect = str;
    }

    /**
     * Replaces the default 0 with any int; no range check is made.
     */
    public void setIs_down(int i) {
        this.is_down = i;
    }

    public void setIs_new(String str) {
        this.is_new = str;
    }

    public void setIs_rec(String str) {
        this.is_rec = str;
    }

    public void setIs_ticket(String str) {
        this.is_ticket = str;
    }

    public void setIs_vip(String str) {
        this.is_vip = str;
    }

    public void setNews_id(String str) {
        this.news_id = str;
    }

    public void setNews_type(String str) {
        this.news_type = str;
    }

    public void setPlay_seconds(String str) {
        this.play_seconds = str;
    }

    public void setPlaylink_num(String str) {
        this.playlink_num = str;
    }

    public void setPubdate(String str) {
        this.pubdate = str;
    }

    public void setRead_count(String str) {
        this.read_count = str;
    }

    public void setRead_pl_id(String str) {
        this.read_pl_id = str;
    }

    public void setRead_playlink_num(String str) {
        this.read_playlink_num = str;
    }

    public void setRead_seconds(String str) {
        this.read_seconds = str;
    }

    /**
     * Stores the raw text, and the cap applies only when getScore reads it, so setScore("12.5")
     * keeps "12.5" in the field. An unparsable value is accepted here but makes getScore throw.
     */
    public void setScore(String str) {
        this.score = str;
    }

    public void setShare_count(String str) {
        this.share_count = str;
    }

    public void setShare_info(VideoModel.ShareInfo shareInfo) {
        this.share_info = shareInfo;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    /**
     * Stores the text as given; this class never parses the count.
     */
    public void setTotal_count(String str) {
        this.total_count = str;
    }

    public void setUp_count(String str) {
        this.up_count = str;
    }

    public void setVer_pic(String str) {
        this.ver_pic = str;
    }
}
