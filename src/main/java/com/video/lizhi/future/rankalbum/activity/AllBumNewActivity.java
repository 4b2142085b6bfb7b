/*
 * Shows an album as a banner pager in the list header above a list of sections, themed by colors
 * from the server. onCreate reads the album id, column name and optional news name from the
 * intent, sizes the banner and makes one request. The AllBumDataCallback for that request creates
 * the adapter and fills the screen. vp_ps holds the current banner index and is written both by
 * BannerPageListener on swipes and by the handler's timed ticks, so automatic scrolling continues
 * from wherever the user left it.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter.ThemeAdapter;
import com.video.lizhi.server.api.API_Album;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;

public class AllBumNewActivity extends BaseActivity {


    private String TAG = "AlbumDetailActivity";
    WrapRecyclerView rv_community;
    ThemeAdapter searchDateAdapter;
    ArrayList<TVSectionList> infoBeanArrayList = new ArrayList();

    private View headerView;

    TextView title;
    String column_name;
    String news_name;
    private ImageView tabar;
    private String speccial_id;
    private LinearLayout l_bg;
    View rl_root;
    ViewPager vp_bd;
    ImageView iv_back;
    ArrayList<BannerList> banner_list;
    /**
     * What code of the auto-scroll message; AllBumDataCallback and the handler use the same number
     * 10020 directly.
     */
    private final int LOAD_TIME = 10020;
    /**
     * Index of the banner shown; the handler wraps it to 0 after the last banner.
     */
    int vp_ps = 0;

    /**
     * 开启页面接口
     *
     * @param mActivity
     */
    public static void startActivity(Context mActivity, String speccial_id, String column_name) {
        Intent intent = new Intent(mActivity, AllBumNewActivity.class);
        intent.putExtra("speccial_id", speccial_id);
        intent.putExtra("column_name", column_name);
        mActivity.startActivity(intent);
    }

    /**
     * 开启页面接口
     *
     * @param mActivity
     */
    public static void startActivity(Context mActivity, String speccial_id, String column_name, String none_name) {
        // Same as the three-argument form plus news_name, which the callback passes to
        // ThemeAdapter.
        Intent intent = new Intent(mActivity, AllBumNewActivity.class);
        intent.putExtra("speccial_id", speccial_id);
        intent.putExtra("column_name", column_name);
        intent.putExtra("news_name", none_name);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this);

        setContentView(R.layout.activity_album_new);

        l_bg = findViewById(R.id.l_bg);
        tabar = findViewById(R.id.tabar);
        tabar.getLayoutParams().height = AppUtils.getStatusBarHeight(this);

        headerView = View.inflate(this, R.layout.activity_album_header, null);
        speccial_id = getIntent().getStringExtra("speccial_id");
        column_name = getIntent().getStringExtra("column_name");
        // Null when launched through the three-argument startActivity, since getStringExtra
        // returns null for a missing extra.
        news_name = getIntent().getStringExtra("news_name");
        title = findViewById(R.id.title);
        vp_bd = headerView.findViewById(R.id.iv_header_bg);
        rl_root = findViewById(R.id.rl_root);
        iv_back = findViewById(R.id.iv_back);
        rv_community = findViewById(R.id.rv_community);


        vp_bd.getLayoutParams().width = AppUtils.getScreenWidth();
        // Keeps banners at a 375:150 ratio of the screen width, e.g. 1080 * 150 / 375 = 432 px on
        // a 1080 px screen.
        vp_bd.getLayoutParams().height = AppUtils.getScreenWidth() * 150 / 375;
        rv_community.addHeaderView(headerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        rv_community.setLayoutManager(layoutManager);

        vp_bd.addOnPageChangeListener(new BannerPageListener(this));

        iv_back.setOnClickListener(new AllBumCloseListener(this));
        API_Album.ins().getNewAlbumDetail(TAG, speccial_id, new AllBumDataCallback(this));


    }


    /**
     * Created at construction on the thread that builds the activity; its ticks stop rescheduling
     * once the activity is finishing.
     */
    final Handler handler = new BannerAutoScrollHandler(this);


}
