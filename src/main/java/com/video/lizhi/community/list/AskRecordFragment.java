/*
 * Shows a pull-to-refresh, auto-paging list of ask records, filtered by a status label passed in
 * at creation. onCreateView inflates once and keeps the root view. initViews wires the refresh
 * layout, load-more container and adapter, then sends the first request. Each later refresh or
 * scroll to the end calls loadData again. loadData turns the label into a code, sends lastId as
 * the paging cursor and hands the reply to an AskRecordResponseHandler, which appends to records
 * and moves lastId forward. A refresh must clear records and reset lastId before it reloads, or
 * fresh results would be added after the old ones.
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
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.adapter2.ForumRecordAdapter;

import java.util.ArrayList;

public class AskRecordFragment extends BaseFragment implements LoadMoreHandler, PtrHandler {
    private WrapRecyclerView recyclerView;
    PtrClassicFrameLayout refreshLayout;
    LoadMoreRecycleViewContainer loadMoreContainer;
    ForumRecordAdapter adapter;
    ArrayList<ForumRecordListInfo> records = new ArrayList<>();
    View emptyView;
    /**
     * Paging cursor. "0" asks for the first page; the response handler sets it to the id of the
     * last record held, so the next load continues after it.
     */
    String lastId="0";
    /**
     * Status label read from the "listId" argument. loadData switches on it, so it must be set
     * before the first load; onCreateView sets it just before initViews runs.
     */
    String statusFilter;
    private View rootView;

    /**
     * The label is stored under "listId", and onCreateView reads it back into statusFilter.
     */
    public static AskRecordFragment newInstance(String listId) {
        AskRecordFragment fragment = new AskRecordFragment();

        Bundle bundle = new Bundle();
        bundle.putString("listId", listId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // Pull-down is allowed only when the library checker finds that recyclerView cannot scroll
        // further up.
        return PtrContentChecker.canPullDown(ptrFrameLayout, recyclerView, view1);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once and returned again when the view is recreated, so views,
        // adapter and the first request are not set up twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_forum, null);
            statusFilter = getArguments().getString("listId");
            AppLogger.log("打印IDDDDDD==" + statusFilter);
            initViews(rootView);
        }
        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        loadData();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Clears the shown records before the reset cursor is used, so the first page is not
        // appended after stale entries.
        records.clear();
        adapter.notifyDataSetChanged();
        lastId = "0";
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Starts in the same finished state (true, true) that the response handler sets when ten
        // or more records are held.
        loadMoreContainer.loadMoreFinish(true, true);
        recyclerView = rootView.findViewById(R.id.rv_community);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ForumRecordAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        // The first request goes out only after the adapter is attached, so the handler's
        // notifyDataSetChanged reaches the list.
        loadData();
        rootView.findViewById(R.id.tv_go_forum).setOnClickListener(new ForumEarnestlyClickListener(this));
    }

    private void loadData() {
        // Labels other than the three cases keep "0", the same code as "全部". For example, "已解决"
        // sends "2".
        String sortType = "0";
        switch (statusFilter) {
            case "全部":
                sortType = "0";
                break;
            case "求片中":
                sortType = "1";
                break;
            case "已解决":
                sortType = "2";
                break;
        }
        // The first argument is always empty here. Each request gets its own handler bound to this
        // fragment.
        API_SeekVideo.ins().getAskRecord("", lastId, sortType, new AskRecordResponseHandler(AskRecordFragment.this));
    }

}
