/*
 * Applies a SmallVideoHistoryFragment list reply. A 200 reply with an array is parsed into
 * VideoModel entries and appended to videos, replacing them on page 1. On every path it then sets
 * the load-more state, switches the empty layout by whether any videos are held, notifies the
 * adapter and ends the refresh.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.GsonUtils;

import org.json.JSONArray;

class HistoryVideoResponseHandler extends JsonArrayResponseHandler {

final SmallVideoHistoryFragment fragment;

HistoryVideoResponseHandler(SmallVideoHistoryFragment fragment) {
  this.fragment = fragment;
}

@Override
public boolean onJsonArrayResponse(JSONArray array, int code, String msg, int serialNumber, boolean timeout)
{
  if ((array != null) && (code == 200))
  {
    AppLogger.d(array.toString());
    if (this.fragment.page == 1) {
      this.fragment.videos.clear();
    }
    this.fragment.videos.addAll(GsonUtils.jsonToList(array.toString(), VideoModel.class));
    // Parses the array again to size this page alone. An empty page, or fewer than 6 videos held
    // in total, gives (false, false); otherwise (false, true). Example: pages of 6 then 2 hold 6
    // then 8 videos, giving (false, true) both times.
    if (GsonUtils.jsonToList(array.toString(), VideoModel.class).size() == 0) {
      this.fragment.loadMoreContainer.loadMoreFinish(false, false);
    }
    else if (this.fragment.videos.size() < 6) {
      this.fragment.loadMoreContainer.loadMoreFinish(false, false);
    } else {
      this.fragment.loadMoreContainer.loadMoreFinish(false, true);
    }
  }
  else
  {
    // A null array or a non-200 status reports (true, false) and leaves videos as they were.
    this.fragment.loadMoreContainer.loadMoreFinish(true, false);
  }
  if (this.fragment.videos.size() == 0) {
    this.fragment.emptyView.showEmpty();
  } else {
    this.fragment.emptyView.showContent();
  }
  this.fragment.adapter.notifyDataSetChanged();
  this.fragment.refreshLayout.refreshComplete();
  return false;
}
}
