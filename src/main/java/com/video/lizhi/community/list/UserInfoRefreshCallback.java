/*
 * Updates the user-center header once user info has been refreshed. Any applock value other than 1
 * hands off to owner.refreshUserView(). A value of 1, which is also the default when unset, hides
 * the gold and pager sections and fills the header here. It then shows either the login entry or
 * the avatar, verification badges and nickname.
 */
package com.video.lizhi.community.list;

import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.server.entry.UserDataCall;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.logic.UserManager;

class UserInfoRefreshCallback implements UserDataCall {
    final UserCenterFragment owner;

    UserInfoRefreshCallback(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void succeed() {
        if (PreferenceHelper.ins().getIntShareData("applock", 1) != 1) {
            owner.refreshUserView();
        } else {
            owner.rootView.findViewById(R.id.ll_gold_root).setVisibility(View.GONE);
            owner.rootView.findViewById(R.id.vp_us_center).setVisibility(View.GONE);
            if (!UserManager.ins().isLogin()) {
                owner.loginEntryView.setVisibility(View.VISIBLE);
                owner.infoView.setVisibility(View.GONE);
            } else {
                owner.loginEntryView.setVisibility(View.GONE);
                owner.infoView.setVisibility(View.VISIBLE);
                // The avatar URL from UserManager is loaded into the avatar view's inner image,
                // with ic_def_avatar passed as the default drawable.
                BitmapLoader.ins().loadSpecilImage(owner.getContext(), UserManager.ins().getHeadpic(),
                        R.drawable.ic_def_avatar, owner.avatarView.getIv_avatar());
                owner.avatarView.setVerifyStatus(UserManager.ins().getFirm_finish(),
                        UserManager.ins().getIdcard_finish());
                owner.nicknameView.setText(UserManager.ins().getNickname());
                // ll_fz is hidden only in the logged-in case of this branch; the logged-out case
                // leaves its visibility unchanged.
                owner.rootView.findViewById(R.id.ll_fz).setVisibility(View.GONE);
            }
        }
    }
}
