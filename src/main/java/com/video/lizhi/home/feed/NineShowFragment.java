/*
 * Shows a two-column grid of room entries, loaded page by page from API_NineShow, with
 * pull-to-refresh and automatic load-more. onCreateView wires the views once and requests page 1.
 * NineShowListResponseHandler writes results into the shared items list and reads the page
 * counter; onLoadMore asks for the next page, and onRefreshBegin starts over at page 1.
 * NineShowSpanLookup gives full width to the row after the last item, and tapping an item logs an
 * analytics event.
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
import com.video.lizhi.adapter3.NineShowAdapter;
import com.video.lizhi.server.api.API_NineShow;
import com.video.lizhi.server.entry.NineShowBean;

import java.util.ArrayList;

public class NineShowFragment extends BaseFragment implements LoadMoreHandler, View.OnClickListener, PtrHandler {
    private GridLayoutManager gridLayoutManager;
    String logTag = "YanZhiListFragment";
    NineShowAdapter adapter;
    /**
     * Column label used in the click log; it comes from "columnname", or from a fixed default when
     * there are no arguments.
     */
    String columnName;
    JsonArrayResponseHandler responseHandler = new NineShowListResponseHandler(this);
    private PtrClassicFrameLayout refreshLayout;
    View rootView;
    /**
     * Page last requested; the list handler clears items only when this is 1.
     */
    int page = 1;
    WrapRecyclerView recyclerView;
    ArrayList<NineShowBean.DataBean.HotBean> items = new ArrayList<>();
    LoadMoreRecycleViewContainer loadMoreContainer;
    EmptyLayout stateHelper;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Whether a pull can start is checked against recyclerView, not the content view passed
        // in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.recyclerView, header);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is built once per instance, so wiring and the first request do not repeat when
        // the view is re-created.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_movie, null);
            // newInstance always sets arguments, so the default label applies only to an instance
            // created without them.
            if (getArguments() != null) {
                this.columnName = getArguments().getString("columnname");
            } else {
                this.columnName = "放映厅";
            }
            this.refreshLayout = this.rootView.findViewById(R.id.refresh_layout);
            this.refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.f6));
            this.refreshLayout.disableWhenHorizontalMove(true);
            this.refreshLayout.setPtrHandler(this);
            this.loadMoreContainer = this.rootView.findViewById(R.id.load_more);
            this.recyclerView = this.rootView.findViewById(R.id.rv_community);
            this.recyclerView.setHasFixedSize(false);
            this.recyclerView.setOverScrollMode(2);
            // The footer is hidden until loading more needs it.
            this.loadMoreContainer.setFooterVisibility(View.GONE);
            this.loadMoreContainer.setAutoLoadMore(true);
            this.loadMoreContainer.setLoadMoreHandler(this);
            this.loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));
            this.stateHelper = new EmptyLayout(getActivity(), this.recyclerView);
            this.stateHelper.setBgColor(ContextCompat.getColor(getActivity(), R.color.white));
            this.stateHelper.showLoading();
            this.stateHelper.setEmptyImage(R.drawable.no_comment);
            this.stateHelper.setEmptyText("暂无数据");
            this.stateHelper.setOnRetryClickListener(new RoomRefreshClickListener(this));
            // Two spans per row; the span lookup widens only the position right after the last
            // item.
            this.gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            this.gridLayoutManager.setSpanSizeLookup(new NineShowSpanLookup(this));
            this.recyclerView.setLayoutManager(this.gridLayoutManager);
            // The adapter wraps items directly, so the handler's clear/addAll followed by
            // notifyDataSetChanged is what updates the grid.
            this.adapter = new NineShowAdapter(getActivity(), this.items);
            this.recyclerView.setAdapter(this.adapter);
            // page is set to 1 before the first request so that the handler clears items.
            this.page = 1;
            API_NineShow.ins().getNsRoomVideoList(this.logTag, this.page, this.responseHandler);
            this.adapter.setOnItemClickListener(new NineShowItemClickListener(this));
        }
        return this.rootView;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // No further page is requested while the grid is empty. Example: after page 1 returns 20
        // rooms, this call sends page 2.
        if (this.items.size() != 0) {
            this.page++;
            API_NineShow.ins().getNsRoomVideoList(this.logTag, this.page, this.responseHandler);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // refreshComplete runs before the request, so the pull header closes at once; because page
        // is 1, the handler later replaces items.
        this.refreshLayout.refreshComplete();
        this.page = 1;
        API_NineShow.ins().getNsRoomVideoList(this.logTag, this.page, this.responseHandler);
    }

    /**
     * The label is stored under "columnname", the key onCreateView reads.
     */
    public static NineShowFragment newInstance(String s) {
        NineShowFragment f = new NineShowFragment();
        Bundle args = new Bundle();
        args.putString("columnname", s);
        f.setArguments(args);
        return f;
    }
}
