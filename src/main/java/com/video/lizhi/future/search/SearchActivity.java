/*
 * Hosts the search screen: an input field, a suggestion list (searchHot, shown through
 * HotSearchAdapter), a home fragment with history and hot terms, a results fragment and an ad
 * slot. Callers open it through statrt, whose extra becomes the input hint. getSearchHotList
 * requests associated terms for a keyword. An IME search action, a suggestion tap or setSearchDate
 * all end in doSearch, which records the term in SearchHomFragment's history, shows the results
 * root, asks SearchDateFragment to search, hides the suggestion panel and reloads the ad. The
 * helper listeners in this package hold this activity and read its package-visible fields
 * directly.
 */
package com.video.lizhi.future.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.HotSearchAdapter;
import com.video.lizhi.server.api.API_Search;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.net.ServerAddressManager;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.SoftKeyboardUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.ad.ADSearchUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends BaseActivity {

    ImageView ib_clear;
    /**
     * Package-visible so ClearHotClickListener can hide it; doSearch hides it as well.
     */
    View cd_search_hot;
    private RelativeLayout ll_title;
    private ImageButton ib_clear_hot;
    /**
     * Container of the results fragment, made visible by doSearch.
     */
    View rlSearchDateFmRoot;
    private View rlSearchFmRoot;
    private WrapRecyclerView wl_ls;
    EditText et_search;
    /**
     * Backs searchHotAdapter; SearchHotClickListener reads terms from it by adapter position, so
     * its order must match what the adapter shows.
     */
    ArrayList<String> searchHot = new ArrayList<>();
    HotSearchAdapter searchHotAdapter;
    /**
     * Set to false by doSearch once a search has run.
     */
    boolean isShow = true;
    private TvADEntry.SearchBean searchBean;
    private ViewGroup adContainer;
    private SearchDateFragment searchdatefragment;
    private SearchHomFragment searchhomfragment;

    /**
     * Last keyword passed to getSearchHotList; it starts empty, so a request for an empty keyword
     * is skipped.
     */
    String keyword = "";

    /**
     * Puts preName in the "searchString" extra, which initView shows as the input hint;
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context.
     */
    public static void statrt(Context context, String preName) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("searchString", preName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void initData() {
        // The editor listener handles the keyboard search action; the watcher receives every text
        // change.
        et_search.setOnEditorActionListener(new SearchEditorActionListener(this));
        et_search.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void initView() {
        Log.e("SearchActivity", ServerAddressManager.DEFAULT_BASE_ADDRESS);
        //状态栏设置为白色
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setStatusBarLightMode(this, true);
            AppUtils.setStatusBarWhite(this);
        }
        // Applied as the hint further down, only when non-empty.
        String preName = getIntent().getStringExtra("searchString");
        adContainer = findViewById(R.id.fl_ad);
        wl_ls = findViewById(R.id.wl_ls);
        wl_ls.setLayoutManager(new LinearLayoutManager(this));
        cd_search_hot = findViewById(R.id.cd_search_hot);
        ll_title = findViewById(R.id.ll_title);
        et_search = findViewById(R.id.et_search);
        ib_clear_hot = findViewById(R.id.ib_clear_hot);
        ImageView ivSearchBg = findViewById(R.id.iv_serch_bg);
        ib_clear = findViewById(R.id.ib_clear);
        if (AppUtils.isDarkMode(this)) {
            ib_clear.setImageResource(R.drawable.ic_search_clear_w);
            ivSearchBg.setImageResource(R.drawable.ic_search_w);
            ib_clear_hot.setImageResource(R.drawable.ic_search_clear_w);
        } else {
            ib_clear.setImageResource(R.drawable.ic_search_clear);
            ib_clear_hot.setImageResource(R.drawable.ic_search_clear);
            ivSearchBg.setImageResource(R.drawable.ic_search);
        }
        ib_clear.setOnClickListener(this);
        // ib_clear_hot is registered again at the end of this method; a View keeps one click
        // listener, so ClearHotClickListener replaces this activity for it.
        ib_clear_hot.setOnClickListener(this);
        findViewById(R.id.tv_fnish).setOnClickListener(this);

        rlSearchFmRoot = findViewById(R.id.rl_search_fm_root);
        rlSearchDateFmRoot = findViewById(R.id.rl_search_date_fm_root);

        // Both fragments come from the layout and are looked up by id; doSearch calls into both
        // without a null check.
        searchhomfragment = (SearchHomFragment) getSupportFragmentManager().
                findFragmentById(R.id.searchhomfragment);
        searchdatefragment = (SearchDateFragment) getSupportFragmentManager().
                findFragmentById(R.id.searchdatefragment);

        // First ad load; doSearch calls loadAd again after each search.
        loadAd();

        // The header spans the screen width with a 750:420 aspect; on a 1080 px wide screen the
        // height is 1080 * 420 / 750 = 604 after integer division.
        ll_title.getLayoutParams().width = AppUtils.getScreenWidth();
        ll_title.getLayoutParams().height = AppUtils.getScreenWidth() * 420 / 750;
        if (!TextUtils.isEmpty(preName)) {
            setSearchContentHint(preName);
        }
        // Tapping a suggestion at position pos searches searchHot.get(pos).
        searchHotAdapter = new HotSearchAdapter(this, searchHot, new SearchHotClickListener(this));
        wl_ls.setAdapter(searchHotAdapter);
        ib_clear_hot.setOnClickListener(new ClearHotClickListener(this));
        setSwipeBackEnable(false);
    }

    /**
     * Empty input is ignored. The term is written back to the field with the cursor at its end,
     * focus and keyboard are dropped, and a search_proceed event carries the term.
     */
    final void doSearch(String inputName) {
        if (TextUtils.isEmpty(inputName)) return;
        et_search.setText(inputName);
        et_search.setSelection(inputName.length());
        et_search.clearFocus();
        SoftKeyboardUtil.hideSoftKeyboard(et_search);
        HashMap<String, String> map = new HashMap<>();
        map.put("search_title", inputName);
        UMUpLog.upLog(this, "search_proceed", map);
        AppLogger.d("MobclickAgent.onEvent--------" + "search_proceed");
        // If recording history throws, finish() is requested, but this call still goes on to run
        // the search below.
        try {
            searchhomfragment.addHistory(inputName);
        } catch (Exception exception) {
            finish();
        }
        // The results root is shown before the search starts; the suggestion panel is then hidden
        // and isShow cleared.
        rlSearchDateFmRoot.setVisibility(View.VISIBLE);
        searchdatefragment.search(inputName);
        cd_search_hot.setVisibility(View.GONE);
        isShow = false;
        loadAd();
    }

    /**
     * Requests associated terms unless keyName equals the last requested keyword; two calls with
     * "ab" send one request. keyword is updated before the response arrives, so the same text is
     * not requested again whatever the outcome.
     */
    final void getSearchHotList(String keyName) {
        if (TextUtils.equals(keyName, keyword)) return;
        keyword = keyName;
        API_Search.ins().getAssociateList("", keyName, new SearchActivityHotCallback(this, keyName));
    }

    /**
     * adtype "1" loads through loadUserGDTAD and any other non-empty adtype through loadUserCSJAD;
     * a null bean or empty adtype loads nothing.
     */
    private void loadAd() {
        searchBean = TvADEntry.loadADInfo().getSearch();
        if (searchBean != null && !TextUtils.isEmpty(searchBean.getAdtype())) {
            if (TextUtils.equals("1", searchBean.getAdtype())) {
                ADSearchUtils.ins().loadUserGDTAD(this, adContainer);
            } else {
                ADSearchUtils.ins().loadUserCSJAD(this, adContainer);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clearing the field sets empty text, which the text watcher also receives.
        switch (view.getId()) {
            case R.id.ib_clear:
                et_search.setText("");
                break;
            case R.id.tv_fnish:
                // The isFinishing guard avoids a second finish() on repeated taps.
                if (!isFinishing())
                    finish();
                break;
        }
    }

    /**
     * Shows targetView and slides its translationY from currentY to targetY over 300 ms with a
     * decelerating curve. Only a slide that starts at 0 gets a HideViewListener bound to
     * targetView.
     */
    final void showScrollAnimation(View targetView, int currentY, int targetY) {
        targetView.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(targetView, "translationY", currentY, targetY);
        objectAnimator.setDuration(300);
        // 将动画添加到动画集合中
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator);
        // 播放动画
        animatorSet.start();
        if (currentY == 0) {
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.addListener(new HideViewListener(this, targetView));
        } else {
            objectAnimator.setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * No-op until initView has bound et_search.
     */
    public void setSearchContentHint(String hintContent) {
        if (null != et_search) {
            et_search.setHint(hintContent);
            et_search.clearFocus();
        }
    }

    /**
     * doSearch sets the same text again; when dateString is empty it returns early, leaving the
     * field empty with no search.
     */
    public void setSearchDate(String dateString) {
        et_search.setText(dateString);
        doSearch(dateString);
    }

}
