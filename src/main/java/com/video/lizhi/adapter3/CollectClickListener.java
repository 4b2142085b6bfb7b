/*
 * Handles a tap on a channel row's collect icon. For a logged-in user it sends a collect request
 * (type 1) when the item is not yet collected, or an uncollect request (type 2) otherwise, each
 * with a callback that updates the icon. A user who is not logged in is sent to the login screen
 * instead.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.server.api.API_Live;
import com.video.lizhi.server.entry.TvBean;
import com.video.lizhi.utils.logic.UserManager;

class CollectClickListener implements View.OnClickListener {
    final SubMenuAdapter.SubMenuViewHolder holder;
    final TvBean.SubMenuListBean item;
    final SubMenuAdapter parent;

    CollectClickListener(SubMenuAdapter tvStatRightItemAdapter, SubMenuAdapter.SubMenuViewHolder tvStatRightItemViewHolder, TvBean.SubMenuListBean subMenuListBean) {
        this.parent = tvStatRightItemAdapter;
        this.holder = tvStatRightItemViewHolder;
        this.item = subMenuListBean;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.ins().isLogin()) {
            // The icon stays disabled until one of the callbacks re-enables it, which blocks a
            // second request while one is pending.
            holder.collectView.setEnabled(false);
            if (item.getIs_collect() == 0) {//未收藏
                API_Live.ins().tvLiveCollect(parent.logTag, item.getVid(), 1, new CollectSuccessCallback(this));
            } else {
                API_Live.ins().tvLiveCollect(parent.logTag, item.getVid(), 2, new UncollectSuccessCallback(this));
            }
        } else {
            LoginActivity.start(parent.context);
        }
    }
}
