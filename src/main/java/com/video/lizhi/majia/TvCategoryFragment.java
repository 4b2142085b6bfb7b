/*
 * Shows one video category as a two-column grid with pull-to-refresh and automatic load-more,
 * fetching pages through API_TV's doubanlist. newInstance stores the column id and name as
 * arguments; onCreateView reads them and builds the views once, and initViews issues the first
 * request. Paging state lives in the page field: "0" means the first page, and later pages use the
 * tv_id of the last loaded item as a cursor. TvListResponseHandler updates the shared items list,
 * adapter, empty view and load-more container, while retry and refresh reset page before
 * requesting again.
 */
package com.video.lizhi.majia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.video.lizhi.adapter3.FilterTvAdapter;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.FilterTVBean;

import java.util.ArrayList;

@SuppressLint({"ValidFragment"})
public class TvCategoryFragment extends BaseFragment implements PtrHandler, LoadMoreHandler {
    FilterTvAdapter adapter;
    private String columnName;
    String columnId;
    private TextView description;
    private WrapRecyclerView placeholderRecycler;
    private View rootView;
    // Backs the grid adapter and is filled by TvListResponseHandler; item clicks and load-more
    // read it by index.
    ArrayList<FilterTVBean> items;
    JsonArrayResponseHandler listener;
    PtrClassicFrameLayout refreshLayout;
    private GridLayoutManager layoutManager;
    EmptyLayout emptyHelper;
    private ImageView icon;
    private final String TAG = "MaJiaFragment";
    WrapRecyclerView recyclerView;
    // Paging cursor sent to doubanlist; the string "0" also tells the response handler to clear
    // items first.
    String page = "0";
    LoadMoreRecycleViewContainer loadMoreContainer;

    public TvCategoryFragment() {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        this.listener = new TvListResponseHandler(this);
    }

    // Runs the library's pull-down check against the recycler view rather than the content view
    // passed in, so whether the grid can be pulled depends on the recycler view's scroll position.
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.recyclerView, header);
    }

    public void initViews() {
        this.refreshLayout = this.rootView.findViewById(R.id.refresh_layout);
        this.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        this.refreshLayout.b(true);
        this.refreshLayout.setPtrHandler(this);
        this.loadMoreContainer = this.rootView.findViewById(R.id.load_more);
        this.recyclerView = this.rootView.findViewById(R.id.rv_community);
        this.recyclerView.setHasFixedSize(false);
        this.recyclerView.setOverScrollMode(2);
        this.loadMoreContainer.a(8);
        this.loadMoreContainer.setAutoLoadMore(true);
        this.loadMoreContainer.setLoadMoreHandler(this);
        this.loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.white));
        // EmptyLayout wraps the recycler view and stays in the loading state until a successful
        // response calls showContent.
        this.emptyHelper = new EmptyLayout(getActivity(), this.recyclerView);
        this.emptyHelper.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        this.emptyHelper.showLoading();
        this.emptyHelper.setOnRetryClickListener(new RetryLoadClickListener(this));
        this.emptyHelper.setEmptyImage(R.drawable.his_nodata);
        this.emptyHelper.setEmptyText("暂无数据");
        View headerView = View.inflate(getActivity(), R.layout.cell_majia_header, null);
        this.icon = headerView.findViewById(R.id.icon);
        this.description = headerView.findViewById(R.id.des);
        // The header icon and text follow the column name; any name other than the four listed
        // falls back to the movie header.
        if (TextUtils.equals("电影", this.columnName)) {
            this.icon.setBackgroundResource(R.drawable.icon_dianying);
            this.description.setText("热门电影");
            int[] ids = {R.drawable.dianying1};
        } else if (TextUtils.equals("电视剧", this.columnName)) {
            this.icon.setBackgroundResource(R.drawable.icon_dianshiju);
            this.description.setText("热门电视剧");
            int[] ids = {R.drawable.dianshiju1};
        } else if (TextUtils.equals("综艺", this.columnName)) {
            this.icon.setBackgroundResource(R.drawable.icon_zongyi);
            this.description.setText("热门综艺");
            int[] ids = {R.drawable.zongyi2};
        } else if (TextUtils.equals("动漫", this.columnName)) {
            this.icon.setBackgroundResource(R.drawable.icon_dongman);
            this.description.setText("热门动漫");
            int[] ids = {R.drawable.dongman2};
        } else {
            this.icon.setBackgroundResource(R.drawable.icon_dianying);
            this.description.setText("热门电影");
            int[] ids = {R.drawable.dianying1, R.drawable.dianying2};
        }
        this.adapter = new FilterTvAdapter(getActivity(), this.items);
        // Two spans per row; TvSpanSizeLookup gives positions beyond the data the full width.
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
        this.layoutManager.setSpanSizeLookup(new TvSpanSizeLookup(this));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.page = "0";
        API_TV.ins().doubanlist("MaJiaFragment", this.columnId, this.page, this.listener);
        this.adapter.setOnItemClickListener(new TvItemClickListener(this));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is built once and cached, so returning to this fragment reuses the same view
        // tree and does not fetch again.
        if (this.rootView == null) {
            this.rootView = View.inflate(getActivity(), R.layout.fragment_tv_majia, null);
            // Expects the arguments set by newInstance.
            this.columnId = getArguments().getString("column_id");
            this.columnName = getArguments().getString("column_name");
            initViews();
        }
        return this.rootView;
    }

    // The next cursor is the tv_id of the last loaded item: if that item's tv_id is "812", the
    // request asks for page "812". Items must hold at least one entry here.
    @Override
    public void onLoadMore(LoadMoreContainer container) {
        ArrayList<FilterTVBean> items = this.items;
        this.page = items.get(items.size() - 1).getTv_id();
        API_TV.ins().doubanlist("MaJiaFragment", this.columnId, this.page, this.listener);
    }

    // Pull-to-refresh restarts from page "0", which makes the response handler replace the list
    // rather than append to it.
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.page = "0";
        API_TV.ins().doubanlist("MaJiaFragment", this.columnId, this.page, this.listener);
    }

    // Column id and name travel as fragment arguments so they are available again when
    // onCreateView runs.
    public static TvCategoryFragment newInstance(String columnId, String columnName) {
        TvCategoryFragment fragment = new TvCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("column_id", columnId);
        bundle.putString("column_name", columnName);
        fragment.setArguments(bundle);
        return fragment;
    }
}
