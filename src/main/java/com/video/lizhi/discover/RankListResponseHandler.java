/*
 * Turns the rank-tag response into RankFragment's tab data. The body is parsed as a list of string
 * maps and flattened into parallel titles and values lists, and then setupTabs rebuilds the
 * fragment's tabs. A missing body, an HTTP state other than 200, or any failure while parsing or
 * setting up shows the fragment's error view and a toast instead.
 */
package com.video.lizhi.discover;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RankListResponseHandler extends HttpCallback {
    final RankFragment fragment;

    RankListResponseHandler(RankFragment that) {
        this.fragment = that;
    }

    @Override
    public boolean onStringResponse(String t, int state, String resCode, int reqcode, boolean iscache) {
        if (TextUtils.isEmpty(t) || state != 200) {
            ToastUtil.showCenterToast("网络出错啦！");
            fragment.errorView.setVisibility(View.VISIBLE);
            return false;
        }
        try {
            Type type = new RankTypeToken(this).getType();
            List tagMaps = new Gson().fromJson(t, type);
            fragment.tagMaps = tagMaps;
            fragment.values.clear();
            fragment.titles.clear();

            // A map may hold several pairs. Each key goes to titles and its value goes to values
            // at the same index, so [{"a":"X"},{"b":"Y"}] gives titles [a, b] and values [X, Y].
            // Within one map, the order follows HashMap iteration, not the JSON order.
            for (Object tagMap : tagMaps) {
                for (Map.Entry<String, String> entry : ((HashMap<String, String>) tagMap).entrySet()) {
                    String key = entry.getKey();
                    fragment.titles.add(key);
                    fragment.values.add(entry.getValue());
                }
            }

            try {
                // Logs the first tab once for each successful load. Any failure here is caught so
                // that it cannot stop the tabs from being built.
                if (fragment.values.size() != 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("tabName", (String) fragment.values.get(0));
                    UMUpLog.upLog(fragment.getActivity(), "click_rank_tab_0", params);
                }
            } catch (Exception e) {
            }
            fragment.loadingView.setVisibility(View.INVISIBLE);
            fragment.setupTabs();
        } catch (Exception e) {
            fragment.errorView.setVisibility(View.VISIBLE);
            ToastUtil.showCenterToast("数据出错啦");
            return false;
        }
        return false;
    }
}
