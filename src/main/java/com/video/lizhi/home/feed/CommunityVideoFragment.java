/*
 * Fragment that shows a vertical list of VideoModel items through VideoListAdapter, with the
 * column name taken from the arguments newInstance sets. The view tree is inflated once and cached
 * in rootView, so later onCreateView calls reuse the same views and adapter. Each time the page
 * becomes visible it requests the calendar list through ChaseListCallback. setData replaces the
 * list contents, style and date tag, and it works before the view exists because every adapter use
 * is null-checked.
 */
package com.video.lizhi.home.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.widget.EmptyLayout;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.VideoListAdapter;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.VideoModel;

import java.util.ArrayList;

public class CommunityVideoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The adapter constructor receives only the value present when the view is first built. Later
     * values reach it through setWeekText in setData.
     */
    String dateTag;
    private int page = 1;
    /**
     * setData clears and refills this list in place rather than reassigning it, so the reference
     * given to the adapter constructor is the one that changes.
     */
    ArrayList<VideoModel> videos = new ArrayList<VideoModel>();
    VideoListAdapter adapter;

    private String columnName;
    View emptyView;
    private WrapRecyclerView recyclerView;
    private View rootView;
    private String logTag = "JiaoYouListFragment";
    int style = 0;

    private LinearLayoutManager layoutManager;
    private EmptyLayout loadView;

    public static CommunityVideoFragment newInstance(String tag) {
        CommunityVideoFragment videoListFragment = new CommunityVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnname", tag);
        videoListFragment.setArguments(bundle);

        return videoListFragment;
    }

    public void loadCalendar() {
        // Sends the calendar request. The response is handled by ChaseListCallback, which is given
        // this fragment.
        API_TV.ins().getCalendarList("", new ChaseListCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only on the first call keeps one view tree and adapter across view
        // recreations, so list contents and listeners are not rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_movie_list, null);
            if (getArguments() != null) {
                columnName = getArguments().getString("columnname");
            } else {
                // Fallback column name when the fragment was created without arguments.
                columnName = "交友_大ICON";
            }
            emptyView = rootView.findViewById(R.id.iv_not_data);

            recyclerView = rootView.findViewById(R.id.rv_community);
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode( View.OVER_SCROLL_NEVER);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new VideoListAdapter(getActivity(), videos, dateTag);
            recyclerView.setAdapter(adapter);
            page = 1;
            adapter.setOnItemClickListener(new CommunityItemClickListener(this));
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The request is sent on every change to visible, so each switch to this page reloads the
        // calendar. Hiding the page does nothing.
        if (isVisibleToUser) {
            loadCalendar();
        }
    }

    public void setData(int style, ArrayList<VideoModel> videoModels, String dateTag) {
        this.style = style;
        this.dateTag = dateTag;
        // The adapter is told the list was emptied before it is refilled. Without an adapter the
        // data is still stored, and the adapter picks it up when it is created with this list.
        videos.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        videos.addAll(videoModels);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.setWeekText(dateTag);
        }
    }

}
