/*
 * Applies an album-list response to AlbumListFragment. On page 1 it clears the list before adding;
 * on later pages it appends. It then tells the load-more container whether more pages remain and
 * switches the status layout between empty and content. Every path ends the pull-to-refresh
 * animation, and an empty response body only ends load-more without touching the list.
 */
package com.video.lizhi.discover;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.AlbumListEntry;
import com.video.lizhi.utils.GsonUtils;

class AlbumListResponseHandler extends HttpCallback {
    final AlbumListFragment fragment;

    AlbumListResponseHandler(AlbumListFragment that) {
        this.fragment = that;
    }

    @Override
    public boolean onStringResponse(String result, int state, String statusCode, int reqcode, boolean iscache) {
        if (!TextUtils.isEmpty(result)) {
            AlbumListEntry albumListEntry = GsonUtils.json2Bean(result, AlbumListEntry.class);
            // Clearing happens only after a non-empty body, so a refresh that returns nothing
            // keeps the old rows.
            if (fragment.page == 1) {
                fragment.albums.clear();
                fragment.loadMoreContainer.c();
            }
            if (albumListEntry != null) {
                if (albumListEntry.getData() != null) {
                    fragment.albums.addAll(albumListEntry.getData());
                }
            }
            fragment.adapter.notifyDataSetChanged();

            try {
                // When page reaches pageCount, load-more stops (page 3 of 3 ends paging). A null
                // entry throws here and is treated the same way by the catch.
                if (fragment.page >= albumListEntry.getPageCount()) {
                    fragment.loadMoreContainer.loadMoreFinish(false, false);
                } else {
                    fragment.loadMoreContainer.loadMoreFinish(true, true);
                }
            } catch (Exception e) {
                fragment.loadMoreContainer.loadMoreFinish(false, false);
            }
        } else {
            fragment.loadMoreContainer.loadMoreFinish(false, false);
        }

        // Checked on the whole list, not on the response, so an empty later page still shows
        // content when earlier pages had rows.
        if (fragment.albums.size() == 0) {
            fragment.statusLayout.showEmpty();
        } else {
            fragment.statusLayout.showContent();
        }
        fragment.refreshLayout.refreshComplete();
        return false;
    }
}
