/*
 * Shows one ranking list that pages 20 items at a time, with pull-to-refresh and automatic
 * load-more. rankKey and rankValue come from the arguments that create sets. rankItems is the same
 * list object the RankAdapter renders. Every request sends rankKey, pageNo and 20 to API_Rank with
 * responseHandler. RankResponseHandler then clears or appends rankItems depending on pageNo and
 * notifies the adapter, so pageNo must be updated before each request.
 */
package com.video.lizhi.discover;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_Rank;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.adapter.RankAdapter;
import com.video.lizhi.utils.EvtRunManager;

import java.util.ArrayList;

public class RankListFragment extends BaseFragment implements LoadMoreHandler, PtrHandler, View.OnClickListener {
    private View rootView;
    String tag = "SearchDateFragment";
    WrapRecyclerView recyclerView;
    RankAdapter adapter;
    LoadMoreRecycleViewContainer loadMoreContainer;
    private LinearLayoutManager layoutManager;
    PtrClassicFrameLayout refreshLayout;
    /**
     * RankAdapter and RankResponseHandler share this list; changes appear after
     * notifyDataSetChanged.
     */
    ArrayList<RankInfo.Lists> rankItems = new ArrayList<>();

    EventListener eventListener = new RankRefreshListener(this);
    /**
     * The page number starts at 1. onLoadMore increments it, and refresh and the reload event
     * reset it. RankResponseHandler reads it to choose between replacing and appending.
     */
    int pageNo = 1;
    int offset = 0;
    View errorView;

    /**
     * The key is sent with every request, and the value is only passed to RankAdapter.
     */
    String rankKey;
    String rankValue;


    public RankListFragment() {
    }

    /**
     * The bundle holds key and value so onCreateView can read them back, including after the
     * fragment is recreated.
     */
    public static RankListFragment create(String key, String value) {
        RankListFragment fragment = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("value", value);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            Bundle bundle = getArguments();
            rankValue = bundle.getString("value");
            rankKey = bundle.getString("key");
            rootView = inflater.inflate(R.layout.rank_data_layout, null);
            recyclerView = rootView.findViewById(R.id.rv_community);
            errorView = rootView.findViewById(R.id.error_bg);
            loadMoreContainer = rootView.findViewById(R.id.load_more);
            loadingLayout = rootView.findViewById(R.id.rl_loding);
            ImageView imageView = rootView.findViewById(R.id.iv_loding);
            loadingAnimation = (AnimationDrawable) imageView.getBackground();
            loadMoreContainer.a(8);
            // With auto load-more on, the container calls onLoadMore through the handler set
            // below.
            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.white));
            refreshLayout = rootView.findViewById(R.id.refresh_layout);
            refreshLayout.b(true);
            refreshLayout.setPtrHandler(this);
            setupLayoutManager();
            adapter = new RankAdapter(getActivity(), rankItems, rankValue);
            recyclerView.setAdapter(adapter);
            errorView.setOnClickListener(this);
            // Page 1 is fetched at once; the page size of 20 matches the threshold
            // RankResponseHandler uses to detect the last page.
            API_Rank.ins().getRunkList(tag, rankKey, pageNo, 20, responseHandler);
            EvtRunManager.Companion.startEvent(eventListener);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The retry sends the current pageNo without resetting it.
        if (v.getId() == R.id.error_bg) {
            API_Rank.ins().getRunkList(tag, rankKey, pageNo, 20, responseHandler);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(eventListener);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Incremented before the request, so after the first page the next call asks for page 2.
        ++pageNo;
        API_Rank.ins().getRunkList(tag, rankKey, pageNo, 20, responseHandler);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The reset to 1 makes RankResponseHandler clear rankItems before adding the new page.
        pageNo = 1;
        API_Rank.ins().getRunkList(tag, rankKey, pageNo, 20, responseHandler);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void setupLayoutManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }


    HttpCallback responseHandler = new RankResponseHandler(this);

    private AnimationDrawable loadingAnimation;
    private View loadingLayout;
}
