/*
 * Window-mode counterpart of the full-screen controller, sharing the same VodControllerViews
 * helper and the same Host wiring, setters and progress forwarding. toggleScreen here always
 * requests play mode 2 and reports fullScreen(true), with no lock check. It takes only a
 * TXVodPlayer, and it also stores the stream orientation and the page's full-screen flag from the
 * player view. It can show or hide the helper's play root view.
 */
package com.video.lizhi.utils.views.tencentview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.controller.TCVodControllerSmall;
import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;

/**
 * 窗口模式的播放控制层
 */
public class MyTCVodControllerSmall extends TCVodControllerSmall implements VodControllerViews.Host {

    /**
     * Same view as the helper's internetSpeedText, exposed as a field for outside callers.
     */
    public TextView tv_internet_speed;
    public View iv_tv_ic_white;
    public double speed = 1.0;
    public long current;

    private VodControllerViews views;
    private MySuperPlayerView.MyTCVodControllerLargeCallback callback;
    private MySuperPlayerView.MyPlayCall playCall;
    private TXVodPlayer vodPlayer;
    /** 0: the stream is wider than tall, 1: taller (see MySuperPlayerView.onNetStatus). */
    private int largeRode = 0;
    /** True while the page shows the player full screen. */
    private boolean bespread;

    public MyTCVodControllerSmall(Context context) {
        super(context);
        init();
    }

    public MyTCVodControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTCVodControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The full-screen controller passes true as the last argument where this one passes false.
        views = new VodControllerViews(this, this, false);
        tv_internet_speed = views.internetSpeedText;
        iv_tv_ic_white = views.projectionButton;
        // mShowing is the base class's flag, so each tap flips the overlay between shown and
        // hidden.
        setOnClickListener(v -> {
            if (mShowing) hide();
            else show();
        });
        // The overlay starts hidden until the first tap or show call.
        hide();
    }

    // ---- VodControllerViews.Host ----

    @Override
    public VodController vodController() {
        return mVodController;
    }

    @Override
    public ScreenControlCallBack screenControl() {
        return mScreenControlCallBack;
    }

    @Override
    public MySuperPlayerView.MyTCVodControllerLargeCallback callback() {
        return callback;
    }

    @Override
    public MySuperPlayerView.MyPlayCall playCall() {
        return playCall;
    }

    @Override
    public TXVodPlayer player() {
        return vodPlayer;
    }

    @Override
    public void toggleScreen() {
        // Unlike the full-screen controller, no lock is checked, so every toggle goes to full
        // screen.
        fullScreen();
    }

    // ---- state from the player view ----

    @Override
    protected void onShow() {
        views.setShowing(true);
    }

    @Override
    protected void onHide() {
        views.setShowing(false);
        // Null until setMyTCVodControllerLargeCallback; the player view's MaJia wrapper drops this
        // report.
        if (callback != null) {
            callback.hide();
        }
    }

    @Override
    public void updatePlayState(boolean isPlaying) {
        super.updatePlayState(isPlaying);
        views.updatePlayState(isPlaying);
    }

    @Override
    public void updateVideoProgress(long current, long duration) {
        super.updateVideoProgress(current, duration);
        // The last reported position is kept for outside reads before the helper redraws.
        this.current = current;
        views.updateProgress(current, duration);
        // Only a visible controller reports progress, so a hidden one does not send setUpSchedule
        // to the page.
        if (callback != null && getVisibility() == View.VISIBLE) {
            callback.setUpSchedule(current, duration);
        }
    }

    @Override
    public void updateTitle(String title) {
        super.updateTitle(title);
        views.updateTitle(title);
    }

    // ---- calls of MySuperPlayerView ----

    public void setVodPlayer(TXVodPlayer vodPlayer) {
        this.vodPlayer = vodPlayer;
    }

    public void setMyTCVodControllerLargeCallback(MySuperPlayerView.MyTCVodControllerLargeCallback callback) {
        this.callback = callback;
    }

    public void setPlayCall(MySuperPlayerView.MyPlayCall playCall) {
        this.playCall = playCall;
    }

    /** Switches to full screen: the player view turns landscape and the page grows the player. */
    public void fullScreen() {
        if (mVodController != null) {
            // Mode 2 is full screen; the request is skipped when no vod controller is bound, but
            // the page is still told below.
            mVodController.onRequestPlayMode(2);
        }
        if (callback != null) {
            callback.fullScreen(true);
        }
    }

    public void setCollect(int collect) {
        views.setCollect(collect);
    }

    /**
     * @param count    number of episodes
     * @param position 0-based episode playing
     * @param cover    cover image of the title
     * @param vipCount how many of the last episodes are VIP ones
     */
    public void setPlayPosition(int count, int position, String cover, int vipCount) {
        // cover is not used; after the episodes are set, the helper's loading state is given
        // PlayError.CLEAN_ERROR.
        views.setEpisodes(count, position, vipCount);
        views.setLoading(MySuperPlayerView.PlayError.CLEAN_ERROR);
    }

    public void setMyVideoQualityList(ArrayList<TCVideoQulity> qualities, int defaultQuality, boolean isDownload) {
        views.setQualityList(qualities, defaultQuality, isDownload);
    }

    public void setloading(MySuperPlayerView.PlayError error) {
        views.setLoading(error);
    }

    public void setIntNetError() {
        views.setIntNetError();
    }

    public void showPlayLoding() {
        views.showLoading();
    }

    public void hidePlayLoding() {
        views.hideLoading();
    }

    public void setBgImag(Bitmap bitmap) {
        views.setBgImag(bitmap);
    }

    public void reMoveBgImag() {
        views.removeBgImag();
    }

    public void setSource(String source, String title) {
        views.setSource(source, title);
    }

    public void setLargeRode(int largeRode) {
        // No range check: values other than 0 and 1 are stored as given.
        this.largeRode = largeRode;
    }

    public int getLargeRode() {
        return largeRode;
    }

    public void setPlayBespread(boolean bespread) {
        this.bespread = bespread;
    }

    public void setPlayWlRootVisible(boolean show) {
        views.setPlayWlRootVisible(show);
    }

    public void setIsShowFloatingWindowBtn(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button also frees its space.
        views.floatButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Live programme (type 1) or replay / on-demand (0). */
    public void setLiveType(int type) {
        // Only type 1 counts as live; 0 or any other value is treated as non-live.
        views.setLive(type == 1);
    }

    public void setLiveTimes(int playTimes, String firstTime, String lastTime) {
        views.setLiveTimes(playTimes, firstTime, lastTime);
    }

    public void setProjection(String title, MySuperPlayerView.projetionCallBack callBack) {
        views.setProjection(title, callBack);
    }

    public void delectProjecttion() {
        views.deleteProjection();
    }
}
