/*
 * Holds a detail page's text fields, all strings, and three lists: act entries with a name and an
 * img, image strings, and FakeCommentNewBean comments. Every field starts null. The getters return
 * the stored lists themselves, so adding to a returned list changes this bean.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class NotVideoDataBean implements Serializable {
    private String title;
    private String ver_pic;
    /**
     * Kept as a string, so sorting or arithmetic needs parsing first, and a null or non-numeric
     * value must be handled at that point.
     */
    private String score;
    private String cat;
    /**
     * Also a string; duration and online_time hold whatever text was set, with no format enforced
     * here.
     */
    private String duration;
    private String online_time;
    private String desc;
    private ArrayList<ACT> act;
    /**
     * Plain strings, one per image; the list may be null or empty, so check both before indexing.
     */
    private ArrayList<String> images;
    private ArrayList<FakeCommentNewBean> comments;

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

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<ACT> getAct() {
        return act;
    }

    public void setAct(ArrayList<ACT> act) {
        this.act = act;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<FakeCommentNewBean> getComments() {
        return comments;
    }

    public void setComments(ArrayList<FakeCommentNewBean> comments) {
        this.comments = comments;
    }

    /**
     * Each act entry pairs a name with an img string; both are null until set.
     */
    public static class ACT implements Serializable {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
