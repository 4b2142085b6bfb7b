/*
 * Retry action for SmallVideoHistoryFragment's empty view. It shows loading, then requests the
 * fragment's current page again into historyCallback: the collect list when isCollect is set, the
 * read list otherwise. Both paths pass 2 as the third argument, matching the fragment's own loads.
 * page is reused unchanged, so the last requested page is asked for again.
 */
package com.video.lizhi.community.list;

import android.view.View;

import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.video.lizhi.server.api.API_User;

class HistoryReloadListener implements View.OnClickListener {

final SmallVideoHistoryFragment fragment;

HistoryReloadListener(SmallVideoHistoryFragment fragment) {
  this.fragment = fragment;
}

@Override
public void onClick(View view)
{
  this.fragment.emptyView.showLoading();
  if (this.fragment.isCollect)
  {
    API_User collectApi = API_User.ins();
    SmallVideoHistoryFragment collectFragment = this.fragment;
    String collectTag = collectFragment.tag;
    int collectPage = collectFragment.page;
    JsonArrayResponseHandler collectCallback = collectFragment.historyCallback;
    collectApi.getCollectList(collectTag, collectPage, 2, collectCallback);
    return;
  }
  API_User readApi = API_User.ins();
  SmallVideoHistoryFragment readFragment = this.fragment;
  String readTag = readFragment.tag;
  int readPage = readFragment.page;
  JsonArrayResponseHandler readCallback = readFragment.historyCallback;
  readApi.getReadList(readTag, readPage, 2, readCallback);
}
}
