/*
 * Handles the invite page response. It parses the body into FriendInviteListInfo and copies the
 * title's logo and four values into the activity's image and text views. It then fills dates with
 * at most three friend entries for welffareListAdapter.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.FriendInviteListInfo;
import com.video.lizhi.server.entry.FriendListInfo;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

class InviteInfoCallback extends HttpCallback {
    final InviteActivity activity;

    InviteInfoCallback(InviteActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        // An empty body or any status other than 200 counts as failure. In that case a toast is
        // shown and the empty view stays hidden.
        if (TextUtils.isEmpty(str) || i != 200) {
            this.activity.data_null.setVisibility(View.GONE);
            ToastUtil.showBottomToast("获取页面数据失败");
            return false;
        }
        FriendInviteListInfo info = new Gson().fromJson(str, FriendInviteListInfo.class);
        // The title is stored on the activity and also supplies activities_that and the header
        // values below.
        this.activity.title = info.getTitle();
        ArrayList<FriendListInfo.List> list = info.getList();
        this.activity.activities_that = this.activity.title.getActivities_that();
        BitmapLoader.ins().loadImage(this.activity, this.activity.title.getLogo(), this.activity.iv_bg);
        this.activity.tv_jilei.setText(this.activity.title.getCumulative());
        this.activity.tv_huoyue.setText(this.activity.title.getActive());
        this.activity.tv_yuji.setText(this.activity.title.getExpect());
        this.activity.tv_shiji.setText(this.activity.title.getActual());
        // The empty view is hidden first and is shown again only when the list is empty.
        this.activity.data_null.setVisibility(View.GONE);
        // dates is cleared before refilling, so earlier results are replaced rather than added to.
        this.activity.dates.clear();
        // Three or more entries keep only the first three; five entries show indices 0 to 2. One
        // or two entries are shown as they are.
        if (list.size() >= 3) {
            this.activity.dates.addAll(list.subList(0, 3));
        } else if (list.size() == 0) {
            this.activity.data_null.setVisibility(View.VISIBLE);
        } else {
            this.activity.dates.addAll(list);
        }
        this.activity.welffareListAdapter.notifyDataSetChanged();
        return false;
    }
}
