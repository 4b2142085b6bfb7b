/*
 * Turns one page of rank data from the server into list state. It parses the response with Gson
 * into RankInfo. Page 1 replaces rankItems and later pages append to it, and the adapter is
 * notified. It tells loadMoreContainer whether paging is finished. An empty first page or a parse
 * failure shows the fragment's error view instead.
 */
package com.video.lizhi.discover;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.adapter.RankAdapter;
import com.video.lizhi.utils.ToastUtil;

class RankResponseHandler extends HttpCallback {
    final RankListFragment fragment;

    RankResponseHandler(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String string, int errorno, String strMsg, int realErrorno, boolean cache) {
        this.fragment.refreshLayout.j();
        // An empty response string skips parsing and only finishes load-more, as at the end.
        if (!TextUtils.isEmpty(string)) {
            try {
                RankInfo resultInfo = new Gson().fromJson(string, RankInfo.class);
                if (resultInfo == null || resultInfo.getList() == null || resultInfo.getList().size() == 0) {
                    // No items on the first page means nothing to show, so only the error view is
                    // made visible.
                    if (this.fragment.pageNo <= 1) {
                        this.fragment.errorView.setVisibility(View.VISIBLE);
                    } else if (this.fragment.rankItems.size() <= 6) {
                        this.fragment.loadMoreContainer.loadMoreFinish(true, false);
                    } else {
                        this.fragment.loadMoreContainer.loadMoreFinish(false, false);
                    }
                } else {
                    // Page 1 comes from the first load, a refresh or the reload event, and it
                    // replaces the old items.
                    if (this.fragment.pageNo == 1) {
                        this.fragment.rankItems.clear();
                    }

                    this.fragment.rankItems.addAll(resultInfo.getList());
                    // Fewer than 20 items marks the last page. Example: 20 items give (true,
                    // true); a final 13 items on page 1 give (false, false), since 13 is more than
                    // 6; 4 items give (true, false).
                    if (resultInfo.getList().size() == 0 || resultInfo.getList().size() < 20) {
                        if (this.fragment.rankItems.size() <= 6) {
                            this.fragment.loadMoreContainer.loadMoreFinish(true, false);
                        } else {
                            this.fragment.loadMoreContainer.loadMoreFinish(false, false);
                        }
                    } else {
                        this.fragment.loadMoreContainer.loadMoreFinish(true, true);
                    }

                    // The adapter normally exists from onCreateView; the other branch rebuilds it
                    // over the same rankItems list.
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.notifyDataSetChanged();
                    } else {
                        this.fragment.adapter = new RankAdapter(this.fragment.getActivity(),
                                this.fragment.rankItems, this.fragment.rankValue);
                        this.fragment.recyclerView.setAdapter(this.fragment.adapter);
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                this.fragment.errorView.setVisibility(View.VISIBLE);
                ToastUtil.showBottomToast("数据出错啦！");
            }
        } else if (this.fragment.rankItems.size() <= 6) {
            this.fragment.loadMoreContainer.loadMoreFinish(true, false);
        } else {
            this.fragment.loadMoreContainer.loadMoreFinish(false, false);
        }
        return false;
    }
}
