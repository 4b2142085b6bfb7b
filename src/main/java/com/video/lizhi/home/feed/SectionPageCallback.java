/*
 * Handles one page of TvFragment's section list. On success it parses a TVThmeListBean. Page 1
 * resets themeStyles and sections and builds a new grid layout and adapter chosen by the response
 * style. Later pages append and notify the existing adapter. It then inserts ads, updates span
 * sizes and finishes load-more. On failure it adds a retry footer instead.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.VideoThemeStyleAdapter;
import com.video.lizhi.adapter3.VideoThmeStyleAdapter;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.TVThmeListBean;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.ArrayList;

class SectionPageCallback extends HttpCallback {
    final TvFragment fragment;

    SectionPageCallback(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStringResponse(String response, int statusCode, String statusMsg, int seq, boolean fromCache) {
        // The refresh indicator is stopped and a banner tick is scheduled for every response,
        // success or failure.
        this.fragment.refreshLayout.finishRefresh();
        this.fragment.handler.sendEmptyMessageDelayed(401, 5000L);
        if (!TextUtils.isEmpty(response) && statusCode == 200) {
            TVThmeListBean bean = new Gson().fromJson(response, TVThmeListBean.class);
            ArrayList<TVSectionList> list = bean.getSection_list();
            // listOffset receives the total section page count from the response.
            this.fragment.listOffset = bean.getSection_total_page();
            if (this.fragment.page == 1) {
                this.fragment.themeStyles.clear();
                this.fragment.sections.clear();
                // Restores the recommended section kept by RecommendSectionCallback, so a page-1
                // reload keeps it at the top.
                if (this.fragment.currentSection != null) {
                    this.fragment.sections.add(0, this.fragment.currentSection);
                }
            }

            this.fragment.sections.addAll(list);
            this.fragment.selectedIndex = bean.getStyle();
            this.fragment.recyclerView.setItemViewCacheSize(0);
            if (this.fragment.page == 1) {
                // Style 2 builds a two-column grid with VideoThmeStyleAdapter, and any other style
                // builds three columns with VideoThemeStyleAdapter. Both adapters receive the same
                // themeStyles and sections lists, so the callbacks that mutate those lists only
                // need to notify.
                if (this.fragment.selectedIndex == 2) {
                    this.fragment.layoutManager = new GridLayoutManager(this.fragment.getActivity(), 2);
                    this.fragment.recyclerView.setLayoutManager(this.fragment.layoutManager);
                    this.fragment.listAdapter = new VideoThmeStyleAdapter(this.fragment.getActivity(), this.fragment.themeStyles, this.fragment.sections, this.fragment.columnName);
                    this.fragment.recyclerView.setAdapter(this.fragment.listAdapter);
                } else {
                    this.fragment.layoutManager = new GridLayoutManager(this.fragment.getActivity(), 3);
                    this.fragment.recyclerView.setLayoutManager(this.fragment.layoutManager);
                    this.fragment.listAdapter = new VideoThemeStyleAdapter(this.fragment.getActivity(), this.fragment.themeStyles, this.fragment.sections, this.fragment.columnName);
                    this.fragment.recyclerView.setAdapter(this.fragment.listAdapter);
                }
            } else {
                this.fragment.listAdapter.notifyDataSetChanged();
            }

            // Ads for this page are loaded against both the new sections and the full list, and
            // AdInsertCallback later splices each one into sections.
            this.fragment.insertAds(list, this.fragment.sections);
            AppLogger.debug("打印浮层数据" + this.fragment.page + "--" + PreferenceHelper.ins().getBooleanShareData("user_srcoll_hit", false));
            // Event 2375 is sent only when page 3 arrives and the stored flag user_srcoll_hit is
            // still false.
            if (this.fragment.page == 3 && !PreferenceHelper.ins().getBooleanShareData("user_srcoll_hit", false)) {
                EventManager.getInstance().sendEvent(2375, 0, 0, (Object)null);
            }

            // The span count matches the grid built for the same style: 2 for style 2, otherwise
            // 3.
            if (bean.getStyle() == 2) {
                this.fragment.updateSpanLookup(2, this.fragment.sections.size(), this.fragment.themeStyles.size());
            } else {
                this.fragment.updateSpanLookup(3, this.fragment.sections.size(), this.fragment.themeStyles.size());
            }

            this.fragment.loadMoreContainer.loadMoreFinish(true, true);
        } else {
            // A failed or empty response leaves both lists untouched and adds a cell_error footer,
            // whose ErrorRetryClickListener removes it and reissues the request for the current
            // page.
            View foot = View.inflate(this.fragment.getActivity(), R.layout.cell_error, (ViewGroup)null);
            foot.findViewById(R.id.foot_rel).setOnClickListener(new ErrorRetryClickListener(this));
            this.fragment.recyclerView.addFootView(foot);
            // The adapter can still be null if no page has loaded yet.
            if (this.fragment.listAdapter != null) {
                this.fragment.listAdapter.notifyDataSetChanged();
            }
        }

        return false;
    }
}
