/*
 * Handles the response for the next page of short movies requested by PageScrollListener. It
 * parses the body into a ShortMovieBean and appends its items to the activity's listdetail. A null
 * body or a status other than 200 leaves the list as it was.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.GsonUtils;

class MovieListCallback extends HttpCallback {
    final PageScrollListener owner;

    MovieListCallback(PageScrollListener pagescrolllistener) {
        owner = pagescrolllistener;
    }

    @Override
    public boolean onStringResponse(String s, int i, String s1, int j, boolean flag) {
        if (s != null && i == 200) {
            ShortMovieBean bean = GsonUtils.json2Bean(s.toString(), ShortMovieBean.class);
            // New items are appended to the end, so positions already in use by the scroll
            // listener stay valid.
            owner.activity.listdetail.addAll(bean.getList());
        }
        return false;
    }
}
