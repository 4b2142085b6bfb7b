package com.video.lizhi.community.list;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

/**
 * Handles one page of ask records for AskRecordFragment, appending to its list and moving its
 * lastId cursor.
 */
class AskRecordResponseHandler extends HttpCallback {

final AskRecordFragment fragment;

AskRecordResponseHandler(AskRecordFragment fragment) {
  this.fragment = fragment;
}

@Override
public boolean onStringResponse(String result, int code, String msg, int serialNumber, boolean timeout)
{
  // Runs first so the refresh spinner stops on every outcome.
  this.fragment.refreshLayout.refreshComplete();
  if ((code == 200) && (!TextUtils.isEmpty(result))) {
    try
    {
      this.fragment.emptyView.setVisibility(View.GONE);
      ArrayList list = GsonUtils.jsonToList(result, ForumRecordListInfo.class);
      this.fragment.records.addAll(list);
      this.fragment.adapter.notifyDataSetChanged();
      // The next request continues after the last record held. If records is empty, get throws and
      // the catch leaves lastId as it was.
      this.fragment.lastId = ((ForumRecordListInfo)this.fragment.records.get(this.fragment.records.size() - 1)).getId();
      // Counts all records held, not this page. A first page of 7 ends paging, while 10 then 3 (13
      // in all) still allows another load. An empty page always ends paging.
      if (list.isEmpty() || this.fragment.records.size() < 10) {
        this.fragment.loadMoreContainer.loadMoreFinish(true, false);
      } else {
        this.fragment.loadMoreContainer.loadMoreFinish(true, true);
      }
    }
    catch (Exception e)
    {
      // parse failures and empty result lists end paging; the empty view shows if nothing is held
      this.fragment.loadMoreContainer.loadMoreFinish(false, false);
      if (this.fragment.records.size() == 0) {
        this.fragment.emptyView.setVisibility(View.VISIBLE);
      }
    }
  } else {
    this.fragment.loadMoreContainer.loadMoreFinish(false, false);
    // The empty view appears only when a failed load leaves nothing to show.
    if (this.fragment.records.size() == 0) {
      this.fragment.emptyView.setVisibility(View.VISIBLE);
    }
  }
  return false;
}
}
