/*
 * Holds one page of short videos together with a separate list of room entries of type
 * NineShowBean.DataBean.HotBean and a page count. Each ShortMovie carries its own text and int
 * properties plus two flags, isAD and isOver, and may carry a single HotBean and a
 * VideoModel.ShareInfo, so an entry can be marked as an ad or linked to a HotBean. All methods
 * only read or replace a field.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class ShortMovieBean implements Serializable {
    /**
     * Shared with callers by reference through getList and setList; null until set.
     */
    private ArrayList<ShortMovie> list;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int pageCount;
    private ArrayList<NineShowBean.DataBean.HotBean> room_list;

    /**
     * Static nested and Serializable, so entries exist without a ShortMovieBean; serializing one
     * also serializes its hotBean and share_info, which must then be serializable too, or Java
     * serialization throws NotSerializableException.
     */
    public static class ShortMovie implements Serializable {

        /**
         * False unless setAD(true) is called; the accessors are isAD and setAD rather than names
         * built from getIs.
         */
        private boolean isAD = false;
        private NineShowBean.DataBean.HotBean hotBean;
        private String id;
        /**
         * A primitive boolean with no initializer, so false by default, the same as isAD.
         */
        private boolean isOver;
        private String news_cat;
        private String news_id;
        private String news_title;
        private int news_type;
        private String news_x_img;
        /**
         * Int that is 0 when never set; no method checks its range.
         */
        private int orientation;
        private int play_num;
        private int playlink_number;
        private VideoModel.ShareInfo share_info;
        private int total_count;
        private String url;
        /**
         * Kept as text, unlike the int counters beside it, so no unit or format is imposed here.
         */
        private String video_duration;
        private String video_img;
        private String video_title;
        private String video_url;

        /**
         * Returns the stored reference, which is null for any entry that never had setHotBean
         * called.
         */
        public NineShowBean.DataBean.HotBean getHotBean() {
            return this.hotBean;
        }

        public String getId() {
            return this.id;
        }

        public String getNews_cat() {
            return this.news_cat;
        }

        public String getNews_id() {
            return this.news_id;
        }

        public String getNews_title() {
            return this.news_title;
        }

        public int getNews_type() {
            return this.news_type;
        }

        public String getNews_x_img() {
            return this.news_x_img;
        }

        public int getOrientation() {
            return this.orientation;
        }

        public int getPlay_num() {
            return this.play_num;
        }

        public int getPlaylink_number() {
            return this.playlink_number;
        }

        public VideoModel.ShareInfo getShare_info() {
            return this.share_info;
        }

        public int getTotal_count() {
            return this.total_count;
        }

        public String getUrl() {
            return this.url;
        }

        public String getVideo_duration() {
            return this.video_duration;
        }

        public String getVideo_img() {
            return this.video_img;
        }

        public String getVideo_title() {
            return this.video_title;
        }

        public String getVideo_url() {
            return this.video_url;
        }

        public boolean isAD() {
            return this.isAD;
        }

        public boolean isOver() {
            return this.isOver;
        }

        public void setAD(boolean z) {
            this.isAD = z;
        }

        public void setHotBean(NineShowBean.DataBean.HotBean hotBean2) {
            this.hotBean = hotBean2;
        }

        public void setId(String str) {
            this.id = str;
        }

        public void setNews_cat(String str) {
            this.news_cat = str;
        }

        public void setNews_id(String str) {
            this.news_id = str;
        }

        public void setNews_title(String str) {
            this.news_title = str;
        }

        public void setNews_type(int i) {
            this.news_type = i;
        }

        public void setNews_x_img(String str) {
            this.news_x_img = str;
        }

        public void setOrientation(int i) {
            this.orientation = i;
        }

        /**
         * Writes only the isOver flag; no other field changes with it.
         */
        public void setOver(boolean z) {
            this.isOver = z;
        }

        public void setPlay_num(int i) {
            this.play_num = i;
        }

        public void setPlaylink_number(int i) {
            this.playlink_number = i;
        }

        public void setShare_info(VideoModel.ShareInfo shareInfo) {
            this.share_info = shareInfo;
        }

        public void setTotal_count(int i) {
            this.total_count = i;
        }

        public void setUrl(String str) {
            this.url = str;
        }

        public void setVideo_duration(String str) {
            this.video_duration = str;
        }

        public void setVideo_img(String str) {
            this.video_img = str;
        }

        public void setVideo_title(String str) {
            this.video_title = str;
        }

        public void setVideo_url(String str) {
            this.video_url = str;
        }
    }

    public ArrayList<ShortMovie> getList() {
        return this.list;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    /**
     * Returns the stored list itself; it is separate from the hotBean fields inside the list
     * entries.
     */
    public ArrayList<NineShowBean.DataBean.HotBean> getRoom_list() {
        return this.room_list;
    }

    public void setList(ArrayList<ShortMovie> arrayList) {
        this.list = arrayList;
    }

    public void setPageCount(int i) {
        this.pageCount = i;
    }

    public void setRoom_list(ArrayList<NineShowBean.DataBean.HotBean> arrayList) {
        this.room_list = arrayList;
    }
}
