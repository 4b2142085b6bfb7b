/*
 * Groups a named series with a style number and a list of SeriesListBean entries, each of which is
 * a set of text and int properties. The outer accessors use the names series_list and series_name
 * while the fields are list and name, so code that maps by field name sees different keys from
 * code that maps by getters and setters. Every method reads or replaces a single field with no
 * conversion.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class SeriesInfo implements Serializable {
    /**
     * Read and written only through getSeries_list and setSeries_list; the list is shared by
     * reference with the caller.
     */
    private ArrayList<SeriesListBean> list;
    private String name;
    /**
     * Primitive int, so it is 0 when never set.
     */
    private int style;

    /**
     * Static nested and Serializable, so entries can be created without a SeriesInfo and are
     * serialized along with the outer list.
     */
    public static class SeriesListBean implements Serializable {
        private String har_pic;
        /**
         * Kept as an int, like type, while news_type beside it is text; unset values read as 0 for
         * the ints and null for the strings.
         */
        private int jump_type;
        private String name;
        private String news_id;
        private String news_type;
        private String online_time;
        private String role;
        private String score;
        private String special_id;
        private String special_name;
        private String title;
        private String total_count;
        private int type;
        private String up_count;

        public String getHar_pic() {
            return this.har_pic;
        }

        public int getJump_type() {
            return this.jump_type;
        }

        public String getName() {
            return this.name;
        }

        public String getNews_id() {
            return this.news_id;
        }

        public String getNews_type() {
            return this.news_type;
        }

        public String getOnline_time() {
            return this.online_time;
        }

        public String getRole() {
            return this.role;
        }

        public String getScore() {
            return this.score;
        }

        public String getSpecial_id() {
            return this.special_id;
        }

        public String getSpecial_name() {
            return this.special_name;
        }

        public String getTitle() {
            return this.title;
        }

        public String getTotal_count() {
            return this.total_count;
        }

        public int getType() {
            return this.type;
        }

        public String getUp_count() {
            return this.up_count;
        }

        public void setHar_pic(String str) {
            this.har_pic = str;
        }

        public void setJump_type(int i) {
            this.jump_type = i;
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setNews_id(String str) {
            this.news_id = str;
        }

        public void setNews_type(String str) {
            this.news_type = str;
        }

        public void setOnline_time(String str) {
            this.online_time = str;
        }

        public void setRole(String str) {
            this.role = str;
        }

        public void setScore(String str) {
            this.score = str;
        }

        public void setSpecial_id(String str) {
            this.special_id = str;
        }

        public void setSpecial_name(String str) {
            this.special_name = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setTotal_count(String str) {
            this.total_count = str;
        }

        public void setType(int i) {
            this.type = i;
        }

        public void setUp_count(String str) {
            this.up_count = str;
        }
    }

    /**
     * Returns the field list, not a copy; null until a list is set.
     */
    public ArrayList<SeriesListBean> getSeries_list() {
        return this.list;
    }

    public String getSeries_name() {
        return this.name;
    }

    public int getStyle() {
        return this.style;
    }

    public void setSeries_list(ArrayList<SeriesListBean> arrayList) {
        this.list = arrayList;
    }

    /**
     * Writes the field name; the outer class has no setName or getName, only these series_
     * accessors.
     */
    public void setSeries_name(String str) {
        this.name = str;
    }

    public void setStyle(int i) {
        this.style = i;
    }
}
