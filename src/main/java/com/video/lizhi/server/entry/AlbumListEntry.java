/*
 * Holds one page of an album list: the album entries in data and the total page count. Both
 * classes are Serializable, so a whole entry can go through Java serialization with its items
 * included.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumListEntry implements Serializable {
    private ArrayList<DataBean> data;
    private int pageCount;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String pic;
        /**
         * An int flag kept as received; it stays 0 unless set.
         */
        private int is_new;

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

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }
    }
}
