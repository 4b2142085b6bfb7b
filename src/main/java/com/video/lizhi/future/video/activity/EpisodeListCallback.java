/*
 * Fills TVParticularsActivity's episode list from the episode-list response and then selects the
 * playing episode through setSpik. A non-empty body replaces pichs and playNames together, so
 * playNames.get(i) is always the title of pichs.get(i), then refreshes the adapter with
 * playingPosition selected. An empty body hides the list and shows a network toast; the code
 * argument is never consulted.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.VarietyPichAdapter;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;

class EpisodeListCallback extends HttpCallback {
    final TVParticularsActivity activity;

    EpisodeListCallback(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String t, int code, String resultInfo, int pager, boolean isLoadMore) {
        if (!TextUtils.isEmpty(t)) {
            // Both lists are cleared first, so a repeated response replaces the entries rather
            // than appending to them.
            this.activity.pichs.clear();
            this.activity.playNames.clear();
            this.activity.pichs.addAll(GsonUtils.jsonToList(t, PichVariethBean.class));
            for (PichVariethBean bean : this.activity.pichs) {
                this.activity.playNames.add(bean.getTitle());
            }
            ((VarietyPichAdapter) this.activity.pichAdapter).setVarieties(this.activity.pichs);
            this.activity.pichAdapter.selectedPosition = this.activity.playingPosition;
            this.activity.pichAdapter.notifyDataSetChanged();
            this.activity.rv_pitch.setVisibility(View.VISIBLE);
            // news_type and getUp_count() must be non-null here. Only when news_type is "11" and
            // up_count is "1" is the pitch root taken out of layout (GONE). Otherwise it stays
            // INVISIBLE, still taking its space, and if rl_date_ly_1 is visible, message 702 goes
            // to myHandler with no delay.
            if (!this.activity.news_type.equals("11") || !this.activity.mTVParticularsBean.getUp_count().equals("1")) {
                this.activity.rl_pitch_root.setVisibility(View.INVISIBLE);
                if (this.activity.headRootView.findViewById(R.id.rl_date_ly_1).getVisibility() == View.VISIBLE) {
                    this.activity.myHandler.sendEmptyMessageDelayed(702, 0);
                }
            } else {
                this.activity.rl_pitch_root.setVisibility(View.GONE);
            }
            AppLogger.d("spik_log_6");
            // Runs last, after the lists, the adapter and the visibilities have been updated.
            this.activity.setSpik(this.activity.playingPosition, true);
            return false;
        }
        this.activity.rv_pitch.setVisibility(View.GONE);
        ToastUtil.showCenterToast("集数列表请求失败，请检查网络");
        return false;
    }
}
