/*
 * Holds a ranking as a list of Lists entries; each entry has its news_id, title, ver_pic, desc,
 * cat and act, all stored as strings.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class RankInfo implements Serializable {
    /**
     * Null until set; the getter returns this same list object.
     */
    private ArrayList<Lists> list;

    public ArrayList<Lists> getList() {
        return list;
    }

    public void setList(ArrayList<Lists> list) {
        this.list = list;
    }

    /**
     * Despite its name, Lists is one ranked item, not a collection. It has no rank field, so its
     * position in the outer list is the only order kept.
     */
    public static class Lists implements Serializable {
        private String news_id;
        private String title;
        private String ver_pic;
        private String desc;
        private String cat;
        /**
         * Unlike in NotVideoDataBean, act here is one string, not a list of entries.
         */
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
}
