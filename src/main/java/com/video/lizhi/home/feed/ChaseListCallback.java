/*
 * Handles the chase-list response for a CommunityVideoFragment. On status 200 it parses the JSON
 * with Gson into ChaseListInfo and replaces the owner's videos with the inner list at index
 * owner.style. It then refreshes the adapter and its week label, and shows the empty view only
 * when no videos remain. On any other status the list is left as it is and only the empty view is
 * updated.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.ChaseListInfo;
import com.video.lizhi.server.entry.VideoModel;

import java.util.ArrayList;

class ChaseListCallback extends HttpCallback {
    final CommunityVideoFragment owner;

    ChaseListCallback(CommunityVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onStringResponse(String result, int errorNo, String msg, int reserved, boolean isCache) {
        if (errorNo == 200) {
            Gson gson = new Gson();
            ChaseListInfo model = gson.fromJson(result, ChaseListInfo.class);
            ArrayList<ArrayList<VideoModel>> list = model.getList();
            // Clearing and notifying before adding lets the adapter drop the old rows first. style
            // must be a valid index into the outer list; for example, style 2 needs at least three
            // inner lists.
            owner.videos.clear();
            if (owner.adapter != null) {
                owner.adapter.notifyDataSetChanged();
            }
            owner.videos.addAll(list.get(owner.style));
            if (owner.adapter != null) {
                owner.adapter.notifyDataSetChanged();
                owner.adapter.setWeekText(owner.dateTag);
            }

            if (owner.emptyView != null) {
                if (owner.videos.size() == 0) {
                    owner.emptyView.setVisibility(View.VISIBLE);
                } else {
                    owner.emptyView.setVisibility(View.GONE);
                }
            }
        } else {
            if (owner.emptyView != null) {
                if (owner.videos.size() == 0) {
                    owner.emptyView.setVisibility(View.VISIBLE);
                } else {
                    owner.emptyView.setVisibility(View.GONE);
                }
            }
        }
        return false;
    }
}
