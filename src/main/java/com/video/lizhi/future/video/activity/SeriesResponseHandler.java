/*
 * Loads the series list for the detail screen into the activity's seriesInfos and picks out a
 * featured entry. The list and info are reset on every response, and initSeries runs whether or
 * not the request succeeded.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.SeriesInfo;
import com.video.lizhi.utils.GsonUtils;

class SeriesResponseHandler extends HttpCallback {
    final TVParticularsActivity activity;

    SeriesResponseHandler(TVParticularsActivity tvparticularsactivity) {
        activity = tvparticularsactivity;
    }

    @Override
    public boolean onStringResponse(String s, int i, String s1, int j, boolean flag) {
        // Clearing before the status check means a failed response leaves an empty list and a null
        // info.
        activity.seriesInfos.clear();
        activity.info = null;
        if (s != null && i == 200) {
            activity.seriesInfos.addAll(GsonUtils.jsonToList(s, SeriesInfo.class));
            // Only when the first entry has style 4 does it become info; style-4 entries at later
            // positions are not picked.
            if (activity.seriesInfos.size() >= 1 && ((SeriesInfo) activity.seriesInfos.get(0)).getStyle() == 4) {
                activity.info = (SeriesInfo) activity.seriesInfos.get(0);
            }
        }
        activity.initSeries();
        return false;
    }
}
