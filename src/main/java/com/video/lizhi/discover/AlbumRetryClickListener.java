/*
 * Retries the album list from the status layout by showing the loading state, resetting the
 * fragment to page 1 and reissuing the request through the fragment's shared handler, which then
 * replaces the list.
 */
package com.video.lizhi.discover;

import android.view.View;

import com.video.lizhi.server.api.API_Album;

class AlbumRetryClickListener implements View.OnClickListener {
    final AlbumListFragment fragment;

    AlbumRetryClickListener(AlbumListFragment that) {
        this.fragment = that;
    }

    @Override
    public void onClick(View v) {
        fragment.statusLayout.showLoading();
        fragment.page = 1;
        API_Album.ins().getAlbumList(fragment.tag, fragment.page, fragment.responseHandler);
    }
}
