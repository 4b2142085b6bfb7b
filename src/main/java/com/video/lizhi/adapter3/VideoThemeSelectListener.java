/*
 * Selection callback for MyVideoThmeRecyclerView: when an index is picked it replaces the holder's
 * zhuifanAdapter data with that index's entry of the section's zhuifan list, then scrolls the list
 * back to the top.
 */
package com.video.lizhi.adapter3;

import com.video.lizhi.future.video.view.MyVideoThmeRecyclerView;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

import java.util.ArrayList;
import java.util.List;

class VideoThemeSelectListener implements MyVideoThmeRecyclerView.OnPositionSelectListener {
    final VideoThmeStyleAdapter owner;
    final VideoThmeStyleAdapter.VideoThemeViewHolder holder;
    final int pos;

    VideoThemeSelectListener(VideoThmeStyleAdapter owner, VideoThmeStyleAdapter.VideoThemeViewHolder holder, int pos) {
        this.owner = owner;
        this.holder = holder;
        this.pos = pos;
    }

    @Override
    public void select(int position2) {
        List<VideoThmeStyleModel> list = new ArrayList<VideoThmeStyleModel>();
        list.add(new VideoThmeStyleModel());
        // An index past the end, e.g. 3 on a three-entry list, gets a one-item list holding a
        // blank VideoThmeStyleModel instead of throwing.
        holder.zhuifanAdapter.replaceData(owner.sectionList.get(pos).getZhuifan_list().size() > position2 ? owner.sectionList.get(pos).getZhuifan_list().get(position2) : list);
        holder.recyclerView.scrollToTop();
    }
}
