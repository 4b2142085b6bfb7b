/*
 * Holds two lists: menu_list of MenuListBean entries, each a vid and a title, and sub_menu_list of
 * SubMenuListBean entries. A sub-entry adds a har_pic, an is_collect int and a nested Now, which
 * carries its own vid, cp_id, title, start_hours and end_hours. The two lists are separate fields
 * with no stored link between them, so any matching of a menu to its sub-entries happens outside
 * this class.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class TvBean implements Serializable {
    private ArrayList<MenuListBean> menu_list;
    /**
     * Null until set; either list may be filled while the other is null.
     */
    private ArrayList<SubMenuListBean> sub_menu_list;

    public ArrayList<MenuListBean> getMenu_list() {
        return menu_list;
    }

    public void setMenu_list(ArrayList<MenuListBean> menu_list) {
        this.menu_list = menu_list;
    }

    public ArrayList<SubMenuListBean> getSub_menu_list() {
        return sub_menu_list;
    }

    public void setSub_menu_list(ArrayList<SubMenuListBean> sub_menu_list) {
        this.sub_menu_list = sub_menu_list;
    }

    public static class MenuListBean implements Serializable {
        /**
         * A string id. The same field name appears in SubMenuListBean and in Now, so each level
         * holds its own vid.
         */
        private String vid;
        private String title;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class SubMenuListBean implements Serializable {
        private String vid;
        private String title;
        private String har_pic;
        /**
         * An int, 0 when unset; no other values are defined here.
         */
        private int is_collect;
        /**
         * Null when unset, so reading now.getTitle() or its hours needs a null check first.
         */
        private Now now;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHar_pic() {
            return har_pic;
        }

        public void setHar_pic(String har_pic) {
            this.har_pic = har_pic;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public Now getNow() {
            return now;
        }

        public void setNow(Now now) {
            this.now = now;
        }

        public static class Now implements Serializable {
            private String vid;
            private String cp_id;
            private String title;
            /**
             * start_hours and end_hours are strings, so comparing them with a clock time needs
             * parsing; as text, "9:00" sorts after "10:00".
             */
            private String start_hours;
            private String end_hours;

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getCp_id() {
                return cp_id;
            }

            public void setCp_id(String cp_id) {
                this.cp_id = cp_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStart_hours() {
                return start_hours;
            }

            public void setStart_hours(String start_hours) {
                this.start_hours = start_hours;
            }

            public String getEnd_hours() {
                return end_hours;
            }

            public void setEnd_hours(String end_hours) {
                this.end_hours = end_hours;
            }
        }
    }
}
