/*
 * Handles the forum list reply for a ForumListFragment: it stops the refresh indicator, appends
 * the parsed page to the fragment's records, stores the last record's id as lastId, and tells the
 * load-more container whether more pages remain. Any failure, whether a bad status, an empty body
 * or an exception while parsing or reading, ends loading with an error flag and shows the empty
 * view only when no records exist.
 */
package com.video.lizhi.community.list;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

class ForumListResponseHandler extends HttpCallback {
    final ForumListFragment fragment;

    ForumListResponseHandler(ForumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String responseString, int statusCode, String errorMsg, int totalCount, boolean isCache) {
        fragment.refreshLayout.refreshComplete();
        if (statusCode == 200 && !TextUtils.isEmpty(responseString)) {
            try {
                // The empty view is hidden before parsing, so a later exception with records
                // already present leaves it hidden.
                fragment.emptyView.setVisibility(View.GONE);
                ArrayList<ForumRecordListInfo> list = GsonUtils.jsonToList(responseString, ForumRecordListInfo.class);
                fragment.records.addAll(list);
                fragment.adapter.notifyDataSetChanged();
                // The last record's id becomes the cursor for the next request; if records is
                // still empty here, get(-1) throws and the catch branch ends loading and shows the
                // empty view.
                fragment.lastId = fragment.records.get(fragment.records.size() - 1).getId();
                // Fewer than 10 records in total, or an empty page, ends loading with no further
                // pages.
                if (list.isEmpty() || fragment.records.size() < 10) {
                    fragment.loadMoreContainer.loadMoreFinish(true, false);
                } else {
                    fragment.loadMoreContainer.loadMoreFinish(true, true);
                }
            } catch (Exception e) {
                fragment.loadMoreContainer.loadMoreFinish(false, false);
                if (fragment.records.size() == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            fragment.loadMoreContainer.loadMoreFinish(false, false);
            if (fragment.records.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }

        return false;
    }
}
