/*
 * Shows one of three paged video lists, chosen by the int argument that newInstance stores:
 * collections, watch history or followed series. onCreateView builds the views once, picks the
 * empty-state art and starts loading page one into listCallback. Pull-to-refresh resets to page
 * one and load-more increments the page; both dispatch on listType to the matching API_User
 * request. In edit mode a bottom bar offers delete-selected and clear-all. Selections live in the
 * static selectedIds list, which the response handlers share; they reload page one and clear it
 * after each deletion.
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
import com.video.lizhi.adapter2.HistoryVideoAdapter;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

public class VideoHistoryFragment extends BaseFragment implements LoadMoreHandler, PtrHandler, View.OnClickListener {
    /**
     * Static, so one list is shared by every instance of this fragment and by the response
     * handlers; onCreateView, setEditing(false) and each reload handler empty it.
     */
    public static ArrayList<String> selectedIds = new ArrayList<>();
    private WrapRecyclerView recyclerView;
    LoadMoreRecycleViewContainer loadMoreContainer;
    PtrClassicFrameLayout refreshLayout;
    private View rootView;
    private LinearLayoutManager layoutManager;
    HistoryVideoAdapter adapter;
    EmptyLayout emptyView;
    private RelativeLayout bottomBar;
    private TextView allButton;
    private TextView deleteButton;
    // 2: collected videos, 1: watch history, otherwise followed series
    int listType;
    TextView editButton;
    ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * Passed as the first argument of every API_User call made from this fragment and its
     * handlers.
     */
    String tag = "HistoryVideoFragment";
    /**
     * 1-based page of the last list request; refresh and every deletion reload set it to 1, and
     * load-more increments it before requesting.
     */
    int page = 1;
    /**
     * A single handler instance receives every list response: the first load, refresh, load-more
     * and each reload after a deletion.
     */
    JsonArrayResponseHandler listCallback = new CollectReadResponseHandler(this);
    /**
     * Starts false, which is the mode the adapter is built with; after that only setEditing
     * changes it.
     */
    boolean editing = false;

    public VideoHistoryFragment() {
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the recycler view instead of the content argument, so a pull starts a refresh
        // only when the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.recyclerView, header);
    }

    @Override
    public void onClick(View view) {
        // R.id.all is clear-all and R.id.detele deletes the selection; clicks on any other view do
        // nothing.
        if (view.getId() != R.id.all) {
            if (view.getId() == R.id.detele) {
                // With nothing selected, delete returns before any request, toast or edit-mode
                // change.
                if (selectedIds.size() == 0) {
                    return;
                }
                // Example: selection ["12", "7"] builds "12,7," and the substring below sends
                // "12,7".
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < selectedIds.size(); ++i) {
                    builder.append(selectedIds.get(i));
                    builder.append(",");
                }

                // Ids are sent comma-separated, without the trailing comma
                String ids;
                if (this.listType == 2) {
                    ids = builder.toString();
                    API_User.ins().delectCollectList(this.tag, ids.substring(0, builder.toString().length() - 1), new CollectReadResetHandler(this));
                } else if (this.listType == 1) {
                    ids = builder.toString();
                    API_User.ins().getDeteleHisList(this.tag, ids.substring(0, builder.toString().length() - 1), new ReadHistoryResponse(this));
                } else {
                    ids = builder.toString();
                    API_User.ins().getDeteleZhui(this.tag, ids.substring(0, builder.toString().length() - 1), new ZhuiListResponse(this));
                }

                // setEditing(false) also empties selectedIds, so the id string must already be
                // built before this call.
                this.setEditing(false);
                this.editButton.setText("编辑");
                // The toast and the exit from edit mode happen as soon as the request is sent,
                // before its response arrives.
                ToastUtil.showBottomToast("删除成功");
            }
        } else if (this.listType == 2) {
            // Clear-all goes through a confirmation dialog; the callback classes send the request
            // only on confirm.
            DialogUtils.privacyDialog(this.getActivity(), true, new ClearCollectDialog(this), "确认清空全部收藏吗？");
        } else if (this.listType == 1) {
            DialogUtils.privacyDialog(this.getActivity(), true, new ClearHistoryDialog(this), "确认清空全部观看历史吗？");
        } else {
            DialogUtils.privacyDialog(this.getActivity(), true, new ClearZhuiDialog(this), "确认清空全部追更吗？");
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so setup and the first load run once per
        // fragment instance, and later calls return the same view.
        if (this.rootView == null) {
            // getArguments() is dereferenced directly, so the fragment must be created with
            // arguments set, as newInstance does.
            this.listType = this.getArguments().getInt("isCollect");
            this.rootView = inflater.inflate(R.layout.fragment_video_his, (ViewGroup) null);
            // Drops any selection left by another instance, since the list is static.
            selectedIds.clear();
            this.refreshLayout = this.rootView.findViewById(R.id.refresh_layout);
            this.refreshLayout.setBackgroundColor(this.getResources().getColor(R.color.white));
            this.refreshLayout.disableWhenHorizontalMove(true);
            this.refreshLayout.setPtrHandler(this);
            this.bottomBar = this.rootView.findViewById(R.id.line);
            this.allButton = this.rootView.findViewById(R.id.all);
            this.deleteButton = this.rootView.findViewById(R.id.detele);
            this.allButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
            this.loadMoreContainer = this.rootView.findViewById(R.id.load_more);
            this.recyclerView = this.rootView.findViewById(R.id.rv_community);
            this.recyclerView.setHasFixedSize(false);
            // 2 is View.OVER_SCROLL_NEVER, which turns off overscroll effects on the list.
            this.recyclerView.setOverScrollMode(2);
            this.loadMoreContainer.setFooterVisibility(View.GONE);
            this.loadMoreContainer.setAutoLoadMore(true);
            this.loadMoreContainer.setLoadMoreHandler(this);
            this.loadMoreContainer.setBackgroundColor(this.getResources().getColor(R.color.f6));
            this.loadMoreContainer.loadMoreFinish(true, false);
            this.emptyView = new EmptyLayout(this.getActivity(), this.recyclerView);
            this.emptyView.setLayoutBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.white));
            this.emptyView.resetState();
            this.emptyView.setRetryListener(new CollectReadRetryListener(this));
            if (this.listType == 2) {
                this.emptyView.setEmptyDrawable(R.drawable.no_collect);
                this.emptyView.setEmptyMessage("您还没有收藏内容");
            } else if (this.listType == 1) {
                this.emptyView.setEmptyDrawable(R.drawable.his_nodata);
                this.emptyView.setEmptyMessage("暂无浏览历史");
            } else {
                this.emptyView.setEmptyDrawable(R.drawable.his_nodata);
                this.emptyView.setEmptyMessage("暂无追更历史");
            }

            // The loading state is shown before the first request is issued below.
            this.emptyView.showLoading();
            // The adapter gets the same videos list the fragment holds, plus the editing flag and
            // listType, so it starts outside edit mode and knows which list it shows.
            this.adapter = new HistoryVideoAdapter(this.getActivity(), this.videos, this.editing, this.listType);
            this.layoutManager = new LinearLayoutManager(this.getActivity());
            this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.adapter);
            // The first load always requests page one and clears the selection once more after the
            // request is queued.
            if (this.listType == 2) {
                this.page = 1;
                API_User.ins().getCollectList(this.tag, this.page, 1, this.listCallback);
                selectedIds.clear();
            } else if (this.listType == 1) {
                this.page = 1;
                API_User.ins().getReadList(this.tag, this.page, 1, this.listCallback);
                selectedIds.clear();
            } else {
                this.page = 1;
                API_User.ins().getZhuiList(this.tag, this.page, 1, this.listCallback);
                selectedIds.clear();
            }
        }

        return this.rootView;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // Incremented before the request, so after the first page the next load-more asks for page
        // 2; a refresh or deletion reload sets it back to 1.
        ++this.page;
        if (this.listType == 2) {
            API_User.ins().getCollectList(this.tag, this.page, 1, this.listCallback);
        } else if (this.listType == 1) {
            API_User.ins().getReadList(this.tag, this.page, 1, this.listCallback);
        } else {
            API_User.ins().getZhuiList(this.tag, this.page, 1, this.listCallback);
        }

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Refresh always restarts from page one, however many pages were loaded; the same
        // listCallback receives the result.
        this.page = 1;
        if (this.listType == 2) {
            API_User.ins().getCollectList(this.tag, this.page, 1, this.listCallback);
        } else if (this.listType == 1) {
            API_User.ins().getReadList(this.tag, this.page, 1, this.listCallback);
        } else {
            API_User.ins().getZhuiList(this.tag, this.page, 1, this.listCallback);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores listType under the key that onCreateView reads; using this factory keeps
     * getArguments() non-null there.
     */
    public static VideoHistoryFragment newInstance(int listType) {
        VideoHistoryFragment fragment = new VideoHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isCollect", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the flag, the adapter's edit mode and the bottom bar in step; leaving edit mode also
     * empties selectedIds. Needs onCreateView to have run first, since adapter and bottomBar are
     * set there.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        this.adapter.setEditMode(editing);
        if (editing) {
            this.bottomBar.setVisibility(View.VISIBLE);
        } else {
            selectedIds.clear();
            this.bottomBar.setVisibility(View.GONE);
        }

    }

    /**
     * The edit button is supplied from outside; the delete path and the clear dialogs set its
     * text, so it must be set before they run.
     */
    public void setEditButton(TextView editButton) {
        this.editButton = editButton;
    }
}
