/*
 * Hosts the ranking screen, a MagicIndicator tab strip bound to a ViewPager of RankListFragment
 * pages. Its first onCreateView inflates the layout, requests the rank tags with tagsCallback and
 * registers eventListener with EvtRunManager; onDestroy removes that listener. setupTabs turns the
 * parallel titles and values lists into one page each. It uses viewPager, magicIndicator and
 * tabAdapter, so it must run after onCreateView. postRefreshEvent broadcasts the code that every
 * RankListFragment's RankRefreshListener handles.
 */
package com.video.lizhi.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.widget.magicindicator.MagicIndicator;
import com.nextjoy.library.widget.magicindicator.ViewPagerHelper;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_Rank;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Passed as the request tag to API_Rank.
     */
    String tag = "VideoFragment";
    private View rootView;


    private MagicIndicator magicIndicator;


    ViewPager viewPager;
    private TabAdapter tabAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    CommonNavigator navigator;

    static boolean firstLaunch = true;


    View loadingView;

    View errorView;

    public static RankFragment newInstance() {
        RankFragment fragment = new RankFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * The view is built only while rootView is null, so the tag request and event registration run
     * once per fragment instance, and later calls return the cached view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.rank_list_fragment, null);
            loadingView = rootView.findViewById(R.id.loding_pd);
            errorView = rootView.findViewById(R.id.error_bg);
            magicIndicator = rootView.findViewById(R.id.magic_indicator);
            viewPager = rootView.findViewById(R.id.tabs_viewpager);
            tabAdapter = new TabAdapter(getChildFragmentManager());
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            API_Rank.ins().getRunkTags(tag, tagsCallback);
            // Paired with the delect call in onDestroy.
            EvtRunManager.Companion.startEvent(eventListener);
            AppLogger.d("打印DPI" + getActivity().getResources().getDisplayMetrics().densityDpi);
            // Tapping the error view runs RankRetryClickListener for another attempt.
            errorView.setOnClickListener(new RankRetryClickListener(this));
        }
        return rootView;
    }

    /**
     * setupTabs reads titles and values as parallel lists: index i of each describes the same tab.
     * tagMaps holds the parsed maps, and one map may give several tabs.
     */
    List<HashMap<String, String>> tagMaps;
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> values = new ArrayList<>();
    /**
     * Field initializers run at construction, so the callback exists before onCreateView sends the
     * first request.
     */
    HttpCallback tagsCallback = new RankListResponseHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(eventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the error view is showing, each resume sends the tag request again; this reads
        // errorView, so it relies on onCreateView having run.
        if (errorView.getVisibility() == View.VISIBLE) {
            API_Rank.ins().getRunkTags(tag, tagsCallback);
        }

        if (viewPager != null && tabAdapter != null && fragments.size() > 0) {
            int currentItem = viewPager.getCurrentItem();
            RankListFragment itemFragment = (RankListFragment) tabAdapter.getItem(currentItem);
        }

    }

    /**
     * Every registered listener gets this event; each RankListFragment reloads page 1 only if it
     * already holds items.
     */
    public void postRefreshEvent() {
        // 2384 is the event code that makes the rank lists reload their first page
        EventManager.getInstance().sendEvent(2384, 0, 0, null);
    }


    /**
     * This does nothing once the activity is gone or finishing. If there are no titles, it still
     * sets up the navigator but adds no pages. Example: titles [a, b] and values [x, y] give two
     * pages, and page 0 requests with key a.
     */
    final void setupTabs() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            navigator = new CommonNavigator(getContext());
            viewPager.addOnPageChangeListener(new RankPageChangeListener(this));

            navigatorAdapter = new RankNavigatorAdapter(this);
            navigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            if (titles == null || titles.size() == 0) {
                return;
            }
            for (int position = 0; position < titles.size(); position++) {
                // The title becomes the page's request key, and the value becomes its second
                // argument.
                RankListFragment fragment = RankListFragment.create(titles.get(position), values.get(position));
                fragments.add(fragment);
                // The tab label is the value paired with titles[i], whichever map it came from.
                tabAdapter.addFragment(fragment, values.get(position));
                viewPager.setAdapter(tabAdapter);
                magicIndicator.b(0);
                viewPager.setCurrentItem(0);
            }
        }
    }

    int currentIndex = 0;
    CommonNavigatorAdapter navigatorAdapter;

    /**
     * Created at construction so onCreateView can register it and onDestroy can remove the same
     * instance.
     */
    EventListener eventListener = new RankEventListener(this);

}
