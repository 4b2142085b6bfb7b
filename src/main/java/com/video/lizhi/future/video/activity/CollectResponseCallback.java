/*
 * Toggles the collected state of the item shown in TVParticularsActivity when the collect request
 * answers with code 200. It flips three things together so they stay in step: the bean's
 * is_collect flag, the collect icon and the player's collect state.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.ToastUtil;

class CollectResponseCallback extends HttpCallback {
    final TVParticularsActivity activity;

    CollectResponseCallback(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String t, int code, String resultInfo, int pager, boolean isLoadMore) {
        // Any other code leaves the flag, the icon and the player untouched.
        if (code == 200) {
            // TextUtils.equals accepts null, so a null is_collect counts as not collected and this
            // tap sets it to "1".
            if (TextUtils.equals("1", this.activity.mTVParticularsBean.getIs_collect())) {
                this.activity.mTVParticularsBean.setIs_collect("0");
                // Un-collecting picks the white icon variant in dark mode; the selected icon has a
                // single variant.
                if (AppUtils.isDarkMode(this.activity)) {
                    this.activity.iv_collect.setBackgroundResource(R.drawable.collect_ic_w);
                } else {
                    this.activity.iv_collect.setBackgroundResource(R.drawable.collect_ic);
                }
                this.activity.superVodPlayerView.setCollect(0);
            } else {
                this.activity.mTVParticularsBean.setIs_collect("1");
                this.activity.iv_collect.setBackgroundResource(R.drawable.collect_ic_select);
                this.activity.superVodPlayerView.setCollect(1);
                ToastUtil.showBottomToast("添加成功，请到 我的-我的收藏 查看记录");
            }
        }

        // Returns false on every path.
        return false;
    }
}
