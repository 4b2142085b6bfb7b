/*
 * Holds one parsed playback response: some top-level strings, a psData block of post parameters
 * and a list of VIDEO entries, each with a url, a duration and a ckc value. The two inner classes
 * are non-static, so each of their instances is tied to an enclosing LeshiVideoInfo. Every
 * accessor just reads or replaces a field, except VIDEO.getDuration, which converts the stored
 * text to a number on each call.
 */
package com.video.lizhi.server.entry;

import java.util.ArrayList;

public class LeshiVideoInfo {
    private String cp_id;
    private String format;
    private String formatCodeList;
    private String formatList;
    /**
     * Null until setPost_data is called; nothing in this class creates a psData by itself.
     */
    private psData post_data;
    private String site;
    /**
     * The getter hands back this same list object, so edits by a caller change this instance; null
     * until set.
     */
    private ArrayList<VIDEO> video;

    public String getCp_id() {
        return this.cp_id;
    }

    public String getFormat() {
        return this.format;
    }

    public String getFormatCodeList() {
        return this.formatCodeList;
    }

    public String getFormatList() {
        return this.formatList;
    }

    public psData getPost_data() {
        return this.post_data;
    }

    public String getSite() {
        return this.site;
    }

    public ArrayList<VIDEO> getVideo() {
        return this.video;
    }

    public void setCp_id(String str) {
        this.cp_id = str;
    }

    public void setFormat(String str) {
        this.format = str;
    }

    public void setFormatCodeList(String str) {
        this.formatCodeList = str;
    }

    public void setFormatList(String str) {
        this.formatList = str;
    }

    public void setPost_data(psData psdata) {
        this.post_data = psdata;
    }

    public void setSite(String str) {
        this.site = str;
    }

    public void setVideo(ArrayList<VIDEO> arrayList) {
        this.video = arrayList;
    }

    /**
     * As an inner (non-static) class, a VIDEO can only be built through an existing
     * LeshiVideoInfo, e.g. outer.new VIDEO().
     */
    public class VIDEO {
        String duration;
        String url;
        /**
         * Starts as "0" and stays so unless setCkc replaces it.
         */
        String ckc = "0";

        public VIDEO() {
        }

        public String getCkc() {
            return this.ckc;
        }

        /** Duration in seconds; the raw value is in milliseconds. */
        public Double getDuration() {
            // Parsed on every call, e.g. "90500" gives 90.5; a null duration throws
            // NullPointerException and non-numeric text throws NumberFormatException.
            return Double.valueOf(Double.parseDouble(this.duration) / 1000.0d);
        }

        public String getUrl() {
            return this.url;
        }

        public void setCkc(String str) {
            this.ckc = str;
        }

        public void setDuration(String str) {
            this.duration = str;
        }

        public void setUrl(String str) {
            this.url = str;
        }
    }

    /**
     * Also an inner class, so it needs an enclosing LeshiVideoInfo to be created.
     */
    public class psData {
        String playKey;
        String playRef;
        String serverCode;
        String token;
        String token_id;

        public psData() {
        }

        public String getPlayKey() {
            return this.playKey;
        }

        public String getPlayRef() {
            return this.playRef;
        }

        public String getServerCode() {
            return this.serverCode;
        }

        public String getToken() {
            return this.token;
        }

        public String getToken_id() {
            return this.token_id;
        }

        public void setPlayKey(String str) {
            this.playKey = str;
        }

        public void setPlayRef(String str) {
            this.playRef = str;
        }

        public void setServerCode(String str) {
            this.serverCode = str;
        }

        public void setToken(String str) {
            this.token = str;
        }

        public void setToken_id(String str) {
            this.token_id = str;
        }
    }
}
