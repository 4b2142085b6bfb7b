/*
 * Holds an album page's layout data: header styling in special_info, a banner list and a list of
 * columns. The nested SpecialInfo carries only display values, while the BannerList and
 * TVSectionList elements are held as given. Every class here is Serializable, so the banner and
 * column element types must also be Serializable for Java serialization of the whole object to
 * succeed.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class AllbumListInfo implements Serializable {
    private SpecialInfo special_info;
    private ArrayList<BannerList> banner_list;
    private ArrayList<TVSectionList> column_list;

    public SpecialInfo getSpecial_info() {
        return special_info;
    }

    public void setSpecial_info(SpecialInfo special_info) {
        this.special_info = special_info;
    }

    public ArrayList<BannerList> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(ArrayList<BannerList> banner_list) {
        this.banner_list = banner_list;
    }

    public ArrayList<TVSectionList> getColumn_list() {
        return column_list;
    }

    public void setColumn_list(ArrayList<TVSectionList> column_list) {
        this.column_list = column_list;
    }

    public static class SpecialInfo implements Serializable {
        private String title;
        /**
         * The four colors are kept as raw Strings; turning them into color values, and handling a
         * missing or malformed one, is left to the caller.
         */
        private String bg_color;
        private String font_color;
        private String title_color;
        private String subtitle_color;
        /**
         * btnback is an int kept as received, and it stays 0 unless set.
         */
        private int btnback;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public String getSubtitle_color() {
            return subtitle_color;
        }

        public void setSubtitle_color(String subtitle_color) {
            this.subtitle_color = subtitle_color;
        }

        public int getBtnback() {
            return btnback;
        }

        public void setBtnback(int btnback) {
            this.btnback = btnback;
        }
    }
}
