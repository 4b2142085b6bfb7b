/*
 * Opens the detail screen for a tapped search-result video, using its news id and the adapter's
 * context. It then asks the holder to upload the search_play event for the same bean.
 */
package com.video.lizhi.future.search.adapter;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.PichVariethBean;

class VideoItemClickListener implements View.OnClickListener {
    final PichAdapter.PichViewHolder holder;
    final PichVariethBean bean;

    VideoItemClickListener(PichAdapter.PichViewHolder holder, PichVariethBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {
        TVParticularsActivity.instens(holder.adapter.context, bean.getNews_id());
        holder.reportPlay(bean);

    }

}
