/*
 * Shows a pull-to-refresh, auto-paging community list. It is filtered by a status label given at
 * creation and sorted by the static ForumActivity.FORUM_STATUS. The root view is built once.
 * initViews wires refresh, load-more and adapter, sends the first request and registers
 * eventListener with EvtRunManager; onDestroy removes it again. loadData combines the status and
 * sort codes with lastId as the cursor and hands the reply to a ForumListResponseHandler bound to
 * this fragment. Because the sort is read from a static field on each call, a changed sort takes
 * effect only at the next loadData.
 */
package com.video.lizhi.community.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrContentChecker;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.ForumActivity;
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.adapter2.ForumListAdapter;
import com.video.lizhi.utils.EvtRunManager;

import java.util.ArrayList;

public class ForumListFragment extends BaseFragment implements LoadMoreHandler, PtrHandler {
    private WrapRecyclerView recyclerView;
    PtrClassicFrameLayout refreshLayout;
    LoadMoreRecycleViewContainer loadMoreContainer;
    ForumListAdapter adapter;
    ArrayList<ForumRecordListInfo> records = new ArrayList<>();
    View emptyView;
    /**
     * Paging cursor. "0" asks for the first page, and a refresh sets it back to "0".
     */
    String lastId="0";
    String statusFilter;
    private View rootView;

    public static ForumListFragment newInstance(String listId) {
        ForumListFragment fragment = new ForumListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("listId", listId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // Pull-down needs both the static ForumActivity.isScollTop flag and a list that cannot
        // scroll further up. While the flag is clear, pull-down is refused whatever the list
        // position.
        if (ForumActivity.isScollTop) {
            return PtrContentChecker.canPullDown(ptrFrameLayout, recyclerView, view1);
        }
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_forum, null);
            statusFilter = getArguments().getString("listId");
            AppLogger.d("打印IDDDDDD---"+statusFilter);
            initViews(rootView);
        }
        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with startEvent in initViews, so the listener registered for this root view is
        // removed when the fragment is destroyed.
        EvtRunManager.Companion.delect(eventListener);
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        loadData();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Old entries are removed and the adapter notified before the reload, and lastId is reset
        // so the request starts from the first page.
        records.clear();
        adapter.notifyDataSetChanged();
        lastId = "0";
        loadData();
    }

    final void loadData() {
        String sortType = "0";
        // Unknown sort labels keep "0", the same code as "默认排序". For example, "最多评论" gives "2".
        switch (ForumActivity.FORUM_STATUS) {
            case "最新发布":
                sortType = "1";
                break;
            case "最多评论":
                sortType = "2";
                break;
            case "最新评论":
                sortType = "3";
                break;
            case "默认排序":
                sortType = "0";
                break;
        }
        String statusType = "0";
        // Status labels map as in AskRecordFragment: "全部" to "0", "求片中" to "1", "已解决" to "2", and
        // anything else to "0". statusFilter must be set before this switch runs.
        switch (statusFilter) {
            case "全部":
                statusType = "0";
                break;
            case "求片中":
                statusType = "1";
                break;
            case "已解决":
                statusType = "2";
                break;
        }
        // Example: label "求片中" under the sort "最新评论" sends status "1" and sort "3" with the
        // current lastId.
        API_SeekVideo.ins().communityIndex("", lastId, statusType, sortType, new ForumListResponseHandler(ForumListFragment.this));

    }

    private void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyView = rootView.findViewById(R.id.rl_go_forum);
        refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.f6));
        refreshLayout.setRefreshFlag(true);
        refreshLayout.setPtrHandler(this);
        loadMoreContainer = rootView.findViewById(R.id.load_more);
        loadMoreContainer.setFooterVisibility(View.GONE);
        loadMoreContainer.setAutoLoadMore(true);
        loadMoreContainer.setLoadMoreHandler(this);
        loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));
        loadMoreContainer.loadMoreFinish(true, true);
        recyclerView = rootView.findViewById(R.id.rv_community);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ForumListAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        loadData();
        // Registered once, since initViews runs only while rootView is null.
        EvtRunManager.Companion.startEvent(eventListener);
        rootView.findViewById(R.id.tv_go_forum).setOnClickListener(new ForumEntryClickListener(this));
    }

    /**
     * Built with the fragment and bound to it. The same instance is registered in initViews and
     * removed in onDestroy, so replacing it in between would leave the registered one in place.
     */
    EventListener eventListener = new CenterEventListener(this);

}
