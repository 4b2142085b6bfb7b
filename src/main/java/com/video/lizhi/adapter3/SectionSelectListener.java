/*
 * When a tab index is picked in a VideoThmeStyleAdapter theme row, swaps that row's inner list to
 * the section's custom list for that index. It then scrolls the inner list back to the top.
 */
package com.video.lizhi.adapter3;

import com.video.lizhi.future.video.view.MyVideoThmeRecyclerView;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

import java.util.ArrayList;
import java.util.List;

class SectionSelectListener implements MyVideoThmeRecyclerView.OnPositionSelectListener {
    final VideoThmeStyleAdapter outer;
    final VideoThmeStyleAdapter.VideoThemeViewHolder holder;
    final int position;

    SectionSelectListener(VideoThmeStyleAdapter outer, VideoThmeStyleAdapter.VideoThemeViewHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void select(int index) {
        // The one-item fallback list is built on every call, even when the section supplies a
        // list. With 3 custom lists, index 5 gets the fallback.
        List<VideoThmeStyleModel> videoThmeStyleModelList = new ArrayList<>();
        videoThmeStyleModelList.add(new VideoThmeStyleModel());
        // falls back to a single empty model when the section has no custom list at this index
        holder.customAdapter.replaceData(outer.sectionList.get(position).getSection_custom_list().size() > index ? outer.sectionList.get(position).getSection_custom_list().get(index) : videoThmeStyleModelList);
        // Scrolling after the data swap keeps a new tab from opening at the previous tab's scroll
        // offset.
        holder.recyclerView.scrollToTop();
    }
}
