/*
 * Shows a grid of videos for one section, filled either from a list passed in the Intent or from
 * pages fetched by section id. initView reads the extras and picks a layout: style "1", "2" or "6"
 * gets three columns with VideoThemeStyleAdapter2, and any other style gets two columns with
 * VideoThemeSimpleAdapter. Both adapters read the shared mVideoThmeStyleModels list. With a
 * section id, the first request asks for page 1, and each load-more raises page and reuses the
 * same ThemeListCallback. Without one, the whole list comes from the Intent and paging ends at
 * once.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.VideoThemeSimpleAdapter;
import com.video.lizhi.adapter3.VideoThemeStyleAdapter2;
import com.video.lizhi.server.api.API_GameVideo;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;

public class TVHotActivity extends BaseActivity implements LoadMoreHandler {
    private String TAG = "SearchItemDateActivity";
    RecyclerView.Adapter videoRootThreeItemAdapter;
    WrapRecyclerView rv_community;
    LoadMoreRecycleViewContainer load_more;
    ArrayList<VideoThmeStyleModel> mVideoThmeStyleModels = new ArrayList<>();
    String style;
    private String sectionid;
    /**
     * One callback instance serves the first request and every load-more request for this section.
     */
    HttpCallback stringResponseCallback = new ThemeListCallback(this);
    /**
     * Starts at 1 for the first request. onLoadMore increments it before fetching, so the first
     * scroll-triggered request asks for page 2.
     */
    int page = 1;

    /**
     * Puts four extras and no "sectionid", so an activity started here takes the local-list branch
     * in initView and makes no request.
     */
    public static void startTVHotActivity(Context context, TVSectionList mTVSectionList, String titleName,String column_name,String style) {
        Intent intent = new Intent(context, TVHotActivity.class);
        intent.putExtra("mTVSectionList", mTVSectionList);
        intent.putExtra("titleName", titleName);
        intent.putExtra("column_name", column_name);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_item_layout;
    }

    @Override
    public void initView() {
        sectionid = getIntent().getStringExtra("sectionid");
        String titleName = getIntent().getStringExtra("titleName");
        String column_name = getIntent().getStringExtra("column_name");
        style = getIntent().getStringExtra("style");
        TVSectionList mTVSectionList = (TVSectionList) getIntent().getSerializableExtra("mTVSectionList");
        ((TextView) findViewById(R.id.tv_title)).setText(titleName);
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setLightMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        rv_community = findViewById(R.id.rv_community);
        load_more = findViewById(R.id.load_more);
        load_more.useDefaultFooter(8);
        load_more.setAutoLoadMore(true);
        load_more.setLoadMoreHandler(this);
        load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        findViewById(R.id.title_bar).setOnClickListener(this);
        GridLayoutManager gridLayoutManager;
        // TextUtils.equals accepts null, so a missing style falls to the two-column branch.
        if(TextUtils.equals("1",style)||TextUtils.equals("2",style)||TextUtils.equals("6",style)) {
            gridLayoutManager = new GridLayoutManager(this, 3);
        }else{
            gridLayoutManager = new GridLayoutManager(this, 2);
        }
        gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        rv_community.setLayoutManager(gridLayoutManager);
        // Uses the same style test as the column choice above, so the style adapter always pairs
        // with three columns and the simple adapter with two.
        if(TextUtils.equals("1",style)||TextUtils.equals("2",style)||TextUtils.equals("6",style)) {
            videoRootThreeItemAdapter = new VideoThemeStyleAdapter2(this, mVideoThmeStyleModels,column_name,titleName);
        }else{
            videoRootThreeItemAdapter=new VideoThemeSimpleAdapter(this, mVideoThmeStyleModels,column_name,titleName);
        }
        rv_community.setAdapter(videoRootThreeItemAdapter);
        // An empty or missing sectionid requires the mTVSectionList extra, because its tv_list is
        // copied straight into the adapter's backing list.
        if (TextUtils.isEmpty(sectionid)) {
            mVideoThmeStyleModels.clear();
            mVideoThmeStyleModels.addAll(mTVSectionList.getTv_list());
            videoRootThreeItemAdapter.notifyDataSetChanged();
        } else {
            API_GameVideo.ins().getHotTVList(TAG, page, sectionid, stringResponseCallback);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar:
                if (!isFinishing()) {
                    finish();
                }
                break;

        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // The page is raised in both branches, but only the network branch sends it.
        page++;
        if (TextUtils.isEmpty(sectionid)) {
            // Reports that nothing more is coming, so the container stops asking for more pages on
            // this local list.
            load_more.loadMoreFinish(false, false);
            videoRootThreeItemAdapter.notifyDataSetChanged();
        } else {
            API_GameVideo.ins().getHotTVList(TAG, page, sectionid, stringResponseCallback);
        }
    }
}
