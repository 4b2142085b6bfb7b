/*
 * Shows one album as a paged news list under a header with its picture, title and description,
 * inside pull-to-refresh and auto load-more containers. onCreate reads the album id and column
 * name from the intent, sizes and wires the views and requests page 1. Refresh, load-more and the
 * empty view's retry button all send the same album request with the shared pager field to one
 * AlbumDetailDataCallback. That callback reads pager to decide whether to replace the list or
 * append to it.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.DensityUtil;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter.NewsAdapter;
import com.video.lizhi.server.api.API_Album;
import com.video.lizhi.server.entry.AlbumDetailEntry;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;

public class AlbumDetailActivity extends BaseActivity implements PtrHandler, LoadMoreHandler {


    String TAG = "AlbumDetailActivity";
    private RelativeLayout headerContainer, card;
    PtrClassicFrameLayout refresh_layout;
    ImageView image;
    WrapRecyclerView recyclerView;
    LoadMoreRecycleViewContainer load_more;
    TextView desc;
    EmptyLayout emptyLayout;
    LinearLayout l_bg;
    NewsAdapter searchDateAdapter;
    String column_name;
    /**
     * Backing list handed to NewsAdapter; AlbumDetailDataCallback clears or appends to it in place
     * and then notifies the adapter.
     */
    ArrayList<AlbumDetailEntry.NewsInfoBean> infoBeanArrayList = new ArrayList();
    private ArrayList<RankInfo.Lists> search_list = new ArrayList<>();
    private View headerView;
    TextView title;
    private ImageView tabar, zhezhao;
    /**
     * Lets the callback log the album click event only for the first parsed response of this
     * activity.
     */
    boolean isFirst = true;
    /**
     * Page of the latest request: reset to 1 on create, refresh and retry, incremented by
     * load-more, and compared with the server page count in the callback.
     */
    int pager = 1;

    String speccial_id;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // Checks the recycler view rather than the passed content view, so a pull starts a refresh
        // only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, recyclerView, view1);
    }


    /**
     * 开启页面接口
     *
     * @param mActivity
     */
    public static void startActivity(Context mActivity, String speccial_id, String column_name) {
        Intent intent = new Intent(mActivity, AlbumDetailActivity.class);
        intent.putExtra("speccial_id", speccial_id);
        intent.putExtra("column_name", column_name);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this);
        setContentView(R.layout.activity_album);

        l_bg = findViewById(R.id.l_bg);
        tabar = findViewById(R.id.tabar);
        tabar.getLayoutParams().height = AppUtils.getStatusBarHeight(this);

        recyclerView = findViewById(R.id.rv_community);
        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setBackgroundColor(getResources().getColor(R.color.white));
        refresh_layout.disableWhenHorizontalMove(true);
        refresh_layout.setPtrHandler(this);

        headerView = View.inflate(this, R.layout.cell_album_headerview, null);
        recyclerView.addHeaderView(headerView);
        speccial_id = getIntent().getStringExtra("speccial_id");
        column_name = getIntent().getStringExtra("column_name");

        zhezhao = headerView.findViewById(R.id.zhezhao);
        image = headerView.findViewById(R.id.image);
        title = findViewById(R.id.title);
        desc = headerView.findViewById(R.id.desc);

        zhezhao.getLayoutParams().width = AppUtils.getScreenWidth();
        // Keeps the header picture and its overlay at a 750:360 ratio of the screen width; on a
        // 1080 px screen, 1080 * 360 / 750 = 518 after integer division.
        zhezhao.getLayoutParams().height = AppUtils.getScreenWidth() * 360 / 750;

        image.getLayoutParams().width = AppUtils.getScreenWidth();
        image.getLayoutParams().height = AppUtils.getScreenWidth() * 360 / 750;

        headerContainer = headerView.findViewById(R.id.ll);
        card = headerView.findViewById(R.id.card);

        headerContainer.getLayoutParams().width = AppUtils.getScreenWidth();
        card.getLayoutParams().width = AppUtils.getScreenWidth() - DensityUtil.dip2px(this, 25);

        load_more = findViewById(R.id.load_more);
        recyclerView.setHasFixedSize(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        emptyLayout = new EmptyLayout(this, recyclerView);
        emptyLayout.setBgColor(ContextCompat.getColor(this, R.color.white));
        // Shows the loading state until the first response arrives; the callback then hides it or
        // switches to the empty state.
        emptyLayout.showLoading();
        emptyLayout.setErrorButtonClickListener(new AlbumRetryListener(this));

        emptyLayout.setEmptyDrawable(R.drawable.his_nodata);
        emptyLayout.setEmptyMessage("暂无专题");


        load_more.setFooterVisibility(View.GONE);
        //自动加载(scrollbottom)
        load_more.setAutoLoadMore(true);
        load_more.setLoadMoreHandler(this);
        load_more.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        searchDateAdapter = new NewsAdapter(this, infoBeanArrayList);
        recyclerView.setAdapter(searchDateAdapter);
        // Page 1 makes the callback clear the list and reset the load-more state before adding
        // results.
        pager = 1;
        API_Album.ins().getAlbumDetail(TAG, pager, speccial_id, dataCallBack);
        findViewById(R.id.back).setOnClickListener(new AlbumCloseListener(this));



        recyclerView.setOnScrollYListener(new AlbumScrollListener(this));
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Increments before requesting, so the callback sees the page just asked for when it
        // compares with the page count.
        pager++;
        API_Album.ins().getAlbumDetail(TAG, pager, speccial_id, dataCallBack);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Resetting to 1 makes the response replace the list rather than append to it.
        pager = 1;
        API_Album.ins().getAlbumDetail(TAG, pager, speccial_id, dataCallBack);

    }


    /**
     * Created by the field initializer during construction, so it already exists when onCreate
     * issues the first request.
     */
    JsonResponseHandler dataCallBack = new AlbumDetailDataCallback(this);
}
