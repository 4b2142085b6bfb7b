/*
 * Wraps one list of FilterTVBean results and nothing else.
 */
package com.video.lizhi.server.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 筛选结果页（news/tv/tvListByFilterCon 的 data）：影片在 "list" 里。
 */
public class FilterRootTVBean implements Serializable {
    /**
     * Gson reads the JSON key list into this field, so the field can be renamed while the
     * annotation stays.
     */
    @SerializedName("list")
    private ArrayList<FilterTVBean> mFilterTVBeans;

    public ArrayList<FilterTVBean> getmFilterTVBeans() {
        return mFilterTVBeans;
    }

    public void setmFilterTVBeans(ArrayList<FilterTVBean> mFilterTVBeans) {
        this.mFilterTVBeans = mFilterTVBeans;
    }
}
