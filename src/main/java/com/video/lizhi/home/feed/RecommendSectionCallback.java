/*
 * Handles the recommended-section response for TvFragment. It parses the response into a
 * TVSectionList, tags it with interposition type 1, keeps it as currentSection and places it at
 * the head of the section list.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.TVSectionList;

class RecommendSectionCallback extends HttpCallback {
    final TvFragment fragment;

    RecommendSectionCallback(  TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String response, int statusCode, String statusMsg, int seq, boolean fromCache) {
        if (!TextUtils.isEmpty(response) && statusCode == 200) {
            fragment.currentSection = new Gson().fromJson(response, TVSectionList.class);
            fragment.currentSection.setInterpositionType(1);
            // Inserting only when the first section isn't already type 1 avoids stacking a second
            // recommended section at index 0 when the request repeats.
            if (fragment.sections.size() <= 0 || ((TVSectionList) this.fragment.sections.get(0)).getInterpositionType() != 1) {
                this.fragment.sections.add(0, this.fragment.currentSection);
                this.fragment.listAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty or non-200 response is only logged, and currentSection keeps its previous
            // value.
            AppLogger.print("猜你喜欢为空");
        }

        return false;
    }
}
