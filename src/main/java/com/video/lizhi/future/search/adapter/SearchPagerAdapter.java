/*
 * Pages hot-search groups in a ViewPager. Each page is a freshly inflated view holding a
 * two-column grid, and its RankAdapter lists that group's words. Every page shares the same word
 * click listener. The page view itself serves as the key object, so the identity check in
 * isViewFromObject and the removal in destroyItem act on the same view.
 */
package com.video.lizhi.future.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.SearchHotItem;

import java.util.ArrayList;

public class SearchPagerAdapter extends PagerAdapter {
    private ArrayList<SearchHotItem> pages;
    private Context context;
    private RankAdapter.WordClickListener listener;

    public SearchPagerAdapter(Context context, ArrayList<SearchHotItem> items, RankAdapter.WordClickListener listener) {
        this.pages = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container by hand, since a PagerAdapter
        // must add its page itself in instantiateItem.
        View view = View.inflate(context, R.layout.srach_tab_pager_item, null);

        WrapRecyclerView wrapRecyclerView = view.findViewById(R.id.wl_item);
        wrapRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        // Each page gets its own RankAdapter over that group's word list, so rank numbering
        // restarts at 1 on every page.
        RankAdapter adapter = new RankAdapter(context, pages.get(position).getWord_list(), listener);
        wrapRecyclerView.setAdapter(adapter);

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
