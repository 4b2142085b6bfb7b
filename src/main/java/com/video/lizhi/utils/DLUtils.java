package com.video.lizhi.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

/**
 * The download list: every episode queued, downloading, paused, failed or finished (DownBean,
 * status 0 waiting, 1 downloading, 2 paused, 3 finished, 5 failed), kept as JSON in the app's
 * preferences under "download_info". getDownLoadInfo hands out a fresh copy each time; a change
 * counts once the list is given back with setDownLoadInfo (the whole list) or
 * setAdapterDownLoadInfo (some of its entries).
 */
public class DLUtils {
    private static final String KEY = "download_info";
    private static DLUtils instance;

    private final Gson gson = new Gson();

    private DLUtils() {
    }

    public static synchronized DLUtils ins() {
        if (instance == null) {
            instance = new DLUtils();
        }
        return instance;
    }

    /** A copy of the list, in the order it was stored. */
    public synchronized LinkedList<DownBean> getDownLoadInfo() {
        String json = PreferenceHelper.ins().getStringShareData(KEY, "[]");
        LinkedList<DownBean> list = gson.fromJson(json, new TypeToken<LinkedList<DownBean>>() {
        }.getType());
        return list == null ? new LinkedList<DownBean>() : list;
    }

    /** Stores list as the whole download list. */
    public synchronized void setDownLoadInfo(LinkedList<DownBean> list) {
        PreferenceHelper.ins().storeShareStringData(KEY, gson.toJson(list == null ? new LinkedList<DownBean>() : list));
    }

    /**
     * Stores the entries of list (a screen's part of the download list) over the stored entries
     * with the same id; the other stored entries stay as they are, and entries no longer stored
     * are not added back.
     */
    public synchronized void setAdapterDownLoadInfo(LinkedList<DownBean> list) {
        LinkedList<DownBean> stored = getDownLoadInfo();
        for (int i = 0; i < stored.size(); i++) {
            for (DownBean bean : list) {
                if (bean != null && !TextUtils.isEmpty(bean.getId()) && TextUtils.equals(bean.getId(), stored.get(i).getId())) {
                    stored.set(i, bean);
                    break;
                }
            }
        }
        setDownLoadInfo(stored);
    }

    /** How many episodes of the title newsid are downloaded (status 3). */
    public synchronized int getIsCacheCount(String newsid) {
        int count = 0;
        for (DownBean bean : getDownLoadInfo()) {
            if (TextUtils.equals(bean.getNewsid(), newsid) && bean.getStatus() == 3) {
                count++;
            }
        }
        return count;
    }
}
