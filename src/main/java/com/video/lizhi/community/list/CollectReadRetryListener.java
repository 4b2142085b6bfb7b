/*
 * Retry action for a VideoHistoryFragment's empty view. It shows loading and then requests the
 * current page again into listCallback, choosing the endpoint by listType. listType 2 loads the
 * collect list, 1 the read list, and any other value the getZhuiList list; each passes 1 as the
 * third argument. page is reused unchanged, so a retry asks again for the last requested page.
 */
package com.video.lizhi.community.list;

import android.view.View;

import com.video.lizhi.server.api.API_User;

class CollectReadRetryListener implements View.OnClickListener {

	final VideoHistoryFragment fragment;

	CollectReadRetryListener(VideoHistoryFragment videoHistoryFragment) {
		this.fragment = videoHistoryFragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.emptyView.showLoading();
		if (this.fragment.listType == 2) {
			API_User collectApi = API_User.ins();
			String collectTag = this.fragment.tag;
			VideoHistoryFragment videoHistoryFragment = this.fragment;
			collectApi.getCollectList(collectTag, videoHistoryFragment.page, 1, videoHistoryFragment.listCallback);
		} else if (this.fragment.listType == 1) {
			API_User readApi = API_User.ins();
			String readTag = this.fragment.tag;
			VideoHistoryFragment videoHistoryFragment2 = this.fragment;
			readApi.getReadList(readTag, videoHistoryFragment2.page, 1, videoHistoryFragment2.listCallback);
		} else {
			API_User followApi = API_User.ins();
			String followTag = this.fragment.tag;
			VideoHistoryFragment videoHistoryFragment3 = this.fragment;
			followApi.getZhuiList(followTag, videoHistoryFragment3.page, 1, videoHistoryFragment3.listCallback);
		}
	}
}
