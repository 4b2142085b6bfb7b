/*
 * Handles a tap on a news card: logs a click_album_detail_video event with the news id and album
 * title, then opens TVParticularsActivity for that id.
 */
package com.video.lizhi.adapter;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.AlbumDetailEntry;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class NewsClickListener implements View.OnClickListener {
    final NewsAdapter.NewsViewHolder owner;
    final AlbumDetailEntry.NewsInfoBean bean;

    NewsClickListener(NewsAdapter.NewsViewHolder owner, AlbumDetailEntry.NewsInfoBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        HashMap map = new HashMap();
        map.put("newsid", this.bean.getNews_id());
        // A null albumTitle is concatenated as text, giving "null_<title>" here and "null" in the
        // next entry.
        map.put("title", this.owner.adapter.albumTitle + "_" + this.bean.getTitle());
        map.put("albumTitle", "" + this.owner.adapter.albumTitle);
        UMUpLog.upLog(this.owner.adapter.context, "click_album_detail_video", map);
        TVParticularsActivity.instens(this.owner.adapter.context, this.bean.getNews_id());
    }
}
