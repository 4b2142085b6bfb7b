package com.video.lizhi.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.server.entry.LiveFlvcdInfo;
import com.video.lizhi.server.entry.TVPlayLinkItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers of the player screens: quality names, header text, closing a screen.
 */
public class Utils {
    /** The quality name the user picked last on the live player. */
    public static String pressTvName = "";

    /** Quality codes and the names shown for them, best first. */
    private static final String[][] DEFS = {
            {"super2", "蓝光"},
            {"super", "超清"},
            {"high", "高清"},
            {"normal", "标清"},
            {"fluent", "流畅"},
    };

    /** Closes the screen. */
    public static void finish(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The quality entry for a quality given by name ("超清") or by code ("super"): def_rate holds
     * the code, def_name the name. A quality outside the list ("1080P") keeps its text in both.
     * The two other names of the best quality, "原画" and "蓝光", both map to super2.
     */
    public static TVPlayLinkItemBean.url_listItem selectDef(String def) {
        String rate = def;
        String name = def;
        if ("原画".equals(def)) {
            rate = "super2";
        } else {
            for (String[] d : DEFS) {
                if (d[0].equals(def) || d[1].equals(def)) {
                    rate = d[0];
                    name = d[1];
                    break;
                }
            }
        }
        TVPlayLinkItemBean.url_listItem item = new TVPlayLinkItemBean.url_listItem();
        item.setDef_rate(rate);
        item.setDef_name(name);
        return item;
    }

    /**
     * The qualities of a live stream: one per stream entry, in the server's order; the first is
     * selected.
     */
    public static FlvcdDefInfo getDefList(LiveFlvcdInfo info) {
        FlvcdDefInfo defInfo = new FlvcdDefInfo();
        ArrayList<String> defs = new ArrayList<>();
        ArrayList<String> files = new ArrayList<>();
        if (info != null && info.getV() != null) {
            for (LiveFlvcdInfo.v v : info.getV()) {
                defs.add(v.getDef());
                files.add(v.getU());
            }
        }
        defInfo.setDefs(defs);
        defInfo.setFile_list(files);
        defInfo.setDef(defs.isEmpty() ? "" : defs.get(0));
        defInfo.setSelectPosition(0);
        return defInfo;
    }

    /**
     * The streams of a quality list keyed by quality name ("超清"): url is the entry of file_list
     * at the same index as the quality in defs, namr the quality name. A stream without a quality
     * of its own is named after format (the current quality), or defName when format is empty.
     * When pressTvName (the user's pick) is a code ("super") rather than a name, the matching
     * stream is also put under pressTvName, so the pick finds it either way.
     */
    public static HashMap<String, TVPlayLinkItemBean> getqlurl(FlvcdDefInfo data, String pressTvName, String format, String defName) {
        HashMap<String, TVPlayLinkItemBean> map = new HashMap<>();
        ArrayList<String> files = data.getFile_list();
        ArrayList<String> defs = data.getDefs();
        String pick = TextUtils.isEmpty(pressTvName) ? "" : selectDef(pressTvName).getDef_name();
        for (int i = 0; i < files.size(); i++) {
            String def = defs != null && i < defs.size() ? defs.get(i) : null;
            if (TextUtils.isEmpty(def)) {
                def = TextUtils.isEmpty(format) ? defName : format;
            }
            String name = selectDef(def).getDef_name();
            TVPlayLinkItemBean item = new TVPlayLinkItemBean();
            item.setUrl(files.get(i));
            item.setNamr(name);
            map.put(name, item);
            if (!TextUtils.isEmpty(pick) && pick.equals(name)) {
                map.put(pressTvName, item);
            }
        }
        return map;
    }

    /** Request headers as text, one "name:value" per line; null or empty gives "". */
    public static String transMapToString(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(e.getKey()).append(":").append(e.getValue());
        }
        return sb.toString();
    }
}
