/*
 * Shows one list of small videos, either collected or viewed as chosen by the isCollect argument,
 * with pull-to-refresh, auto-paging, select-all and batch delete. Every load goes through API_User
 * with the current page and the shared historyCallback, which fills videos and updates the
 * load-more, empty and refresh views. Paging counts pages: refresh and delete set page to 1 so the
 * handler replaces the list, and load-more increments it so the handler appends. Delete and clear
 * replies go to small handlers that reload the list. The selection lives in the static
 * selectedIds, which every instance shares.
 */
package com.video.lizhi.community.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrContentChecker;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.adapter2.HistorySmallVideoAdapter;

import java.util.ArrayList;

public class SmallVideoHistoryFragment extends BaseFragment implements LoadMoreHandler, PtrHandler, View.OnClickListener {
    private WrapRecyclerView recyclerView;
    PtrClassicFrameLayout refreshLayout;
    LoadMoreRecycleViewContainer loadMoreContainer;
    HistorySmallVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    ArrayList<VideoModel> videos = new ArrayList<>();
    EmptyLayout emptyView;

    private RelativeLayout bottomBar;
    private View rootView;
    /**
     * Read from the arguments on the first onCreateView. It chooses between the collect and read
     * endpoints for every load, delete and clear.
     */
    boolean isCollect;
    private TextView deleteView;
    private TextView selectAllView;
    /**
     * Tag passed to every API_User call made by this fragment and its handlers.
     */
    String tag = "HistorySmallVideoFragment";
    /**
     * 1-based page number. On page 1 the response handler clears videos before it adds.
     */
    int page = 1;
    /**
     * Static, so all instances share one selection. onCreateView clears it, and each delete reply
     * clears it again.
     */
    public static ArrayList<String> selectedIds=new ArrayList<>();
    /**
     * One handler instance serves every list load of this fragment, including reloads from the
     * delete, clear and retry handlers.
     */
    JsonArrayResponseHandler historyCallback = new HistoryVideoResponseHandler(this);
    /**
     * Starting selectable mode, handed to the adapter when onCreateView builds it.
     */
    boolean selectable = false;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        return PtrContentChecker.canPullDown(ptrFrameLayout, recyclerView, view1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detele:
                // With nothing selected, no request is sent.
                if (selectedIds.size() == 0) {
                    return;
                }
                // Joins the ids with commas, then drops the trailing comma with substring; the
                // empty check above ensures at least one comma. Example: ids a and b build "a,b,"
                // and send "a,b".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectedIds.size(); i++) {
                    sb.append(selectedIds.get(i));
                    sb.append(",");
                }
                // The delete handlers reset page to 1, reload the list and clear the selection
                // once the server answers.
                if (isCollect) {
                    API_User.ins().delectCollectList(tag, sb.toString().substring(0, sb.toString().length() - 1), new CollectDeleteHandler(SmallVideoHistoryFragment.this));
                }else{
                    API_User.ins().getDeteleHisList(tag, sb.toString().substring(0, sb.toString().length() - 1), new ReadDeleteHandler(SmallVideoHistoryFragment.this));
                }
                break;
            case R.id.all:
                // Adds the news id of each loaded video that is not yet selected, so repeated taps
                // add no duplicates. Only videos currently in the list are added.
                for (int i = 0; i < videos.size(); i++) {
                    if (!selectedIds.contains(videos.get(i).getNews_id())) {
                        selectedIds.add(videos.get(i).getNews_id());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All views are created once and reused on later onCreateView calls, so the first request
        // is sent only once per instance.
        if (rootView == null) {
            isCollect = getArguments().getBoolean("isCollect");
            rootView = inflater.inflate(R.layout.fragment_smallvideo_his, null);
            refreshLayout = rootView.findViewById(R.id.refresh_layout);
            refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
            refreshLayout.setRefreshFlag(true);
            refreshLayout.setPtrHandler(this);
            bottomBar = rootView.findViewById(R.id.line);
            selectAllView = rootView.findViewById(R.id.all);
            deleteView = rootView.findViewById(R.id.detele);
            View root = rootView.findViewById(R.id.rl_root);
            selectAllView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
            // Each new view starts with no selection, since the static list may still hold ids
            // from another instance.
            selectedIds.clear();
            loadMoreContainer = rootView.findViewById(R.id.load_more);
            recyclerView = rootView.findViewById(R.id.rv_community);
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            loadMoreContainer.setFooterVisibility(View.GONE);
            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setLoadMoreHandler(this);
            loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.f6));
            // The EmptyLayout is attached to the rl_root view. Its retry goes to
            // HistoryReloadListener, which reloads the current page.
            emptyView = new EmptyLayout(getActivity(), root);
            emptyView.setStateBackground(ContextCompat.getColor(getActivity(), R.color.white));
            // showLoading is followed by showEmpty below, so the empty state shows until the first
            // reply switches it.
            emptyView.showLoading();
            emptyView.setOnRetryListener(new HistoryReloadListener(SmallVideoHistoryFragment.this));
            if (isCollect) {
                emptyView.setEmptyImage(R.drawable.no_collect);
                emptyView.setEmptyText("您还没有收藏内容");
            } else {
                emptyView.setEmptyImage(R.drawable.his_nodata);
                emptyView.setEmptyText("暂无浏览历史");
            }
            emptyView.showEmpty();
            adapter = new HistorySmallVideoAdapter(getActivity(), videos, selectable, isCollect);
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // First request, for page 1; the reply arrives in historyCallback.
            if (isCollect) {
                API_User.ins().getCollectList(tag, page, 2, historyCallback);
            } else {
                API_User.ins().getReadList(tag, page, 2, historyCallback);
            }
        }
        return rootView;
    }


    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // page is incremented before the request, so the handler sees a page above 1 and appends
        // instead of replacing.
        page++;
        if (isCollect) {
            API_User.ins().getCollectList(tag, page, 2, historyCallback);
        } else {
            API_User.ins().getReadList(tag, page, 2, historyCallback);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Back to page 1 so a successful reply replaces videos. Old entries stay on screen until
        // it arrives.
        page = 1;
        if (isCollect) {
            API_User.ins().getCollectList(tag, page, 2, historyCallback);
        } else {
            API_User.ins().getReadList(tag, page, 2, historyCallback);
        }
    }

    public static SmallVideoHistoryFragment newInstance(boolean isCollect) {
        SmallVideoHistoryFragment fragment = new SmallVideoHistoryFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isCollect", isCollect);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void clearHistory(boolean isEdit) {
        // Asks the server to clear the chosen list, with "2" as the second argument. The clear
        // handlers then reload the current page without resetting page or the selection.
        if (isCollect) {
            API_User.ins().clearCollectList(tag, "2", new CollectClearHandler(SmallVideoHistoryFragment.this));
        } else {
            API_User.ins().clearReadList(tag, "2", new ReadClearHandler(SmallVideoHistoryFragment.this));
        }
    }
}
