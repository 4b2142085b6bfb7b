/*
 * Shows one search-result category as a paged list. newInstance packs the keyword and a
 * VideoThmeStyleModel into the arguments, and onCreateView reads them back. onCreateView builds
 * the views once, creates a PichAdapter over items and calls refreshList. refreshList seeds items
 * from the model and shows the loading view until HideLoadingRunnable hides it 500 ms later.
 * Reaching the end of the list calls onLoadMore, which either appends an end marker (news type
 * "0") or requests the next page for LoadMoreResponseCallback to handle. items, lastItemCount,
 * styleModels, adapter and loadMoreContainer are package-private so those helper classes can
 * update them.
 */
package com.video.lizhi.future.search;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.VideoThemeStyleAdapter2;
import com.video.lizhi.future.search.adapter.PichAdapter;
import com.video.lizhi.server.api.API_Search;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.server.entry.SearchDateInfo;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

import java.util.ArrayList;

public class SearchDateFragment2 extends BaseFragment implements LoadMoreHandler, View.OnClickListener {
    private int currentIndex = 0;
    private View headerView;
    /**
     * Size of items after the last load. LoadMoreResponseCallback compares the new size with it to
     * detect a page that added nothing.
     */
    int lastItemCount = 0;
    private LinearLayoutManager layoutManager;
    PichAdapter adapter;
    private AnimationDrawable loadingAnimation;
    private String category;
    WrapRecyclerView recyclerView;
    private SearchDateInfo searchDateInfo;

    private String keyword;
    /**
     * Number of the last page requested. refreshList resets it to 1 and onLoadMore increments it
     * before each request.
     */
    int pageIndex = 1;
    private int pageSize;
    LoadMoreRecycleViewContainer loadMoreContainer;
    /**
     * Replaced by each load-more response. DateSpanSizeLookup reads its size to decide column
     * spans in the header grid.
     */
    ArrayList<VideoThmeStyleModel> styleModels = new ArrayList<>();
    /**
     * Rows shown by adapter. refreshList clears and refills it, and load-more appends to it,
     * including end-marker beans created with setEnd(true).
     */
    ArrayList<PichVariethBean> items = new ArrayList<>();
    View loadingView;
    private View rootView;
    /**
     * Category taken from the arguments. Its news type is given to the adapter and used to filter
     * load-more results.
     */
    VideoThmeStyleModel styleModel = null;
    private View suspensionBar;
    private TextView titleView;
    private String subject;
    private String tag = "SearchDateFragment";

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.rl_top_root) {
            return;
        }
        SearchItemDateActivity.startSearchItemDateActivity(getActivity(), category, subject);
    }


    private float scrollDistance;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // rootView is cached, so the setup below runs once per fragment instance and a later call
        // returns the same view tree.
        if (rootView == null) {
            keyword = getArguments().getString("key");
            styleModel = (VideoThmeStyleModel) getArguments().getSerializable("mVideoThmeStyleModel");
            rootView = layoutInflater.inflate(R.layout.search_date_layout, null);
            suspensionBar = rootView.findViewById(R.id.suspension_bar);
            titleView = rootView.findViewById(R.id.tv_style);
            recyclerView = rootView.findViewById(R.id.rv_community);
            loadMoreContainer = rootView.findViewById(R.id.load_more);
            loadingView = rootView.findViewById(R.id.rl_loding);
            loadingAnimation = (AnimationDrawable) ((ImageView) rootView.findViewById(R.id.iv_loding)).getBackground();
            // Auto load-more with the footer hidden; reaching the end of the list calls onLoadMore
            // on this fragment.
            loadMoreContainer.setFooterVisibility(View.GONE);
            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.white));
            initLayoutManager();

            // styleModel must have come from newInstance; a missing model throws
            // NullPointerException here.
            adapter = new PichAdapter(getActivity(), items, styleModel.getNews_type());
            recyclerView.setAdapter(adapter);
            suspensionBar.setVisibility(View.GONE);
            refreshList(styleModel);
        }
        return rootView;
    }


    @Override
    public void onLoadMore(LoadMoreContainer aVar) {
        // News type "0" gets no paging: a single end marker is appended and the container reports
        // no more data.
        if (styleModel.getNews_type().equals("0")) {
            PichVariethBean bean = new PichVariethBean();
            bean.setEnd(true);
            items.add(bean);
            adapter.notifyDataSetChanged();
            loadMoreContainer.loadMoreFinish(true, false);
            return;
        }
        // pageIndex is incremented before the request, so after refreshList's reset to 1 the first
        // load-more asks for page 2.
        pageIndex++;
        API_Search.ins().getSearchList(tag, keyword, pageIndex, new LoadMoreResponseCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    /**
     * Sets the title to the name of the item at currentIndex when that index is inside items. An
     * out-of-range index or a failing lookup leaves the title unchanged.
     */
    private void updateTitle(boolean isLoading) {
        try {
            if (currentIndex < items.size()) {
                titleView.setText(items.get(currentIndex).getName());
                return;
            }
        } catch (Exception unused) {
        }
    }

    private void initLayoutManager() {
        this.layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(this.layoutManager);
    }

    /**
     * Stores the keyword under "key" and the model under "mVideoThmeStyleModel", the same keys
     * onCreateView reads back.
     */
    public static SearchDateFragment2 newInstance(String str, VideoThmeStyleModel videoThmeStyleModel) {
        SearchDateFragment2 homeItemDateFragment = new SearchDateFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("key", str);
        bundle.putSerializable("mVideoThmeStyleModel", videoThmeStyleModel);
        homeItemDateFragment.setArguments(bundle);
        return homeItemDateFragment;
    }

    /**
     * Places the header (inflated once, then reused) at the top of the list. With isDate it shows
     * searchDateInfo's title and its tv_list in a three-column grid; otherwise only the no-data
     * panel is shown. The isDate branch requires searchDateInfo to be set first.
     */
    private void showHeader(final boolean isDate) {
        if (headerView == null) {
            headerView = View.inflate(getActivity(), R.layout.search_date_listhaed_layout, null);
        }
        recyclerView.removeHeaderView();
        recyclerView.addHeaderView(headerView);
        View listRoot = headerView.findViewById(R.id.list_root);
        TextView tv_title = headerView.findViewById(R.id.tv_title);
        View rl_top_root = headerView.findViewById(R.id.rl_top_root);
        WrapRecyclerView wrl_top_list = headerView.findViewById(R.id.wrl_top_list);
        View rl_notdate_root = headerView.findViewById(R.id.rl_notdate_root);
        if (isDate) {
            listRoot.setVisibility(View.VISIBLE);
            rl_notdate_root.setVisibility(View.GONE);
            tv_title.setText(searchDateInfo.getParams().getValue());
            VideoThemeStyleAdapter2 videoThemeStyleAdapter = new VideoThemeStyleAdapter2(getActivity(), searchDateInfo.getTv_list(), "", "");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            wrl_top_list.setLayoutManager(gridLayoutManager);
            // In the header grid, positions below styleModels.size() take one of the three columns
            // and later positions span the whole row.
            gridLayoutManager.setSpanSizeLookup(new DateSpanSizeLookup(this));
            wrl_top_list.setAdapter(videoThemeStyleAdapter);
        } else {
            listRoot.setVisibility(View.GONE);
            rl_notdate_root.setVisibility(View.VISIBLE);
        }
        rl_top_root.setOnClickListener(this);
    }

    /**
     * Resets paging to page 1 and replaces items with the model's list. It records that size as
     * lastItemCount so the first load-more can tell whether it added rows. The adapter is only
     * notified when HideLoadingRunnable runs 500 ms later.
     */
    public void refreshList(VideoThmeStyleModel videoThmeStyleModel) {
        pageIndex = 1;
        items.clear();
        items.addAll(videoThmeStyleModel.getList());
        lastItemCount = items.size();
        loadingView.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new HideLoadingRunnable(this), 500);
        updateTitle(true);
    }
}
