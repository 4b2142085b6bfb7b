/*
 * Shows a paged, pull-to-refresh list of albums. The view is built once and the first page is
 * requested on creation. Later requests come from pull-down, which resets page to 1, or from auto
 * load-more, which advances page by one. Every request goes to the same AlbumListResponseHandler,
 * which reads page to decide whether to replace or append albums. albums, page, adapter,
 * loadMoreContainer, statusLayout and refreshLayout are package-visible so that handler and the
 * retry and item listeners can drive them.
 */
package com.video.lizhi.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.HttpCallback;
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
import com.video.lizhi.server.api.API_Album;
import com.video.lizhi.server.entry.AlbumListEntry;
import com.video.lizhi.adapter.AlbumAdapter;

import java.util.ArrayList;

/**
 * 专题列表
 */
public class AlbumListFragment extends BaseFragment implements PtrHandler, LoadMoreHandler {
    private WrapRecyclerView recyclerView;
    PtrClassicFrameLayout refreshLayout;
    LoadMoreRecycleViewContainer loadMoreContainer;
    AlbumAdapter adapter;
    EmptyLayout statusLayout;
    private View rootView;
    String tag = "DiscoverFragment";
    /**
     * Backing list shared with AlbumAdapter. The response handler changes it in place and then
     * notifies the adapter, so reassigning it would leave the adapter showing the old list.
     */
    ArrayList<AlbumListEntry.DataBean> albums = new ArrayList<>();
    /**
     * 1-based page number of the latest request; the response handler treats 1 as a fresh load.
     */
    int page = 1;
    HttpCallback responseHandler = new AlbumListResponseHandler(this);

    public static AlbumListFragment newInstance() {
        return new AlbumListFragment();
    }

    /**
     * Delegates the pull-down check to the recycler view rather than to the content view passed
     * in.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout arg0, View arg1, View arg2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(arg0, recyclerView, arg2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached across calls, so setup and the first request run only on the
        // first creation, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_album, null);

            recyclerView = rootView.findViewById(R.id.rv_community);
            refreshLayout = rootView.findViewById(R.id.refresh_layout);
            refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
            refreshLayout.b(true);
            refreshLayout.setPtrHandler(this);

            loadMoreContainer = rootView.findViewById(R.id.load_more);
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            loadMoreContainer.a(8);
            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.white));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            statusLayout = new EmptyLayout(getActivity(), recyclerView);
            statusLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            statusLayout.setOnRetryClickListener(new AlbumRetryClickListener(this));
            statusLayout.setEmptyImage(R.drawable.his_nodata);
            statusLayout.setEmptyText("暂无专题");
            adapter = new AlbumAdapter(getActivity(), albums);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new AlbumItemClickListener(this));
            // Initial request for page 1; the result arrives in responseHandler.
            API_Album.ins().getAlbumList(tag, page, responseHandler);
        }

        return rootView;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // Advances page before requesting, so after page 2 has loaded the next load asks for 3.
        // The handler stops load-more once page reaches the server's page count.
        page++;
        API_Album.ins().getAlbumList(tag, page, responseHandler);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout arg0) {
        // Resetting to 1 makes the handler clear albums before adding the response, so the list is
        // replaced rather than appended to.
        page = 1;
        API_Album.ins().getAlbumList(tag, page, responseHandler);
    }
}
