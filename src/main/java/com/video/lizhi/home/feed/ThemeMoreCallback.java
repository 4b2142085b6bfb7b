/*
 * Handles a load-more page of theme items for TvFragment. A valid page ensures the sections end
 * with a style-101 marker, may splice showType 120 placeholders into the new items, and appends
 * them to themeStyles. It then recomputes span sizes and reports load-more finished. A null bean,
 * an empty list or a failed request ends load-more with no further data.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.TVThmeListBean;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

class ThemeMoreCallback extends HttpCallback {
    final TvFragment fragment;

    ThemeMoreCallback(  TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String response, int statusCode, String statusMsg, int seq, boolean fromCache) {
        if (!TextUtils.isEmpty(response) && statusCode == 200) {
            TVThmeListBean bean = GsonUtils.json2Bean(response, TVThmeListBean.class);
            if (bean == null || bean.getList().size() == 0) {
                this.fragment.loadMoreContainer.loadMoreFinish(false, false);
                return false;
            }

            // The marker is appended only when the last section isn't already style 101, so
            // successive pages share one marker.
            if (this.fragment.sections.size() == 0 || !TextUtils.equals("101", ((TVSectionList) this.fragment.sections.get(this.fragment.sections.size() - 1)).getStyle())) {
                TVSectionList section = new TVSectionList();
                section.setStyle("101");
                this.fragment.sections.add(section);
                this.fragment.listAdapter.notifyDataSetChanged();
            }

            ArrayList<VideoThmeStyleModel> models = bean.getList();
            // The two-column style inserts one placeholder at recommendIndex, and only when the
            // page has more than recommendIndex + 1 items. For example, with recommendIndex 4 and
            // 10 items the placeholder goes at index 4.
            if (this.fragment.selectedIndex == 2) {
                if (this.fragment.recommendIndex > 0 && models.size() > this.fragment.recommendIndex + 1) {
                    VideoThmeStyleModel model = new VideoThmeStyleModel();
                    model.setShowType(120);
                    models.add(this.fragment.recommendIndex, model);
                }
            } else if (models.size() > 3 && this.fragment.recommendIndex > 0) {
                // Other styles insert one placeholder per 3 * recommendIndex items, from the
                // highest index down so lower indexes stay valid. With 20 items and recommendIndex
                // 2, k = 20/3/2 = 3, giving inserts at 18, 12 and 6.
                for(int k = models.size() / 3 / this.fragment.recommendIndex; k > 0; --k) {
                    VideoThmeStyleModel model = new VideoThmeStyleModel();
                    model.setShowType(120);
                    models.add(3 * this.fragment.recommendIndex * k, model);
                }
            }

            this.fragment.themeStyles.addAll(models);

            if (bean.getStyle() == 2) {
                this.fragment.updateSpanLookup(2, this.fragment.sections.size(), this.fragment.themeStyles.size());
            } else {
                this.fragment.updateSpanLookup(3, this.fragment.sections.size(), this.fragment.themeStyles.size());
            }

            // The adapter is notified whenever both lists hold at least one item.
            if (this.fragment.themeStyles.size() > 0 && bean.getList().size() > 0) {
                this.fragment.listAdapter.notifyDataSetChanged();
            }

            this.fragment.loadMoreContainer.loadMoreFinish(true, true);
            // A response shorter than 30 characters is followed by the same false, false call used
            // for an empty page, replacing the state just reported.
            if (response.length() < 30) {
                this.fragment.loadMoreContainer.loadMoreFinish(false, false);
            }
        } else {
            this.fragment.loadMoreContainer.loadMoreFinish(false, false);
            ToastUtil.showBottomToast(statusMsg);
        }

        return false;
    }
}
