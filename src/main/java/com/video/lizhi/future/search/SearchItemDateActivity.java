/*
 * Lists videos matching one filter, passed as a param and value pair, in a three-column grid with
 * automatic load-more. startSearchItemDateActivity puts both strings in the intent; initView turns
 * them into a one-entry filter map, sends the first request, titles the screen with value and sets
 * up the grid. Each load-more reuses the same map and callback with the next page number.
 * Responses go to SearchItemResponseCallback, which holds this activity.
 */
package com.video.lizhi.future.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.VideoThemeStyleAdapter2;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchItemDateActivity extends BaseActivity implements com.nextjoy.library.widget.loadmore.LoadMoreHandler {

    LoadMoreRecycleViewContainer load_more;
    VideoThemeStyleAdapter2 videoRootThreeItemAdapter;
    /**
     * List handed to the adapter in initView.
     */
    ArrayList<VideoThmeStyleModel> mVideoThmeStyleModels = new ArrayList<>();
    WrapRecyclerView rv_community;
    private String param;
    private String value;
    private String TAG = "SearchItemDateActivity";
    /**
     * Shared by the first request and every load-more request.
     */
    HttpCallback stringResponseCallback = new SearchItemResponseCallback(this);
    /**
     * Page counter for onLoadMore; starts at 1.
     */
    int page = 1;
    private HashMap<String, String> filterMap;

    public static void startSearchItemDateActivity(Context context, String param, String value) {
        Intent intent = new Intent(context, SearchItemDateActivity.class);
        intent.putExtra("param", param);
        intent.putExtra("value", value);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_item_layout;
    }

    @Override
    public void initView() {
        param = getIntent().getStringExtra("param");
        value = getIntent().getStringExtra("value");
        filterMap = new HashMap<String, String>();
        filterMap.put(param,value);
        // The first request is sent with page 0, before the grid and adapter are set up below.
        API_GameVideo.ins().getFilterTVList(TAG,filterMap,0,stringResponseCallback);
        ((TextView) findViewById(R.id.tv_title)).setText(value);
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setStatusBarLightMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        rv_community = findViewById(R.id.rv_community);
        load_more = findViewById(R.id.load_more);
        // The footer is hidden; load-more fires automatically and calls onLoadMore on this
        // activity.
        load_more.setFooterVisibility(View.GONE);
        load_more.setAutoLoadMore(true);
        load_more.setLoadMoreHandler(this);
        load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        findViewById(R.id.title_bar).setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_community.setLayoutManager(gridLayoutManager);
        // SearchItemSpanSizeLookup decides how many of the three columns each position takes.
        gridLayoutManager.setSpanSizeLookup(new SearchItemSpanSizeLookup(this));
        videoRootThreeItemAdapter = new VideoThemeStyleAdapter2(this, mVideoThmeStyleModels, "", "");
        rv_community.setAdapter(videoRootThreeItemAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the title bar is handled; it finishes the screen once.
        switch (view.getId()) {
            case R.id.title_bar:
                if (!isFinishing())
                    finish();
                break;
        }
    }

    @Override
    public void onLoadMore(com.nextjoy.library.widget.loadmore.LoadMoreContainer loadMoreContainer) {
        // page is incremented before the request, so successive calls ask for pages 2, 3 and so
        // on.
        page++;
        API_GameVideo.ins().getFilterTVList(TAG,filterMap,page,stringResponseCallback);
    }

}
