/*
 * Holds the decoded detail of one album: a page of its video entries, the total page count, and
 * the album's own header info. The outer class and both nested beans are Serializable, because
 * Java serialization of an entry needs every object reachable from its fields to be serializable
 * too. Fields are read and written only through plain getters and setters.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumDetailEntry implements Serializable {
    private ArrayList<NewsInfoBean> news_info;
    /**
     * Total number of pages for the news_info list, as received; this class does not check it
     * against the list's size.
     */
    private int pageCount;
    private SpecialInfoBean special_info;

    public ArrayList<NewsInfoBean> getNews_info() {
        return news_info;
    }

    public void setNews_info(ArrayList<NewsInfoBean> news_info) {
        this.news_info = news_info;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public SpecialInfoBean getSpecial_info() {
        return special_info;
    }

    public void setSpecial_info(SpecialInfoBean special_info) {
        this.special_info = special_info;
    }

    public static class NewsInfoBean implements Serializable {
        private String news_id;
        private String title;
        private String ver_pic;
        /**
         * score is kept as a String, so any numeric use needs parsing by the caller.
         */
        private String score;
        private String desc;
        private String cat;
        private String act;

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
    }

    public static class SpecialInfoBean implements Serializable {
        private String id;
        private String title;
        private String pic;
        private String desc;
        /**
         * is_new has a getter but no setter, so outside code can only read it; it stays 0 unless
         * set from inside the class or through reflection, such as a JSON library filling fields.
         */
        private int is_new;

        public int getIs_new() {
            return is_new;
        }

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
