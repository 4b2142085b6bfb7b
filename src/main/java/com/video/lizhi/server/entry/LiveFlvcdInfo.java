/*
 * Holds a list of stream entries, each a pair of strings, def and u.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 直播的 cp_data：v 是各清晰度的流（def 名称，u 地址）。
 */
public class LiveFlvcdInfo implements Serializable {
    /**
     * The field and the nested class share the name v. Java keeps type names and variable names
     * apart, so ArrayList<v> v compiles.
     */
    private ArrayList<v> v;

    public ArrayList<v> getV() {
        return v;
    }

    public void setV(ArrayList<v> v) {
        this.v = v;
    }

    public static class v implements Serializable {
        private String def;
        private String u;

        public String getDef() {
            return def;
        }

        public void setDef(String def) {
            this.def = def;
        }

        public String getU() {
            return u;
        }

        public void setU(String u) {
            this.u = u;
        }
    }
}
