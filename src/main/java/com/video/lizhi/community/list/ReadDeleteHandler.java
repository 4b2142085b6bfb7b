/*
 * Runs after chosen history items are deleted. It sets page back to 1, reloads the read list into
 * historyCallback, and empties the static selectedIds. The reload is sent whatever the server
 * answered, and the selection is dropped before any new data arrives.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.server.api.API_User;

import org.json.JSONObject;

class ReadDeleteHandler extends JsonResponseHandler {

	final SmallVideoHistoryFragment fragment;

	ReadDeleteHandler(SmallVideoHistoryFragment smallVideoHistoryFragment) {
		this.fragment = smallVideoHistoryFragment;
	}

	@Override
	public boolean onJsonResponse(JSONObject object, int i, String msg, int serialNumber, boolean timeout) {
		this.fragment.page = 1;
		API_User userApi = API_User.ins();
		String tag = this.fragment.tag;
		SmallVideoHistoryFragment smallVideoHistoryFragment = this.fragment;
		userApi.getReadList(tag, smallVideoHistoryFragment.page, 2, smallVideoHistoryFragment.historyCallback);
		SmallVideoHistoryFragment.selectedIds.clear();
		return false;
	}
}
