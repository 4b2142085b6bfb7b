/*
 * Applies one page of a VideoHistoryFragment list reply. The JSON array is parsed into VideoModel
 * entries and appended to the fragment's videos; on page 1 it replaces them. The handler then sets
 * the load-more state and toggles the empty view and edit button by whether any videos are held.
 * Last, it notifies the adapter and ends the pull-to-refresh, in that order on every path.
 */
package com.video.lizhi.community.list;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.GsonUtils;

import org.json.JSONArray;

class CollectReadResponseHandler extends JsonArrayResponseHandler {

	final VideoHistoryFragment fragment;

	CollectReadResponseHandler(VideoHistoryFragment videoHistoryFragment) {
		this.fragment = videoHistoryFragment;
	}

	@Override
	public boolean onJsonArrayResponse(JSONArray array, int statusCode, String msg, int requestCode, boolean isAsync) {
		if (array != null) {
			if (statusCode == 200) {
				AppLogger.d(array.toString());
				// Page 1 means a fresh load or a refresh, so old entries are dropped before the
				// new page is added.
				if (this.fragment.page == 1) {
					this.fragment.videos.clear();
				}
				this.fragment.videos.addAll(GsonUtils.jsonToList(array.toString(), VideoModel.class));
				// The array is parsed a second time here to size this page alone. An empty page
				// gives (false, false); fewer than 6 videos held in total gives (true, false);
				// otherwise (false, true). Example: a first page of 4 gives (true, false), and a
				// page of 6 followed by an empty page gives (false, true) then (false, false).
				if (GsonUtils.jsonToList(array.toString(), VideoModel.class).size() == 0) {
					this.fragment.loadMoreContainer.loadMoreFinish(false, false);
				} else if (this.fragment.videos.size() < 6) {
					this.fragment.loadMoreContainer.loadMoreFinish(true, false);
				} else {
					this.fragment.loadMoreContainer.loadMoreFinish(false, true);
				}
			} else {
				// A non-200 status, like a null array below, reports (true, false) and keeps the
				// videos already held.
				this.fragment.loadMoreContainer.loadMoreFinish(true, false);
			}
		} else {
			this.fragment.loadMoreContainer.loadMoreFinish(true, false);
		}
		// This runs on every path, so a failed first load shows the empty state and hides the edit
		// button.
		if (this.fragment.videos.size() == 0) {
			this.fragment.emptyView.showEmpty();
			this.fragment.editButton.setVisibility(View.GONE);
		} else {
			this.fragment.emptyView.showContent();
			this.fragment.editButton.setVisibility(View.VISIBLE);
		}
		this.fragment.adapter.notifyDataSetChanged();
		this.fragment.refreshLayout.refreshComplete();
		return false;
	}
}
