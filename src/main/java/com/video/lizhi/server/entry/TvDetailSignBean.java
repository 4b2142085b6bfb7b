/*
 * Holds a list of CatListBean entries, each with a list_name and a list_location string, plus one
 * ShareInfo in share_info.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class TvDetailSignBean implements Serializable {
    private ArrayList<CatListBean> catlist;
    /**
     * Null unless set, so share code must check it before reading share_url or any other field.
     */
    private ShareInfo share_info;

    public ArrayList<CatListBean> getCatlist() {
        return catlist;
    }

    public void setCatlist(ArrayList<CatListBean> catlist) {
        this.catlist = catlist;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public static class CatListBean implements Serializable {
        private String list_name;
        /**
         * A string, so any position it stands for must be parsed before it is used as a number.
         */
        private String list_location;

        public String getList_name() {
            return list_name;
        }

        public void setList_name(String list_name) {
            this.list_name = list_name;
        }

        public String getList_location() {
            return list_location;
        }

        public void setList_location(String list_location) {
            this.list_location = list_location;
        }
    }
}
