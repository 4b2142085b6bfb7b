/*
 * Carries the quality choices for one playback address, together with title, skip settings and
 * request headers. The four quality fields are set one by one and nothing ties them together, so
 * callers must keep def, defs, selectPosition and file_list in step.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一条播放地址的清晰度信息：可选清晰度 defs、当前 def 及其下标 selectPosition、片头跳过（force_skip 为 1 时从 start 秒起播）、播放请求头 ngheader。
 */
public class FlvcdDefInfo implements Serializable {
    private String title;
    private String def;
    private ArrayList<String> defs;
    /**
     * With defs ["a","b"] and selectPosition 1, the matching def is defs.get(1) and its stream is
     * file_list.get(1); left unset it reads 0, the first entry.
     */
    private int selectPosition;
    private int force_skip;
    private int start;
    private HashMap<String,String> ngheader;
    /** Stream address of each quality, in the order of defs. */
    private ArrayList<String> file_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public ArrayList<String> getDefs() {
        return defs;
    }

    public void setDefs(ArrayList<String> defs) {
        this.defs = defs;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getForce_skip() {
        return force_skip;
    }

    public void setForce_skip(int force_skip) {
        this.force_skip = force_skip;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    /**
     * Returns the stored map itself, so headers a caller adds go into this object.
     */
    public HashMap<String,String> getNgheader() {
        return ngheader;
    }

    public void setNgheader(HashMap<String,String> ngheader) {
        this.ngheader = ngheader;
    }

    public ArrayList<String> getFile_list() {
        return file_list;
    }

    public void setFile_list(ArrayList<String> file_list) {
        this.file_list = file_list;
    }
}
