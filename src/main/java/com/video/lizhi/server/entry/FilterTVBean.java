/*
 * Describes one result entry with two ids, a title, a vertical picture, score, type, two counts, a
 * long time value and an int showType. Counts and score are strings, so numeric order needs
 * parsing first: as text "12" sorts before "5", while parsed 12 comes after 5.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class FilterTVBean implements Serializable {
    private String tv_id;
    private String news_id;
    private String title;
    private String ver_pic;
    private String score;
    private String news_type;
    private String total_count;
    private String up_count;
    /**
     * The only long field; it reads 0 when unset, and this class does not fix its unit.
     */
    private long newest_online_time;
    /**
     * Also an int defaulting to 0, and the one camelCase name among the snake_case fields.
     */
    private int showType;

    public String getTv_id() {
        return tv_id;
    }

    public void setTv_id(String tv_id) {
        this.tv_id = tv_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    /**
     * Returns the text unchanged; Integer.parseInt on a null or non-numeric value throws
     * NumberFormatException.
     */
    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getUp_count() {
        return up_count;
    }

    public void setUp_count(String up_count) {
        this.up_count = up_count;
    }

    public long getNewest_online_time() {
        return newest_online_time;
    }

    public void setNewest_online_time(long newest_online_time) {
        this.newest_online_time = newest_online_time;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
