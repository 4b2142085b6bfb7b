/*
 * Shows a paged two-column grid of hot live rooms with pull-to-refresh, auto load-more and a
 * loading/empty overlay. Every request goes through getNsRoomHotList with the shared page counter
 * and the single hotListCallback, which fills hotList and updates the adapter, the load-more state
 * and the empty view. The package-private fields page, hotList, adapter, emptyView and
 * loadMoreContainer are state shared with the retry, click and span-size helpers and the callback,
 * which read and write them directly.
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

public class NineShowListFragment extends BaseFragment implements LoadMoreHandler, View.OnClickListener, PtrHandler {
    NineShowAdapter adapter;
    View rootView;
    WrapRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private PtrClassicFrameLayout refreshLayout;
    LoadMoreRecycleViewContainer loadMoreContainer;
    /**
     * Zero-based page index sent with every request; the first load, refresh and retry reset it to
     * 0, so the callback clears hotList.
     */
    int page = 0;
    /**
     * HotListCallback clears and appends to this list in place; it is never reassigned.
     */
    ArrayList<NineShowBean.DataBean.HotBean> hotList=new ArrayList<>();
    String tag="YanZhiListFragment";
    String columnName;
    /**
     * Stores the column name in the arguments Bundle, where onCreateView reads it back for
     * item-click analytics.
     */
    public static NineShowListFragment newInstance(String columnname) {
        NineShowListFragment fragment = new NineShowListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnname", columnname);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * One callback serves first load, refresh, retry and load-more, so every response follows the
     * same page-0 clearing rule.
     */
    JsonArrayResponseHandler hotListCallback=new HotListCallback(this);
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    EmptyLayout emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are built and the first request is sent only once; later calls return the
        // cached rootView without another request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_movie, null);
            if (getArguments()!=null){
                columnName=getArguments().getString("columnname");
            }else {
                // Fallback column name used when the fragment was created without arguments.
                columnName="颜值_大ICON";
            }

            refreshLayout = rootView.findViewById(R.id.refresh_layout);
            refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.f6));
            refreshLayout.b(true);
            refreshLayout.setPtrHandler(this);
            loadMoreContainer = rootView.findViewById(R.id.load_more);
            recyclerView = rootView.findViewById(R.id.rv_community);
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            loadMoreContainer.a(8);
            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));
            emptyView=new EmptyLayout(getActivity(), recyclerView);
            emptyView.setLayoutBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
            // Stays in the loading state until the first response, when HotListCallback switches
            // to content or empty.
            emptyView.showLoading();
            emptyView.setEmptyImage(R.drawable.no_comment);
            emptyView.setEmptyText("暂无数据");
            emptyView.setOnRetryClickListener(new NineShowRetryListener(this));
            layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setSpanSizeLookup(new HotSpanSizeLookup(this));
            recyclerView.setLayoutManager(layoutManager);
            adapter=new NineShowAdapter(getActivity(), hotList);
            recyclerView.setAdapter(adapter);
            page = 0;
            API_NineShow.ins().getNsRoomHotList(tag, page, hotListCallback);
            adapter.setOnItemClickListener(new HotRoomClickListener(this));
        }
        return rootView;
    }


    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Load-more is skipped while no rooms are shown, so page cannot advance past 0 after an
        // empty or failed first load.
        if (hotList.size()==0){
            return;
        }
        page += 1;
        API_NineShow.ins().getNsRoomHotList(tag, page, hotListCallback);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refreshLayout.j();
        // Refresh restarts at page 0, so the callback replaces the list instead of appending.
        page = 0;
        API_NineShow.ins().getNsRoomHotList(tag, page, hotListCallback);
    }

}
