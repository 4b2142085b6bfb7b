/*
 * Shows watch history, favorites or a third list in two ViewPager tabs, and holds static helpers
 * that keep the history and favorites lists in PreferenceHelper as JSON. Each static getter and
 * each add or delete helper first clears the matching static list, reloads it from preferences,
 * then runs a LoadCompleteCallback synchronously from the loader's finally block, so the callback
 * runs even if parsing fails. History is stored under two parallel keys, one for models and one
 * for their ids, while favorites use one key. The activity reads isCollect from its intent to pick
 * a title and configure both fragments, and reloads an ad view on each resume.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.community.list.SmallVideoHistoryFragment;
import com.video.lizhi.community.list.VideoHistoryFragment;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ad.ADDownloadUtils;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史收藏夹
 */
public class HistoryActivity extends BaseActivity {
    /**
     * Container that the ad loaders in initAD draw into.
     */
    private FrameLayout mFlAd;
    private TextView textTitle;
    private RelativeLayout his_back;
    private TextView his_edit, his_edit_small;
    private RelativeLayout his_rel1;
    private TextView his_tab1;
    private ImageView his_line1;
    private RelativeLayout his_rel2;
    private TextView his_tab2;
    private ImageView his_line2;
    private ViewPager fragmentViewPager;
    private TabAdapter fragmentPagerAdapter;
    /**
     * The first page's fragment. It alone receives the edit button and the editing toggles.
     */
    private VideoHistoryFragment videoFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private int isCollect;//1是观看历史 2是收藏夹 其他是追更

    //存储历史记录
    static ArrayList<VideoModel> localHis = new ArrayList<>();
    /**
     * Ids stored alongside localHis under a separate key. loadHisInfo fills both lists only when
     * both stored strings are non-empty.
     */
    static ArrayList<String> localHisNsId = new ArrayList<>();
    //存储收藏记录
    static ArrayList<VideoModel> localCollect = new ArrayList<>();


    /**
     * Reloads favorites from preferences on every call, then scans linearly for a matching
     * news_id. TextUtils.equals treats two nulls as equal.
     */
    public static boolean checkCollect(String news_id) {
        ArrayList<VideoModel> collects = HistoryActivity.getLocalCollect();
        for (int i = 0; i < collects.size(); i++) {
            if (TextUtils.equals(collects.get(i).getNews_id(), news_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * news_id 视频id
     * title 标题
     * play_url 播放地址
     * news_time 封面图
     * news_type 视频类型
     * pl_id 聚合id
     */
    public static void addCollectModle(String news_id, String title, String play_url, String news_time, String news_type, String pl_id, String total_second) {


        // total_second fills the current, played and total seconds alike, and news_time is used
        // both as the single pic entry and as ver_pic.
        VideoModel videoModel = new VideoModel();
        videoModel.setCurrent(total_second);
        videoModel.setPlay_seconds(total_second);
        videoModel.setTotal_seconds(total_second);
        videoModel.setPl_id(pl_id);
        videoModel.setNews_id(news_id);
        videoModel.setTitle(title);
        videoModel.setPlay_url(play_url);
        ArrayList<String> al = new ArrayList<>();
        al.add(news_time);
        videoModel.setPic(al);
        videoModel.setVer_pic(news_time);
        videoModel.setNews_type(news_type);
        // The static list is emptied first because loadCollectInfo appends to it.
        // CollectAddCallback then runs against the freshly reloaded list.
        localCollect.clear();
        loadCollectInfo(new CollectAddCallback(news_id, videoModel));
    }

    /**
     * news_id 视频id
     * title 标题
     * play_url 播放地址
     * pic 封面图
     * news_type 视频类型
     * pl_id 聚合id
     */
    public static void addHisModle(String news_id, String title, String play_url, String pic, String news_type, String pl_id, String play_seconds, String total_second) {
        // Unlike favorites, the current and played seconds come from play_seconds, and only the
        // total comes from total_second.
        VideoModel videoModel = new VideoModel();
        videoModel.setCurrent(play_seconds);
        videoModel.setPlay_seconds(play_seconds);
        videoModel.setTotal_seconds(total_second);
        videoModel.setPl_id(pl_id);
        videoModel.setNews_id(news_id);
        videoModel.setTitle(title);
        videoModel.setPlay_url(play_url);
        ArrayList<String> al = new ArrayList<>();
        al.add(pic);
        videoModel.setPic(al);
        videoModel.setVer_pic(pic);
        videoModel.setNews_type(news_type);
        // Both parallel lists are cleared because loadHisInfo appends to them. HistoryAddCallback
        // runs after the reload.
        localHis.clear();
        localHisNsId.clear();
        loadHisInfo(new HistoryAddCallback(news_id, videoModel));
    }

    /**
     * Same reload-then-callback pattern, with the id handed to CollectRemoveCallback.
     */
    public static void deleteCollect(String news_id) {
        localCollect.clear();
        loadCollectInfo(new CollectRemoveCallback(news_id));
    }

    //加载并返回历史视频
    public static ArrayList<VideoModel> getLocalHis() {
        // Returns the shared static list itself, so callers also see later clears and reloads made
        // by the other helpers.
        localHis.clear();
        localHisNsId.clear();
        loadHisInfo(new EmptyHistoryCallback());
        return localHis;
    }


    //加载并返回收藏
    public static ArrayList<VideoModel> getLocalCollect() {
        localCollect.clear();
        loadCollectInfo(new EmptyCollectCallback());
        return localCollect;
    }

    /**
     * Run from the loaders' finally blocks on the calling thread, after the list has been refilled
     * or the load has failed.
     */
    interface LoadCompleteCallback {
        void onComlpete();
    }


    //加载历史记录
    private static void loadHisInfo(LoadCompleteCallback callback) {
        // History loads only when both the model string and the id string are non-empty. If either
        // is empty, clearHis wipes both keys, so a half-written pair is discarded. A parse failure
        // is printed and leaves the lists as far as they were filled.
        try {
            String hisInfo = PreferenceHelper.ins().getStringShareData("KEY_HIS_LOCAL", "");
            String hisInfoNsId = PreferenceHelper.ins().getStringShareData("KEY_HIS_LOCAL_NSID", "");
            if (!TextUtils.isEmpty(hisInfo) && !TextUtils.isEmpty(hisInfoNsId)) {
                List<VideoModel> is = GsonUtils.jsonToList(hisInfo, VideoModel.class);
                localHis.addAll(is);
                List<String> ids = GsonUtils.jsonToList(hisInfoNsId, String.class);
                localHisNsId.addAll(ids);
            } else {
                HistoryActivity.clearHis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (callback != null) {
                callback.onComlpete();
            }
        }
    }

    //加载收藏记录
    private static void loadCollectInfo(LoadCompleteCallback callback) {
        // Missing or empty favorites data just leaves localCollect empty. Unlike history, nothing
        // is wiped.
        try {

            String collectInfo = PreferenceHelper.ins().getStringShareData("KEY_COLLECT_LOCAL", "");
            if (!TextUtils.isEmpty(collectInfo)) {
                List<VideoModel> is = GsonUtils.jsonToList(collectInfo, VideoModel.class);
                localCollect.addAll(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (callback != null) {
                callback.onComlpete();
            }
        }

    }

    /**
     * Serializes both lists with Gson under the two history keys, committing after each write.
     * loadHisInfo reads the pair back and needs both to be non-empty.
     */
    static void saveHisInfo(ArrayList<VideoModel> localHis, ArrayList<String> localHisNsId) {
        String his = new Gson().toJson(localHis);
        PreferenceHelper.ins().storeShareStringData("KEY_HIS_LOCAL", his);
        PreferenceHelper.ins().commit();
        String his2 = new Gson().toJson(localHisNsId);
        PreferenceHelper.ins().storeShareStringData("KEY_HIS_LOCAL_NSID", his2);
        PreferenceHelper.ins().commit();
    }

    static void saveCollectInfo(ArrayList<VideoModel> localCollect) {
        String collect = new Gson().toJson(localCollect);
        PreferenceHelper.ins().storeShareStringData("KEY_COLLECT_LOCAL", collect);
        PreferenceHelper.ins().commit();
    }

    /**
     * Stores empty strings rather than removing the keys, and loadHisInfo treats empty strings as
     * no history.
     */
    public static void clearHis() {
        PreferenceHelper.ins().storeShareStringData("KEY_HIS_LOCAL", "");
        PreferenceHelper.ins().commit();
        PreferenceHelper.ins().storeShareStringData("KEY_HIS_LOCAL_NSID", "");
        PreferenceHelper.ins().commit();
    }

    public static void clearCollect() {
        PreferenceHelper.ins().storeShareStringData("KEY_COLLECT_LOCAL", "");
        PreferenceHelper.ins().commit();
    }

    /**
     * @param context
     * @tags 历史页
     */
    public static void startActivity(Context context) {
        // Always opens in history mode (1).
        Intent intent = new Intent(context, HistoryActivity.class);
        //1是观看历史 2是收藏夹
        intent.putExtra("isCollect", 1);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @tags 可以跳转历史和收藏
     */
    public static void startActivity(Context context, int isCollect) {
        Intent intent = new Intent(context, HistoryActivity.class);
        //1是观看历史 2是收藏夹
        intent.putExtra("isCollect", isCollect);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initData() {
        // Highlights the first tab, then lets HistoryPageChangeListener react to page swipes.
        select1();
        fragmentViewPager.addOnPageChangeListener(new HistoryPageChangeListener(this));
    }

    @Override
    public void initView() {
        // A missing extra defaults to 1, history.
        isCollect = getIntent().getIntExtra("isCollect", 1);
        // In light mode, dark status bar icons are set over a white bar.
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setDarkMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        mFlAd = findViewById(R.id.fl_ad);
        textTitle = findViewById(R.id.textTitle);
        // 2 gives the favorites title and 1 the history title. Any other value gives the title for
        // the third list.
        if (isCollect == 2) {
            textTitle.setText("我的收藏");
        } else if (isCollect == 1) {
            textTitle.setText("观看历史");
        } else {
            textTitle.setText("我的追更");
        }

        his_back = findViewById(R.id.his_back);
        his_edit = findViewById(R.id.his_edit);
        his_edit_small = findViewById(R.id.his_edit_small);
        his_rel1 = findViewById(R.id.his_rel1);
        his_tab1 = findViewById(R.id.his_tab1);
        his_line1 = findViewById(R.id.his_line1);
        his_rel2 = findViewById(R.id.his_rel2);
        his_tab2 = findViewById(R.id.his_tab2);
        his_line2 = findViewById(R.id.his_line2);
        fragmentViewPager = findViewById(R.id.viewpager);
        his_back.setOnClickListener(this);
        his_edit.setOnClickListener(this);
        his_edit_small.setOnClickListener(this);
        his_rel1.setOnClickListener(this);
        his_rel2.setOnClickListener(this);

        fragmentPagerAdapter = new TabAdapter(getSupportFragmentManager());
        // Page 0 receives the raw isCollect value, while page 1 only receives whether it equals 2.
        videoFragment = VideoHistoryFragment.newInstance(isCollect);
        fragments.add(videoFragment);
        fragmentPagerAdapter.addFragment(videoFragment, "");
        fragments.add(SmallVideoHistoryFragment.newInstance(isCollect == 2));
        fragmentPagerAdapter.addFragment(fragments.get(1), "");
        fragmentViewPager.setAdapter(fragmentPagerAdapter);
        videoFragment.setEditButton(his_edit);


    }

    /**
     * select1 and select2 mirror each other. The chosen tab gets the highlight color, a visible
     * underline and fake bold text. The other tab gets black text, an invisible underline and
     * normal weight.
     */
    final void select1() {
        his_tab1.setTextColor(Color.parseColor("#FE0636"));
        his_line1.setVisibility(View.VISIBLE);
        his_tab2.setTextColor(Color.parseColor("#000000"));
        his_line2.setVisibility(View.INVISIBLE);
        his_tab1.getPaint().setFakeBoldText(true);
        his_tab2.getPaint().setFakeBoldText(false);
    }

    final void select2() {
        his_tab1.setTextColor(Color.parseColor("#000000"));
        his_line1.setVisibility(View.INVISIBLE);
        his_tab2.setTextColor(Color.parseColor("#FE0636"));
        his_line2.setVisibility(View.VISIBLE);
        his_tab1.getPaint().setFakeBoldText(false);
        his_tab2.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.his_rel1:
                // Tab taps only change the pager page. select1 and select2 are not called here.
                fragmentViewPager.setCurrentItem(0);
                break;
            case R.id.his_rel2:
                fragmentViewPager.setCurrentItem(1);
                break;
            case R.id.his_back:
                finish();
                break;
            case R.id.his_edit:
                // The button's current label is the toggle state. The edit label switches the
                // button to cancel and turns editing on. Any other label switches it back and
                // turns editing off.
                if (his_edit.getText().toString().equals("编辑")) {
                    his_edit.setText("取消");
                    videoFragment.setEditing(true);
                } else {
                    his_edit.setText("编辑");
                    videoFragment.setEditing(false);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are requested again on every resume, including when the user returns to the screen.
        initAD();
    }

    private void initAD() {
        // No user ad entry, or an empty ad type, loads nothing. Type "1" uses the GDT loader and
        // any other type uses the CSJ loader.
        TvADEntry.UserBean ad = TvADEntry.loadADInfo().getUser();
        //判断如果是null不加载广告
        if (ad != null && !TextUtils.isEmpty(TvADEntry.loadADInfo().getUser().getAdtype())) {
            if (TextUtils.equals("1", ad.getAdtype())) {
                ADDownloadUtils.ins().loadDownloadGDTAD(this, mFlAd);
            } else {
                ADDownloadUtils.ins().loadDownloadCSJAD(this, mFlAd);
            }

        }
    }
}
