/*
 * Handles a tap on the special-album footer button. When the section has a special list, the tap
 * broadcasts EventManager event 20516 with zero arguments for whatever listener handles it.
 * Without one, the tap only shows a configuration-error toast, and only when AppUtils.debugEnabled
 * is set.
 */
package com.video.lizhi.future.video.view;

import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.ToastUtil;

class SpecialClickListener implements View.OnClickListener {
    final MyVideoThmeRecyclerView owner;
    final TVSectionList sectionList;

    SpecialClickListener(MyVideoThmeRecyclerView owner, TVSectionList sectionList) {
        this.owner = owner;
        this.sectionList = sectionList;
    }

    @Override
    public void onClick(View v) {
        if(sectionList.getSpecial_list()!=null){
            EventManager.ins().sendEvent(20516,0,0,0);
        }else{
            if(AppUtils.debugEnabled){
                ToastUtil.showBottomToast("专题配置出错");
            }
        }
    }
}
