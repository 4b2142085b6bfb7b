/*
 * Shows a two-column grid of NineShow room items with pull-to-refresh and automatic load-more,
 * fetched page by page through API_NineShow.getNsRoomSoundList. The fragment owns the page counter
 * and the item list, and NineShowListCallback reads both: a reply for page 1 replaces the list and
 * later pages append to it. onCreateView builds the views once and requests page 1, onRefreshBegin
 * starts again at page 1, and onLoadMore asks for the next page, all through the same tag and
 * requestCallback.
 */
package com.video.lizhi.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_NineShow;
import com.video.lizhi.server.entry.NineShowBean;
import com.video.lizhi.adapter3.NineShowAdapter;

import java.util.ArrayList;

public class CommunityListFragment extends BaseFragment implements LoadMoreHandler,
    View.OnClickListener, PtrHandler {
    View rootView;
    WrapRecyclerView recyclerView;
    NineShowAdapter adapter;
    /**
     * One-based page number. NineShowListCallback clears items only when this is 1, so every path
     * that starts over must reset it before sending the request.
     */
    int page = 1;
    ArrayList<NineShowBean.DataBean.HotBean> items = new ArrayList();
    private PtrClassicFrameLayout refreshLayout;
    private GridLayoutManager layoutManager;
    LoadMoreRecycleViewContainer loadMoreContainer;
    String columnName;
    String tag = "JiaoYouListFragment";
    /**
     * Stores flag under "columnname", which onCreateView reads back into columnName and replaces
     * with a default when there are no arguments.
     */
    public static CommunityListFragment newInstance(String flag) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnname", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    JsonArrayResponseHandler requestCallback = new NineShowListCallback(this);
    EmptyLayout emptyView;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests recyclerView rather than the passed content view, so a pull starts a refresh only
        // when the grid is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
    }

    @Override
    public void onLoadMore(LoadMoreContainer frame) {
        // No next page until some page has produced items. With an empty first page, page stays at
        // 1 and no request is sent.
        if (items.size() == 0) return;
        page++;
        API_NineShow.ins().getNsRoomSoundList(tag, page, requestCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is kept, so inflation, view setup and the first request run once per fragment
        // instance even if the view is asked for again.
        if (null == rootView) {

            rootView = inflater.inflate(R.layout.fragment_movie, null);
            if (this.getArguments() != null) {
                columnName = this.getArguments().getString("columnname");
            } else {
                columnName = "交友_大ICON";
            }

            refreshLayout = rootView.findViewById(R.id.refresh_layout);
            refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.f6));
            refreshLayout.disableWhenHorizontalMove(true);
            refreshLayout.setPtrHandler(this);
            loadMoreContainer = rootView.findViewById(R.id.load_more);
            recyclerView = rootView.findViewById(R.id.rv_community);
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            loadMoreContainer.setFooterVisibility(View.GONE);

            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(
                getResources().getColor(R.color.f6));
            // The empty layout wraps the grid and shows a loading state until the callback
            // switches it to content or to empty.
            emptyView = new EmptyLayout(getActivity(), recyclerView);

            emptyView.setBgColor(ContextCompat.getColor(getActivity(), R.color.white));
            emptyView.showLoading();
            emptyView.setEmptyImage(R.drawable.no_comment);
            emptyView.setEmptyText("暂无数据");
            emptyView.setOnRetryListener(new SoundRetryListener(this));
            layoutManager = new GridLayoutManager(getActivity(), 2);
            // The span size of each cell in the two-column grid comes from SoundSpanLookup.
            layoutManager.setSpanSizeLookup(new SoundSpanLookup(this));
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NineShowAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
            // Resets to page 1 before the first request so the callback treats the reply as a
            // fresh list.
            page = 1;
            API_NineShow.ins().getNsRoomSoundList(tag, page, requestCallback);

            adapter.setOnItemClickListener(new SoundItemClickListener(this));
        }

        return rootView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh header closes at once. The list itself changes only when the page-1 reply
        // reaches the callback.
        refreshLayout.refreshComplete();
        // Back to page 1 so the reply replaces the old items instead of appending to them.
        page = 1;
        API_NineShow.ins().getNsRoomSoundList(tag, page, requestCallback);
    }

}
