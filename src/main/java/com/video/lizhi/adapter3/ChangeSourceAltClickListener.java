/*
 * Click handler for one section of VideoThmeStyleAdapter: it logs a "click_huanyihuan" event that
 * names the section and page, then calls switchPage on the holder's spanAdapter.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ChangeSourceAltClickListener implements View.OnClickListener {
    final VideoThmeStyleAdapter.VideoThemeViewHolder holder;
    final int position;
    final VideoThmeStyleAdapter owner;
    ChangeSourceAltClickListener(VideoThmeStyleAdapter owner,int position,VideoThmeStyleAdapter.VideoThemeViewHolder vh) {
        this.owner = owner;
        this.position = position;
        this.holder = vh;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> maps = new HashMap<>();
        // The position is fixed when the listener is built, so sectionList must still hold that
        // index when the click arrives.
        maps.put("name",owner.sectionList.get(position).getName());
        maps.put("column",owner.pageName);
        // column_name joins page and section with an underscore, e.g. pageName "home" and section
        // "Hot" give "home_Hot".
        maps.put("column_name",owner.pageName+"_"+owner.sectionList.get(position).getName());
        UMUpLog.upLog(owner.context,"click_huanyihuan",maps);
        holder.spanAdapter.switchPage();
    }
}
