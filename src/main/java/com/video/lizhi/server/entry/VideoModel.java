/*
 * Holds one title's data as plain bean properties, each with a getter and setter. Almost every
 * value, counts and seconds included, is kept as text, so callers parse before computing. The
 * nested ShareInfo adds nothing to the top-level ShareInfo. Inside VideoModel it shadows that
 * class's simple name, which is why its extends clause spells out the package.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 观看记录、收藏、追剧与追剧日历里的一条影片。
 */
public class VideoModel implements Serializable {
    private String news_id;
    private String pl_id;
    private String title;
    private String ver_pic;
    /**
     * List of picture strings. It is null, not empty, when never set.
     */
    private ArrayList<String> pic;
    /**
     * news_type and newNews_type are separate fields with separate accessors, and nothing here
     * keeps them in step.
     */
    private String news_type;
    private String newNews_type;
    private String cat;
    private String tags;
    private String nickname;
    /**
     * A count kept as text, such as "1200"; it must be parsed before comparing as a number.
     */
    private String read_count;
    private String duration;
    private String current;
    /**
     * A caller deriving a ratio from play_seconds and total_seconds must parse both first. For
     * example, "90" and "1800" give 90/1800 = 0.05, and a total of "0" must be handled before
     * dividing.
     */
    private String play_seconds;
    private String total_seconds;
    /**
     * playlink_num and playlink_txt are independent strings, and no code here checks that they
     * agree.
     */
    private String playlink_num;
    private String playlink_txt;
    private String up_count;
    private String total_count;
    /**
     * online_time, collect_time and read_time are plain text with no format enforced.
     */
    private String online_time;
    private String collect_time;
    private String read_time;
    /**
     * A String rather than a boolean, so tests on it compare text with equals.
     */
    private String is_traceup;
    private String traceup_push;
    private String play_url;
    private String umeng_tag;
    /**
     * The only primitive field, so it is 0 until set.
     */
    private int type;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getPl_id() {
        return pl_id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    public ArrayList<String> getPic() {
        return pic;
    }

    public void setPic(ArrayList<String> pic) {
        this.pic = pic;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getNewNews_type() {
        return newNews_type;
    }

    public void setNewNews_type(String newNews_type) {
        this.newNews_type = newNews_type;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPlay_seconds() {
        return play_seconds;
    }

    public void setPlay_seconds(String play_seconds) {
        this.play_seconds = play_seconds;
    }

    public String getTotal_seconds() {
        return total_seconds;
    }

    public void setTotal_seconds(String total_seconds) {
        this.total_seconds = total_seconds;
    }

    public String getPlaylink_num() {
        return playlink_num;
    }

    public void setPlaylink_num(String playlink_num) {
        this.playlink_num = playlink_num;
    }

    public String getPlaylink_txt() {
        return playlink_txt;
    }

    public void setPlaylink_txt(String playlink_txt) {
        this.playlink_txt = playlink_txt;
    }

    public String getUp_count() {
        return up_count;
    }

    public void setUp_count(String up_count) {
        this.up_count = up_count;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public String getIs_traceup() {
        return is_traceup;
    }

    public void setIs_traceup(String is_traceup) {
        this.is_traceup = is_traceup;
    }

    public String getTraceup_push() {
        return traceup_push;
    }

    public void setTraceup_push(String traceup_push) {
        this.traceup_push = traceup_push;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getUmeng_tag() {
        return umeng_tag;
    }

    public void setUmeng_tag(String umeng_tag) {
        this.umeng_tag = umeng_tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The share texts of a title, as the top-level ShareInfo holds them (callers name it here). */
    public static class ShareInfo extends com.video.lizhi.server.entry.ShareInfo {
    }
}
