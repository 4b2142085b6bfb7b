/*
 * Turns an ad descriptor from DetilUtils into a feed entry and inserts it into the owning
 * fragment's pendingMovies. This happens only when that fragment's columnId is -1, and a null
 * descriptor is ignored.
 */
package com.video.lizhi.home.feed;

import com.video.lizhi.server.entry.DetilAdShowBean;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.DetilUtils;

class AdShowCallback implements DetilUtils.GetDeBean {
    final ShortMovieListCallback owner;

    AdShowCallback(ShortMovieListCallback callback) {
        owner = callback;
    }

    @Override
    public void call(DetilAdShowBean detilAdShowBean) {
        if (detilAdShowBean == null) {
            return;
        }
        if (owner.fragment.columnId == -1) {

            ShortMovieBean.ShortMovie shortMovie = new ShortMovieBean.ShortMovie();
            shortMovie.setId(detilAdShowBean.getId());
            shortMovie.setNews_title(detilAdShowBean.getTitle());
            shortMovie.setVideo_img(detilAdShowBean.getImage());
            shortMovie.setUrl(detilAdShowBean.getUrl());
            shortMovie.setVideo_url(detilAdShowBean.getVideo_url());
            // -1 表示广告条目
            shortMovie.setNews_type(-1);
            // The list must already hold at least four items, or add throws
            // IndexOutOfBoundsException; the ad becomes the fifth entry and later entries shift
            // down.
            owner.fragment.pendingMovies.add(4, shortMovie);
        }
    }
}
