/*
 * Shows a three-column grid of videos that the user can filter, with pull-to-refresh, automatic
 * load-more and optional ad cells. onCreateView builds the views once. initViews reads the ad
 * settings, wires the refresh and load-more handlers, adds a filter header above the grid and
 * requests the filter options. Refresh, load-more and FilterChangeListener all call
 * getFilterTVList with selectedFilters and the current page. FilterTvResponseHandler then fills
 * videoList and notifies gridAdapter. The package's helper listener classes read and write this
 * fragment's package-private fields directly, so those fields are shared state.
 */
package com.video.lizhi.home.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.FilterAdapter;
import com.video.lizhi.adapter3.TvFilterAdapter;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.FilterBean;
import com.video.lizhi.server.entry.FilterObjBean;
import com.video.lizhi.server.entry.FilterTVBean;
import com.video.lizhi.server.entry.SkipListBean;
import com.video.lizhi.server.entry.TvADEntry;

import java.util.ArrayList;
import java.util.HashMap;

public class AllVideoFragment extends BaseFragment
        implements PtrHandler, LoadMoreHandler, View.OnClickListener {

    WrapRecyclerView recyclerView;

    LoadMoreRecycleViewContainer loadMoreContainer;
    PtrClassicFrameLayout refreshLayout;
    EmptyLayout emptyView;
    TvFilterAdapter gridAdapter;
    private WrapRecyclerView headerRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private RelativeLayout topButton;
    FilterAdapter filterAdapter;
    TextView allText;
    SkipListBean listBean;
    private String adType;
    private String adIsVideo;
    private View rootView;

    /**
     * Raw filter definitions. FilterChangeListener looks in here for the entry named "cat", whose
     * values map each type to its list of categories.
     */
    ArrayList<FilterObjBean> filterObjs;

    String category = "AllVideoFragment";
    //保存满足条件的id
    HashMap<String, String> selectedFilters = new HashMap<>();
    /**
     * Ad interval, counted in grid rows of three. It stays 0 when the ad config has no index, and
     * the response handler only inserts ads when it is above 0.
     */
    int index = 0;
    /**
     * One-based page number. It is reset to 1 on refresh and on filter change, and incremented on
     * load-more. The response handler clears videoList only when a page-1 response arrives.
     */
    int page = 1;
    String currentType = "";
    /**
     * Reset to "0" by FilterChangeListener on every filter change.
     */
    String channelId = "0";

    JsonArrayResponseHandler videoFilterCallback = new FilterResponseCallback(this);
    /**
     * The same list instance is handed to gridAdapter, so the response handler changes it in place
     * and then only needs to notify the adapter.
     */
    ArrayList<FilterTVBean> videoList = new ArrayList<>();
    /**
     * Shared by refresh, load-more and filter changes, so every list response goes through the
     * same page-aware handling.
     */
    HttpCallback listCallback = new FilterTvResponseHandler(this);
    /**
     * Backing list of the header's FilterAdapter. FilterChangeListener replaces the values of its
     * "cat" row when the type changes.
     */
    ArrayList<FilterBean> filterBeans = new ArrayList<>();


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the grid itself rather than the passed content view, so a pull-down only starts a
        // refresh when the grid is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_dec) {
            recyclerView.scrollToPosition(0);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is cached, so a recreated view hierarchy reuses it and does not
        // rebuild the grid or send the filter request again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_all_video, null);
            initViews();
            addScrollListener();
        }
        return rootView;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // The page is advanced before the request. Because the page is no longer 1, the handler
        // appends the results instead of clearing the list.
        page++;
        API_GameVideo.ins().getFilterTVList(category, selectedFilters, page, listCallback);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Setting the page back to 1 makes the response handler clear videoList before adding the
        // fresh results.
        page = 1;
        API_GameVideo.ins().getFilterTVList(category, selectedFilters, page, listCallback);
        if (gridAdapter != null) {
            gridAdapter.clearViewCache();
        }
    }

    /**
     * Called on every scroll by FilterScrollListener. The button is hidden while position 0 is the
     * first visible item and shown as soon as it scrolls away.
     */
    final void updateTopButton() {
        if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
            topButton.setVisibility(View.GONE);
        } else {
            topButton.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // 初始化广告位置信息
        TvADEntry allTv = TvADEntry.loadADInfo();
        TvADEntry.AllTvBean all_tv = allTv.getAll_tv();
        if (all_tv != null && all_tv.getIndex() != null) {
            index = Integer.parseInt(all_tv.getIndex());
            adType = all_tv.getAdtype();
            adIsVideo = all_tv.getIsvideo();
        }

        if (!AppUtils.isDarkMode(getActivity())) {
            StatusBarUtil.setLightMode(getActivity(), true);
        }
        // The fragment must be created through newInstance, which is the only shown place that
        // puts "listBean" into the arguments.
        listBean = (SkipListBean) getArguments().getSerializable("listBean");
        //header
        allText = rootView.findViewById(R.id.all_text);
        topButton = rootView.findViewById(R.id.video_dec);
        topButton.setOnClickListener(this);

        /** 下拉刷新 */
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.b(true);
        refreshLayout.setPtrHandler(this);

        /** 加载更多 */
        loadMoreContainer = rootView.findViewById(R.id.load_more);
        recyclerView = rootView.findViewById(R.id.rv_community);
        recyclerView.setHasFixedSize(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 去掉android默认的过度

        loadMoreContainer.a(8);
        loadMoreContainer.setAutoLoadMore(true);// 启用自动加载更多
        loadMoreContainer.setLoadMoreHandler(this);
        loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));

        //筛选项headerview
        View headerView = View.inflate(getActivity(), R.layout.cell_allvideo_header, null);
        setupHeader(headerView);
        recyclerView.addHeaderView(headerView);

        // The view starts in the loading state until the list handler's first successful response
        // calls showContent.
        emptyView = new EmptyLayout(getActivity(), recyclerView);
        emptyView.setBgColor(ContextCompat.getColor(getActivity(), R.color.white));
        emptyView.showLoading();
        emptyView.setOnRetryClickListener(new FilterClickListener(this));
        emptyView.setEmptyImage(R.drawable.his_nodata);
        emptyView.setEmptyText("暂无影片");


        // adType and adIsVideo must already be read from the ad config above; they are passed in
        // once at construction.
        gridAdapter = new TvFilterAdapter(getActivity(), videoList, adType, adIsVideo);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gridAdapter);

        //加载筛选项数据
        API_GameVideo.ins().getVideoFilterList(category, videoFilterCallback);

        gridAdapter.setOnItemClickListener(new VideoItemClickListener(this));
    }

    public void addScrollListener() {
        recyclerView.addOnScrollListener(new FilterScrollListener(this));
    }

    /**
     * Packs listBean into the argument bundle, where initViews reads it under the key "listBean".
     */
    public static AllVideoFragment newInstance(SkipListBean listBean) {
        AllVideoFragment fragment = new AllVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("listBean", listBean);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupHeader(View headerView) {
        headerRecyclerView = headerView.findViewById(R.id.recyclerview);
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(getActivity());
        filterLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headerRecyclerView.setLayoutManager(filterLayoutManager);

        // Selections made in the header reach FilterChangeListener, which updates selectedFilters
        // and reloads the list.
        filterAdapter = new FilterAdapter(getActivity(), filterBeans, listBean, new FilterChangeListener(this));
        headerRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Returns null for null or empty input. For example, '{"a":["x","y"]}' becomes a map from "a"
     * to ["x","y"].
     */
    HashMap<String, ArrayList<String>> parseFilterMap(String value) {
        Gson gson = new Gson();
        HashMap<String, ArrayList<String>> mFilterMap = null;
        //小心类型转换异常
        if (!TextUtils.isEmpty(value)) {
            // The TypeToken subclass keeps the generic HashMap<String, ArrayList<String>> type at
            // runtime, so Gson can build the nested map.
            java.lang.reflect.Type type = new FilterTypeToken(this).getType();
            mFilterMap = gson.fromJson(value, type);
        }
        return mFilterMap;
    }
}
