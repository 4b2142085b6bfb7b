package com.video.lizhi.home.feed;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.future.video.activity.TVParticularsActivity;

/**
 * A tap on a row of the follow-updates list opens that video's detail page by news id.
 */
class CommunityItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final CommunityVideoFragment fragment;

    CommunityItemClickListener(CommunityVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        TVParticularsActivity.instens(fragment.getActivity(), fragment.videos.get(position).getNews_id());
    }
}
