/*
 * Holds a search answer: a Params name-and-value pair plus two separate VideoThmeStyleModel lists,
 * search_list and tv_list, each null until set.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchDateInfo implements Serializable {
    private Params params;
    private ArrayList<VideoThmeStyleModel> search_list;
    /**
     * Kept apart from search_list, so code that shows both must read each list on its own; either
     * may be null while the other is filled.
     */
    private ArrayList<VideoThmeStyleModel> tv_list;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public ArrayList<VideoThmeStyleModel> getSearch_list() {
        return search_list;
    }

    public void setSearch_list(ArrayList<VideoThmeStyleModel> search_list) {
        this.search_list = search_list;
    }

    public ArrayList<VideoThmeStyleModel> getTv_list() {
        return tv_list;
    }

    public void setTv_list(ArrayList<VideoThmeStyleModel> tv_list) {
        this.tv_list = tv_list;
    }

    /**
     * A single name-value pair of strings, not a map; params holds only one such pair.
     */
    public static class Params implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
