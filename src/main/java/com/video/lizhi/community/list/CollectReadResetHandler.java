/*
 * Runs after an operation on a VideoHistoryFragment's list. It resets page to 1, requests the
 * collect list with third argument 1 into that fragment's listCallback, and clears
 * VideoHistoryFragment's static selectedIds. The reply content is not examined.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.server.api.API_User;

import org.json.JSONObject;

class CollectReadResetHandler extends JsonResponseHandler {

	final VideoHistoryFragment fragment;

	CollectReadResetHandler(VideoHistoryFragment videoHistoryFragment) {
		this.fragment = videoHistoryFragment;
	}

	@Override
	public boolean onJsonResponse(JSONObject object, int i, String msg, int serialNumber, boolean timeout) {
		this.fragment.page = 1;
		API_User userApi = API_User.ins();
		String tag = this.fragment.tag;
		VideoHistoryFragment videoHistoryFragment = this.fragment;
		userApi.getCollectList(tag, videoHistoryFragment.page, 1, videoHistoryFragment.listCallback);
		VideoHistoryFragment.selectedIds.clear();
		return false;
	}
}
