/*
 * Opens TVHotActivity for the owner's section when the column header is tapped, passing the
 * section, its name, the column name and "0". The tap is logged first, using the owner view's own
 * context rather than the stored one.
 */
package com.video.lizhi.future.video.view;

import android.content.Context;
import android.view.View;

import com.video.lizhi.future.video.activity.TVHotActivity;
import com.video.lizhi.utils.UMUpLog;

class TvHotClickListener implements View.OnClickListener {
    final MyVideoThmeRecyclerView owner;
    final Context context;

    TvHotClickListener(MyVideoThmeRecyclerView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        UMUpLog.upLog(owner.getContext(), "user_click_adds_like");
        TVHotActivity.startTVHotActivity(context, owner.sectionList, owner.sectionList.getName(), owner.columnName,"0");
    }
}
