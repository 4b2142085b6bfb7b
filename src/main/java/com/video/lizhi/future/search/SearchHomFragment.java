/*
 * Builds the search home area: history chips, hot terms in a horizontal tag list and a banner
 * pager, and a bottom ad driven by a TXVodPlayer. History lives in memory as historyList and in
 * the "video_seeklist" preference as terms each followed by ☆; refreshHistory loads it once at
 * view creation, and SearchActivity calls addHistory on every search. The hot list is requested
 * once with a callback bound to this fragment, and both hot adapters share one list. The player is
 * created once, paused and resumed with the fragment, and stopped and released in onDestroy.
 */
package com.video.lizhi.future.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.tencent.rtmp.TXVodPlayer;
import com.video.lizhi.R;
import com.video.lizhi.future.search.adapter.SearchPagerAdapter;
import com.video.lizhi.future.search.adapter.TagAdapter;
import com.video.lizhi.server.api.API_Search;
import com.video.lizhi.server.entry.SearchHotItem;
import com.video.lizhi.utils.DetilUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.views.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchHomFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created once in loadHotContent and driven by the lifecycle methods below.
     */
    private TXVodPlayer player;
    private View rootView;
    private String TAG = "SearchHomFragment";
    View moreButton;
    TagAdapter hotAdapter;
    private WrapRecyclerView hotRecyclerView;
    private View historyTitleView;
    /**
     * Newest term first, matching the order written to storage.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    FlowLayout historyFlowLayout;
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Shared by the tag adapter and the banner adapter.
     */
    ArrayList<SearchHotItem> hotItems = new ArrayList<>();
    HttpCallback responseCallback = new SearchHomHotCallback(this);
    ViewPager bannerPager;
    SearchPagerAdapter bannerAdapter;
    RelativeLayout historyLayout;
    /**
     * Scratch string for building the stored history; reset to empty after each write.
     */
    private String historyBuffer = "";
    private boolean historyChanged = false;

    private void loadHotContent() {
        // Both adapters wrap the same hotItems list, so tags and banner show the same items.
        bannerAdapter = new SearchPagerAdapter(getActivity(), hotItems, new HotTermClickListener(this));
        hotAdapter = new TagAdapter(getActivity(), hotItems, new HomTabSelectedBridge(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecyclerView.setLayoutManager(linearLayoutManager);
        hotRecyclerView.setAdapter(hotAdapter);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(new SearchHomPageChangeListener(this));
        // Hot terms are requested with responseCallback, a SearchHomHotCallback bound to this
        // fragment.
        API_Search.ins().getHotList(TAG, responseCallback);
        View mTXCloudVideoView = rootView.findViewById(R.id.rl_detil_bom_ad);
        View mTXCloudRlLayout = rootView.findViewById(R.id.rl_video_bottom);
        // The player is kept across calls and released only in onDestroy.
        if (player == null) {
            player = new TXVodPlayer(getActivity());
        }
        DetilUtils.showSearchBomAd(mTXCloudVideoView, mTXCloudRlLayout, player, getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Lets the history layout grow to five lines and hides the expand button.
            case R.id.v_down: {
                historyFlowLayout.setMaxLines(5, historyLayout);
                moreButton.setVisibility(View.GONE);
            }
            break;

            // Clears history on screen, in memory and in storage; commit writes the empty value.
            case R.id.tv_calen:
                historyTitleView.setVisibility(View.GONE);
                historyList.clear();
                historyFlowLayout.removeAllViews();
                PreferenceHelper.ins().storeShareStringData("video_seeklist", "");
                PreferenceHelper.ins().commit();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // History and hot content load only on first creation; later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_hom, null);
            historyFlowLayout = rootView.findViewById(R.id.fl_history);
            moreButton = rootView.findViewById(R.id.v_down);
            hotRecyclerView = rootView.findViewById(R.id.wl_tab);
            historyLayout = rootView.findViewById(R.id.rl_history);
            bannerPager = rootView.findViewById(R.id.pg_pager);
            rootView.findViewById(R.id.tv_calen).setOnClickListener(this);
            historyTitleView = rootView.findViewById(R.id.search_root_title);
            moreButton.setOnClickListener(this);
            // One params object is shared by every history chip: wrap content with 5 dp left and
            // right and 6 dp top and bottom margins.
            itemLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.setMargins(DeviceUtil.dipToPixel(5, getActivity()),
                    DeviceUtil.dipToPixel(6, getActivity()), DeviceUtil.dipToPixel(5, getActivity()),
                    DeviceUtil.dipToPixel(6, getActivity()));
            // refreshHistory runs after itemLayoutParams and historyTitleView are set, since it
            // uses both.
            refreshHistory();
            loadHotContent();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused first; if it still reports playing, playback is stopped.
        if (player != null) {
            player.pause();
        }
        if (player != null && player.isPlaying()) {
            player.stopPlay(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Rebuilds chips from storage. A stored value of "a☆b☆" splits to [a, b], since split drops
     * trailing empty strings. When storage is empty, the title is hidden and historyList keeps its
     * contents.
     */
    private void refreshHistory() {
        if (historyFlowLayout != null) {
            historyFlowLayout.removeAllViews();
        }
        String list = PreferenceHelper.ins().getStringShareData("video_seeklist", "");
        if (!TextUtils.isEmpty(list)) {
            historyList.clear();
            ArrayList<String> arrayList = new ArrayList(Arrays.asList(list.split("☆")));
            historyList.addAll(arrayList);
        } else {
            historyTitleView.setVisibility(View.GONE);
        }
        for (int i = 0; i < historyList.size(); i++) {
            View seachItemRoot = View.inflate(getActivity(), R.layout.search_item, null);
            TextView mKeywordView = seachItemRoot.findViewById(R.id.tv_item);
            String historyItem = historyList.get(i);
            // Labels longer than 10 characters show the first 10 plus "..."; the full term stays
            // in the click listener and the view tag.
            if (historyList.get(i).length() > 10) {
                mKeywordView.setText(historyList.get(i).substring(0, 10) + "...");
            } else {
                mKeywordView.setText(historyList.get(i));
            }
            historyFlowLayout.addView(seachItemRoot, itemLayoutParams);
            mKeywordView.setOnClickListener(new SearchTermClickListener(this, historyItem));
            mKeywordView.setTag(R.id.tv_item, historyItem);
        }
        // Posted with zero delay, so AdjustHeightRunnable runs after this call returns, once the
        // chips are attached.
        historyFlowLayout.postDelayed(new AdjustHeightRunnable(this), 0);
    }

    /**
     * Moves inputName to the front of history, stores it and adds its chip at position 0. With
     * history [b, a] and input "a": a is removed, the buffer becomes "b☆", storage gets "a☆b☆" and
     * historyList becomes [a, b].
     */
    public void addHistory(String inputName) throws Exception {
        if (historyList.contains(inputName)) {
            historyList.remove(inputName);
            historyChanged = true;
        }
        // Trims the in-memory list to 30 entries; the buffer written below is built after this
        // step.
        while (historyList.size() > 30) {
            historyList.remove(30);
        }
        for (int i = 0; i < historyList.size(); i++) {
            historyBuffer += historyList.get(i) + "☆";
        }
        // Compares the full term stored on each chip, so a chip whose label was cut to 10
        // characters still matches.
        for (int i = 0; i < historyFlowLayout.getChildCount(); i++) {
            View flView = historyFlowLayout.getChildAt(i);
            TextView mKeywordView = flView.findViewById(R.id.tv_item);
            if (inputName.equals(mKeywordView.getTag(R.id.tv_item))) {
                historyFlowLayout.removeView(historyFlowLayout.getChildAt(i));
            }
        }
        historyChanged = false;
        // The new term is written first, ahead of the remaining entries in their existing order.
        PreferenceHelper.ins().storeShareStringData("video_seeklist", inputName + "☆" + historyBuffer.toString());
        PreferenceHelper.ins().commit();
        historyBuffer = "";
        historyList.add(0, inputName);
        View seachItemRoot = View.inflate(getActivity(), R.layout.search_item, null);
        TextView mKeywordView = seachItemRoot.findViewById(R.id.tv_item);
        if (inputName.length() > 10) {
            mKeywordView.setText(inputName.substring(0, 10) + "...");
        } else {
            mKeywordView.setText(inputName);
        }
        mKeywordView.setOnClickListener(new SearchTermTagClickListener(this, inputName));
        mKeywordView.setTag(R.id.tv_item, inputName);
        historyFlowLayout.addView(seachItemRoot, 0, itemLayoutParams);
        // With a single entry, the history area is sized to one chip row and the expand button is
        // hidden.
        if (historyList.size() == 1) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) historyLayout.getLayoutParams();
            linearParams.height = historyFlowLayout.getItemHeight() * 1;
            historyLayout.setLayoutParams(linearParams);
            moreButton.setVisibility(View.GONE);
        }
        // The title is shown again even after tv_calen has hidden it.
        historyTitleView.setVisibility(View.VISIBLE);
    }

}
