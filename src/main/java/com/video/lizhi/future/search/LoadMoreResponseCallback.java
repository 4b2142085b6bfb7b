/*
 * Handles the response to a next-page request sent by SearchDateFragment2.onLoadMore. The JSON is
 * parsed into SearchDateInfo, and the fragment's styleModels are replaced with its search list.
 * Each model whose news type matches the fragment's own styleModel has its list appended to items.
 * items.size() is then compared with lastItemCount to tell whether the page added anything. If it
 * added nothing, or the body is empty, an end-marker bean is appended and the load-more container
 * is told there is no more data.
 */
package com.video.lizhi.future.search;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.server.entry.SearchDateInfo;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.GsonUtils;

class LoadMoreResponseCallback extends HttpCallback {
    final SearchDateFragment2 fragment;

    LoadMoreResponseCallback(SearchDateFragment2 frag) {
        this.fragment = frag;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        if (!TextUtils.isEmpty(str)) {
            SearchDateInfo searchDateInfopPage = GsonUtils.json2Bean(str, SearchDateInfo.class);
            // styleModels is replaced, not merged, so DateSpanSizeLookup sees only the models of
            // the latest page.
            fragment.styleModels = searchDateInfopPage.getSearch_list();
            for (VideoThmeStyleModel next : fragment.styleModels) {
                if (next.getNews_typeN().equals(fragment.styleModel.getNews_typeN())) {
                    // A matching model with an empty list counts as the end of data: an end marker
                    // is appended and loading stops.
                    if (next.getList().size() > 0) {
                        fragment.items.addAll(next.getList());
                        fragment.adapter.notifyDataSetChanged();
                        fragment.loadMoreContainer.loadMoreFinish(true, true);
                    } else {
                        PichVariethBean bean = new PichVariethBean();
                        bean.setEnd(true);
                        fragment.items.add(bean);
                        fragment.adapter.notifyDataSetChanged();
                        fragment.loadMoreContainer.loadMoreFinish(true, false);
                    }
                }
            }

            AppLogger.d("打印搜索添加长度"+fragment.lastItemCount+"---"+fragment.items.size());

            // Example: lastItemCount is 20 and no model matched the type, so items stays at 20 and
            // an end marker is added. A page that adds 10 items instead moves lastItemCount to 30
            // for the next comparison.
            if (fragment.lastItemCount == fragment.items.size() || fragment.styleModels.size() == 0) {
                //没有更多的数据了
                PichVariethBean bean = new PichVariethBean();
                bean.setEnd(true);
                fragment.items.add(bean);
                fragment.adapter.notifyDataSetChanged();
                fragment.loadMoreContainer.loadMoreFinish(true, false);
            } else {
                fragment.lastItemCount = fragment.items.size();
            }

        } else {
            PichVariethBean bean = new PichVariethBean();
            bean.setEnd(true);
            fragment.items.add(bean);
            fragment.adapter.notifyDataSetChanged();
            fragment.loadMoreContainer.loadMoreFinish(true, false);
        }
        return false;
    }
}
