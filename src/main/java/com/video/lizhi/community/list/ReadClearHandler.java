/*
 * Runs after the server clears the read history. It reloads the read list for the fragment's
 * current page, with third argument 2, into historyCallback. The reply is not examined, and
 * neither page nor selectedIds is reset here.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.server.api.API_User;

import org.json.JSONObject;

class ReadClearHandler extends JsonResponseHandler {

	final SmallVideoHistoryFragment fragment;

	ReadClearHandler(SmallVideoHistoryFragment smallVideoHistoryFragment) {
		this.fragment = smallVideoHistoryFragment;
	}

	@Override
	public boolean onJsonResponse(JSONObject object, int i, String msg, int serialNumber, boolean timeout) {
		API_User userApi = API_User.ins();
		String tag = this.fragment.tag;
		SmallVideoHistoryFragment smallVideoHistoryFragment = this.fragment;
		userApi.getReadList(tag, smallVideoHistoryFragment.page, 2, smallVideoHistoryFragment.historyCallback);
		return false;
	}
}
