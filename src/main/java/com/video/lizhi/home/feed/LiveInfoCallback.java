/*
 * Handles the reply to a stream-data request made by TvLiveFragment. It parses the JSON into a
 * TvLiveBean and writes the source label, title, icon, live type and projection button onto the
 * fragment's views and player. It then reads the first stream URL and the definition list from the
 * bean's cp_data and hands them to the fragment's TvPlayerListener. The results are written
 * straight into the fragment's package-private fields, so its views, player, handler and listener
 * must be set before a reply arrives. Each failure ends in onPlayError, with a code that shows
 * where handling stopped.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.server.entry.LiveFlvcdInfo;
import com.video.lizhi.server.entry.TvLiveBean;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

class LiveInfoCallback extends HttpCallback {
    final TvLiveFragment fragment;

    LiveInfoCallback(TvLiveFragment tvLiveFragment) {
        this.fragment = tvLiveFragment;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        try {
            // Only a non-empty body with status 200 is parsed. Anything else shows the error view
            // and reports -1208.
            if (!TextUtils.isEmpty(str) && i == 200) {
                try {
                    this.fragment.loadingView.setVisibility(View.GONE);
                    this.fragment.liveBean = new Gson().fromJson(str, TvLiveBean.class);
                    // The source label is empty when show_wurl is empty. Otherwise it is the
                    // prefix joined to show_wurl.
                    this.fragment.playerView.setSource(TextUtils.isEmpty(this.fragment.liveBean.getShow_wurl()) ? "" : "来源:" + this.fragment.liveBean.getShow_wurl(), this.fragment.liveBean.getTitle());
                    BitmapLoader.ins().loadImage(this.fragment.getActivity(), this.fragment.liveBean.getHar_pic(), this.fragment.titleIcon);
                    this.fragment.titleText.setText(this.fragment.liveBean.getTitle());
                    this.fragment.liveTitle = this.fragment.liveBean.getTitle();
                    String live_type = this.fragment.liveBean.getLive_type();
                    MySuperPlayerView mySuperPlayerView = this.fragment.playerView;
                    // parseInt throws on a null or non-numeric live_type. That lands in the inner
                    // catch, which shows the error view and reports -1209.
                    int parseInt = Integer.parseInt(live_type);
                    TvLiveFragment tvLiveFragment = this.fragment;
                    mySuperPlayerView.setLiveType(parseInt, tvLiveFragment.tvList, tvLiveFragment.currentIndex);
                    // Message 1180 is posted only while autoPlay is set. replay, setDefinition and
                    // onResume clear autoPlay before they ask for data again.
                    if (this.fragment.autoPlay) {
                        this.fragment.handler.sendEmptyMessageDelayed(1180, 0L);
                    }
                    // Live type "1" marks the item as live. Every other value counts as a replay,
                    // which is the only case where seekPlayer moves the player.
                    if (TextUtils.equals(live_type, "1")) {
                        this.fragment.isLive = true;
                    } else {
                        this.fragment.isLive = false;
                    }
                    // The button is hidden first and shown again only when is_screen equals 1.
                    this.fragment.playerView.showProjectionBt(View.GONE);
                    if (this.fragment.liveBean.getIs_screen() == 1) {
                        this.fragment.playerView.showProjectionBt(View.VISIBLE);
                    } else {
                        this.fragment.playerView.showProjectionBt(View.GONE);
                    }
                    // cp_data is serialised and parsed again so that it can be read as a
                    // LiveFlvcdInfo.
                    LiveFlvcdInfo json2Bean = GsonUtils.json2Bean(new Gson().toJson((Object) this.fragment.liveBean.getCp_data()), LiveFlvcdInfo.class);
                    FlvcdDefInfo defList = Utils.getDefList(json2Bean);
                    defList.setTitle(this.fragment.liveBean.getTitle());
                    TvLiveFragment tvLiveFragment2 = this.fragment;
                    // Only the first entry of the v list is played. An empty or missing list
                    // throws and is reported as -1209.
                    tvLiveFragment2.videoUrl = ((LiveFlvcdInfo.v) json2Bean.getV().get(0)).getU();
                    this.fragment.playerListener.onPlayUrlReady(this.fragment.videoUrl, defList);
                    // If currentIndex is -1, scrollToIndex picks the last item whose now flag is
                    // "1" instead.
                    this.fragment.scrollToIndex(this.fragment.currentIndex);
                } catch (Exception unused) {
                    this.fragment.errorView.setVisibility(View.VISIBLE);
                    this.fragment.playerListener.onPlayError(-1209);
                }
            } else {
                this.fragment.errorView.setVisibility(View.VISIBLE);
                this.fragment.playerListener.onPlayError(-1208);
            }
        } catch (Exception e) {
            this.fragment.playerListener.onPlayError(1126);
        }
        return false;
    }
}
