/*
 * Shows a ranking screen: a horizontal row of categories taken from the TvDetailSignBean passed in
 * the intent, and a vertical list of ranked entries below it. startActivity packs news_id, the
 * bean and the selected index. initView reads them back and takes the selected category's
 * list_name as key. It then requests getCatRankList with the key minus its last character, and the
 * reply goes to dataCallBack. The share button appends that name and news_id to the bean's share
 * URL. Load-more is switched off and onLoadMore does nothing.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.nextjoy.library.widget.refresh.PtrClassicFrameLayout;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.nextjoy.library.widget.refresh.PtrContentChecker;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.server.entry.ShareInfo;
import com.video.lizhi.server.entry.TvDetailSignBean;
import com.video.lizhi.adapter3.CatSignAdapter;
import com.video.lizhi.adapter3.RankAdapter;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoToplistActivity extends BaseActivity implements LoadMoreHandler, PtrHandler, View.OnClickListener {
    private ImageView iv_back;
    private ImageView iv_share;
    private LoadMoreRecycleViewContainer load_more;
    private RecyclerView rv_toplist;
    private WrapRecyclerView rv_community;
    private ImageView imTitle;
    PtrClassicFrameLayout refresh_layout;
    CatSignAdapter tvTopListAdapter;
    RankAdapter searchDateAdapter;
    EmptyLayout emptyLayout;
    String TAG = "VideoToplistActivity";
    String news_id;
    int checkPosition;
    /**
     * initView replaces this with the bean's catlist, so it is not always the empty list created
     * here and can be null.
     */
    List<TvDetailSignBean.CatListBean> tab_ads_name = new ArrayList();
    List<RankInfo.Lists> search_list = new ArrayList();
    /**
     * Holds the selected category's list_name. It stays "" when no bean, or an empty catlist, was
     * passed; then no request is sent and the empty view is shown.
     */
    String key = "";
    private TvDetailSignBean signBean;
    /**
     * Keeps the query parameters from being appended twice, because the changed URL is written
     * back into the bean's ShareInfo.
     */
    private boolean isAddParameter = false;
    private ShareInfo shareInfo = null;

    /**
     * The first load and every refresh send their replies to this one handler.
     */
    HttpCallback dataCallBack=new ToplistSearchHandler(this);
    public static void startActivity(Context context, String str, int i2, TvDetailSignBean tvDetailSignBean) {
        Intent intent = new Intent(context, VideoToplistActivity.class);
        intent.putExtra("news_id", str);
        intent.putExtra("sign_bean", tvDetailSignBean);
        intent.putExtra("checkposition", i2);
        intent.addFlags(32768);
        context.startActivity(intent);
    }

    private void initButtomAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rv_community.setLayoutManager(linearLayoutManager);
        // The key is passed as a value here, so the adapter keeps the key from the moment it was
        // created.
        this.searchDateAdapter = new RankAdapter(this, this.search_list, this.key);
        this.rv_community.setAdapter(this.searchDateAdapter);
    }

    private void initTopAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rv_toplist.setLayoutManager(linearLayoutManager);
        this.tvTopListAdapter = new CatSignAdapter(this, this.tab_ads_name);
        // The index from the intent picks the highlighted tab, matching the category used for key.
        this.tvTopListAdapter.setSelectedIndex(this.checkPosition);
        this.rv_toplist.setAdapter(this.tvTopListAdapter);
        this.tvTopListAdapter.setOnItemClickListener(new CatListClickListener(this)
        );
    }


    @Override // com.nextjoy.library.widget.refresh.PtrHandler
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // The decision to allow a pull-down is handed to PtrContentChecker, with rv_community as
        // the content to check.
        return PtrContentChecker.canPullDown(ptrFrameLayout, this.rv_community, view2);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this, false);
        // imTitle is assigned only in initView, so this needs initView to have run. Below API 19
        // the spacer collapses to 1 px; from 19 on it matches the status bar height, so content
        // starts below the transparent bar.
        if (Build.VERSION.SDK_INT < 19) {
            this.imTitle.getLayoutParams().height = 1;
        } else {
            this.imTitle.getLayoutParams().height = AppUtils.getStatusBarHeight(this);
        }
    }

    @Override
    public void initView() {
        super.initView();
        this.news_id = getIntent().getStringExtra("news_id");
        this.checkPosition = getIntent().getIntExtra("checkposition", 0);
        // The bean is read back with getSerializableExtra, matching the putExtra in startActivity.
        this.signBean = (TvDetailSignBean) getIntent().getSerializableExtra("sign_bean");
        this.refresh_layout = findViewById(R.id.refresh_layout);
        this.refresh_layout.disableWhenHorizontalMove(true);
        this.refresh_layout.setPtrHandler(this);
        this.load_more = findViewById(R.id.load_more);
        this.load_more.loadMoreFinish(false, false);
        this.rv_toplist = findViewById(R.id.rv_toplist);
        this.iv_share = findViewById(R.id.iv_share);
        this.iv_back = findViewById(R.id.iv_back);
        this.rv_community = findViewById(R.id.rv_community);
        this.iv_share.setOnClickListener(this);
        this.iv_back.setOnClickListener(this);
        TvDetailSignBean tvDetailSignBean = this.signBean;
        if (tvDetailSignBean != null) {
            this.tab_ads_name = tvDetailSignBean.getCatlist();
            this.shareInfo = this.signBean.getShare_info();
            List<TvDetailSignBean.CatListBean> list = this.tab_ads_name;
            if (list != null && list.size() > 0) {
                // checkPosition must be a valid index into catlist; an index at or past its size
                // throws here.
                this.key = this.tab_ads_name.get(this.checkPosition).getList_name();
            }
            ShareInfo shareInfo = this.shareInfo;
            // The share button becomes visible only when the bean carries a non-empty share URL.
            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShare_url())) {
                this.iv_share.setVisibility(View.VISIBLE);
            }
        }
        this.emptyLayout = new EmptyLayout(this, this.rv_community);
        this.emptyLayout.setBgColor(ContextCompat.getColor(this, R.color.white));
        this.emptyLayout.showLoading();
        this.emptyLayout.setEmptyImage(R.drawable.his_nodata);
        this.emptyLayout.setEmptyText("暂无数据");
        this.emptyLayout.setOnRetryListener(new CatRankClickListener(this));
        if (this.tab_ads_name != null && this.tab_ads_name.size() > 0) {
            this.emptyLayout.showLoading();
            if (!TextUtils.isEmpty(this.key)) {
                // The last character of the key is dropped: a key "ABC" is sent as "AB". A
                // one-character key is sent as "".
                API_TV.ins().getCatRankList(this.TAG, this.news_id, this.key.substring(0, this.key.length() - 1), this.dataCallBack);
            }
        }
        // This also runs when no bean was passed, so the screen shows "暂无数据" without sending any
        // request.
        if (TextUtils.isEmpty(this.key)) {
            this.emptyLayout.showEmpty();
        }
        this.imTitle = findViewById(R.id.im_title);
        initTopAdapter();
        initButtomAdapter();
    }

    @Override // com.nextjoy.library.widget.loadmore.LoadMoreHandler
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share && this.signBean.getShare_info() != null) {
            this.signBean.getShare_info().setNews_id(this.news_id);
            if (!TextUtils.isEmpty(this.key) && !TextUtils.isEmpty(this.signBean.getShare_info().getShare_url())) {
                // Only the first tap changes the link. The trimmed key goes in as name and the id
                // as news_id, so a base URL u becomes u?name=AB&news_id=N. Uri.decode then turns
                // percent escapes back into plain characters before the URL is stored.
                if (!this.isAddParameter) {
                    this.isAddParameter = true;
                    Uri.Builder buildUpon = Uri.parse(this.signBean.getShare_info().getShare_url()).buildUpon();
                    buildUpon.appendQueryParameter("name", this.key.substring(0, this.key.length() - 1));
                    buildUpon.appendQueryParameter("news_id", this.news_id);
                    this.signBean.getShare_info().setShare_url(Uri.decode(buildUpon.toString()));
                }
            }
            HashMap hashMap2 = new HashMap();
            // The "" + prefix turns a null id into the text "null" in the log map.
            hashMap2.put("news_id", "" + this.signBean.getShare_info().getNews_id());
            UMUpLog.upLog(this, "click_catlist_share", hashMap2);
            AppUtils.share(this, this.signBean.getShare_info(), false, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // com.nextjoy.library.widget.refresh.PtrHandler
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Refresh sends the same request as the first load, with the same trimmed key. With an
        // empty key nothing is sent and the pull ends at once.
        if (!TextUtils.isEmpty(this.key)) {
            API_TV.ins().getCatRankList(this.TAG, this.news_id, this.key.substring(0, this.key.length() - 1), this.dataCallBack);
        } else {
            this.refresh_layout.refreshComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_toplist;
    }
}
