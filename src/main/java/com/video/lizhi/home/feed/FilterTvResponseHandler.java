/*
 * Handles AllVideoFragment's video list responses. It clears the list for page 1, parses the
 * items, inserts ad placeholders, appends them, then updates load-more and ends the refresh.
 */
package com.video.lizhi.home.feed;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.FilterRootTVBean;
import com.video.lizhi.server.entry.FilterTVBean;

import java.util.ArrayList;

class FilterTvResponseHandler extends HttpCallback {


    FilterTvResponseHandler(AllVideoFragment fragment) {
        this.fragment = fragment;
    }

    private final AllVideoFragment fragment;

    @Override
    public boolean onStringResponse(String content, int WebCode, String eMsg, int code, boolean isCache) {
        // Null content or a non-200 status ends load-more with no further pages. refreshComplete
        // below runs in both cases.
        if (content != null && WebCode == 200) {
            //清空list
            if (fragment.page == 1) {
                fragment.videoList.clear();
            }
            FilterRootTVBean tvBean = new Gson().fromJson(content, FilterRootTVBean.class);
            ArrayList<FilterTVBean> list = tvBean.getmFilterTVBeans();
            //在list中间加入广告
            if (list.size() > 3 && fragment.index > 0) {
                //中间有几个插入点,通过for循环反方向插入,递进list中加入的位置
                int insert = list.size() / 3 / fragment.index;
                // Inserting from the highest position downward means each insertion does not shift
                // the positions still to come.
                for (int i = insert; i > 0; i--) {
                    FilterTVBean ad = new FilterTVBean();
                    // An ad placeholder carries only showType 120 and no video data.
                    ad.setShowType(120);
                    list.add(fragment.index * 3 * i, ad);
                }
            }
            fragment.videoList.addAll(list);

            // An empty page tells the container there is nothing more to load. Any other page
            // leaves auto load-more enabled.
            if (tvBean.getmFilterTVBeans().size() == 0) {
                fragment.loadMoreContainer.loadMoreFinish(false, false); //没有更多数据
            } else {
                fragment.loadMoreContainer.loadMoreFinish(false, true);
            }
            fragment.gridAdapter.notifyDataSetChanged();
            fragment.emptyView.showContent();
        } else {
            fragment.loadMoreContainer.loadMoreFinish(false, false);
        }
        fragment.refreshLayout.refreshComplete();

        return false;
    }
}
