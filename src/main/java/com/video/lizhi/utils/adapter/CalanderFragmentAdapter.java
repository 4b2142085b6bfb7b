package com.video.lizhi.utils.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fragment list the caller owns. The caller may clear and refill the list: each
 * fragment is keyed by its identity, so notifyDataSetChanged shows the new ones. Pages are told
 * setUserVisibleHint (the home channel pages load their first page and run their banner/player
 * from it).
 */
public class CalanderFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public CalanderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
