/*
 * Shows search results as a row of title tags above a pager of SearchDateFragment2 pages, one per
 * entry. search stores the keyword and sends a page-1 request whose callback holds this fragment
 * and the keyword. setupTabs rebuilds the tags, pager adapter and pages from tabTitles and
 * themeModels, which are read by index in step. Tag taps go through DateTabSelectedBridge and
 * pager swipes through TabPageChangeListener, which also gets the tag adapter.
 */
package com.video.lizhi.future.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.future.search.adapter.TextTagAdapter;
import com.video.lizhi.server.api.API_Search;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchDateFragment extends BaseFragment {

    View emptyView;
    private WrapRecyclerView tabRecyclerView;
    ViewPager viewPager;
    /**
     * Set by search before the request; setupTabs passes it to each new page.
     */
    String currentKeyword;
    private View rootView;
    /**
     * Request tag handed to getSearchList.
     */
    private String fragmentTag = "VideoFragment";
    /**
     * Pages added by the last setupTabs, kept so the next call can remove them from the child
     * manager.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Page titles; entry i pairs with themeModels entry i.
     */
    ArrayList<String> tabTitles = new ArrayList<>();

    ArrayList<VideoThmeStyleModel> themeModels = new ArrayList<>();
    TextView contentTitle;
    TabAdapter tabAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused, so later onCreateView calls return the same tree
        // without binding its listeners again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragmen_stearch_page_hom, null);
            tabRecyclerView = rootView.findViewById(R.id.wl_tab);
            emptyView = rootView.findViewById(R.id.rl_not_data);
            contentTitle = rootView.findViewById(R.id.tv_content_title);
            rootView.findViewById(R.id.tv_smear_bt).setOnClickListener(new ForumEntryClickListener(this));
            viewPager = rootView.findViewById(R.id.tabs_viewpager);
            emptyView.setOnClickListener(new EmptyClickListener(this));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No-op when detached. Each call creates new adapters and replaces the page-change listener
     * added by the previous call.
     */
    final void setupTabs() {
        if (!isAdded()) return;
        tabAdapter = new TabAdapter(getChildFragmentManager());
        TextTagAdapter tagAdapter = new TextTagAdapter(getActivity(), tabTitles, new DateTabSelectedBridge(this));
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new TabPageChangeListener(this, tagAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Tags scroll horizontally.
        LinearLayoutManager tagLm = new LinearLayoutManager(getActivity());
        tagLm.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(tagLm);
        tabRecyclerView.setAdapter(tagAdapter);
        // The old pages are removed at once (even after state has been saved, without throwing),
        // so the new adapter finds none of them under its page tags and makes the new pages.
        for (int index = 0; index < fragments.size(); index++) {
            getChildFragmentManager().beginTransaction().remove(fragments.get(index)).commitNowAllowingStateLoss();
        }
        fragments.clear();
        // Builds one page per title while a theme model exists at the same index; if titles
        // outnumber models, the method returns at the first missing model, before the adapter is
        // set on the pager and before the delayed notify is posted.
        for (int index = 0; index < tabTitles.size(); index++) {
            if (index >= themeModels.size()) return;
            SearchDateFragment2 fragment2 = SearchDateFragment2.newInstance(currentKeyword, themeModels.get(index));
            AppLogger.d(currentKeyword + "-----" + index);
            fragments.add(fragment2);
            tabAdapter.addFragment(fragment2, tabTitles.get(index));
        }
        // The adapter is set only after all pages are added, and the pager opens on the first tab.
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0);
        // The Handler uses the calling thread's looper and runs NotifyAdapterRunnable 200 ms
        // later.
        new Handler().postDelayed(new NotifyAdapterRunnable(this), 200);
    }

    /**
     * Ignored while detached.
     */
    public void search(String keyName) {
        if (!isAdded()) return;
        currentKeyword = keyName;
        API_Search.ins().getSearchList(fragmentTag, keyName, 1, new SearchDateResponseCallback(this, keyName));
    }
}
