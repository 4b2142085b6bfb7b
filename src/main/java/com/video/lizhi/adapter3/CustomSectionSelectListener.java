/*
 * When a position is picked in MyVideoThmeRecyclerView, the custom list shown in a section is
 * replaced, and that list is scrolled back to the top.
 */
package com.video.lizhi.adapter3;

import com.video.lizhi.future.video.view.MyVideoThmeRecyclerView;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

import java.util.ArrayList;

class CustomSectionSelectListener implements MyVideoThmeRecyclerView.OnPositionSelectListener {
    final VideoThemeStyleAdapter adapter;
    final VideoThemeStyleAdapter.ThemeListHolder holder;
    final int position;

    CustomSectionSelectListener(VideoThemeStyleAdapter videothemestyleadapter, VideoThemeStyleAdapter.ThemeListHolder themelistholder, int i) {
        adapter = videothemestyleadapter;
        holder = themelistholder;
        position = i;
    }

    @Override
    public void select(int i) {
        ArrayList<VideoThmeStyleModel> arraylist = new ArrayList<VideoThmeStyleModel>();
        arraylist.add(new VideoThmeStyleModel());
        // The sub-list is chosen by the picked index i. If i is past the end, for example i = 3
        // with three sub-lists, a one-item list holding a blank VideoThmeStyleModel is shown
        // instead. The section is looked up by the position fixed at construction.
        holder.customAdapter.replaceData(adapter.sections.get(position).getSection_custom_list().size() > i ? adapter.sections.get(position).getSection_custom_list().get(i) : arraylist);
        holder.recyclerView.scrollToTop();
    }
}
