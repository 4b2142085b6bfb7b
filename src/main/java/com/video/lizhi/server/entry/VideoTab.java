/*
 * Serializable wrapper around a list of ListBean entries. Each entry carries a column id, a name,
 * a news_type and a default search text, all kept as strings.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoTab implements Serializable {
    /**
     * Null until set, so callers check before iterating.
     */
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without a VideoTab, and Serializable because the
     * outer list is serialized with it.
     */
    public static class ListBean implements Serializable {
        private String column_id;
        private String name;
        private String news_type;
        /**
         * A per-entry string with no default applied here; it is null if never set.
         */
        private String search_default_text;

        public String getColumn_id() {
            return column_id;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public String getSearch_default_text() {
            return search_default_text;
        }

        public void setSearch_default_text(String search_default_text) {
            this.search_default_text = search_default_text;
        }
    }
}
