/*
 * Full-screen controller whose widgets are built and driven by a shared VodControllerViews helper;
 * this class mostly holds the state the helper reads back through the Host methods and forwards
 * the player view's and pages' setters to it. Progress, play-state and title updates reach the
 * base class first, then the helper, and progress also goes to the page callback while visible.
 * Tapping the controller toggles its overlay. Leaving full screen asks for play mode 1 and reports
 * fullScreen(false), but the Host's toggleScreen does nothing while the helper's lock is on.
 */
package com.video.lizhi.utils.views.tencentview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.liteav.demo.play.controller.TCVodControllerLarge;
import com.tencent.liteav.demo.play.view.TCIjkVideoView;
import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.tencent.rtmp.TXVodPlayer;
import com.video.lizhi.server.entry.TvListBean;

import java.util.ArrayList;

/**
 * 全屏模式的播放控制层：在窗口模式之外还有倍速、选集、下一集和控制台锁
 */
public class MyTCVodControllerLarge extends TCVodControllerLarge implements VodControllerViews.Host {

    /**
     * Same view as the helper's internetSpeedText, exposed as a field for outside callers.
     */
    public TextView tv_internet_speed;
    public View iv_tv_ic_white;
    public double speed = 1.0;
    /** Position (seconds) of the last progress event. */
    public long current;

    /**
     * Created in init, which runs from every constructor, so it is set before any other method can
     * run.
     */
    private VodControllerViews views;
    private MySuperPlayerView.MyTCVodControllerLargeCallback callback;
    private MySuperPlayerView.MyPlayCall playCall;
    private TXVodPlayer vodPlayer;
    private TCIjkVideoView ijkVideoView;
    private MyTCVodControllerSmall small;
    /** Programmes of the live channel and the id of the one playing (live mode). */
    private ArrayList<TvListBean> liveList = new ArrayList<>();
    private int liveVodId;

    public MyTCVodControllerLarge(Context context) {
        super(context);
        init();
    }

    public MyTCVodControllerLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTCVodControllerLarge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Built before the two public aliases are read from it; the window controller passes false
        // as the last argument where this one passes true.
        views = new VodControllerViews(this, this, true);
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
        // A locked controller ignores screen toggles, so full screen can't be left this way;
        // backWindow itself has no lock check.
        if (views.locked) {
            return;
        }
        backWindow();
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

    // ---- calls of MySuperPlayerView and the pages ----

    public void setVodPlayer(TXVodPlayer vodPlayer, TCIjkVideoView ijkVideoView) {
        this.vodPlayer = vodPlayer;
        this.ijkVideoView = ijkVideoView;
    }

    public void setSmall(MyTCVodControllerSmall small) {
        this.small = small;
    }

    public void setMyTCVodControllerLargeCallback(MySuperPlayerView.MyTCVodControllerLargeCallback callback) {
        this.callback = callback;
    }

    public void setPlayCall(MySuperPlayerView.MyPlayCall playCall) {
        this.playCall = playCall;
    }

    /** Leaves full screen: the player view turns back to the window and the page shrinks it. */
    public void backWindow() {
        // Mode 1 is the window play mode; the request is skipped when no vod controller is bound,
        // but the callback below still runs.
        if (mVodController != null) {
            mVodController.onRequestPlayMode(1);
        }
        if (callback != null) {
            callback.fullScreen(false);
        }
    }

    /** Same as backWindow; used by MySuperPlayerView.settingSmallVideo. */
    public void deletWindow() {
        // No lock check, like backWindow.
        backWindow();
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

    public void setIsShowFloatingWindowBtn(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button also frees its space.
        views.floatButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Live mode: type 1 plays the live programme (no seek bar), 0 a replay or a film.
     *
     * @param dataList the channel's programmes
     * @param vodId    id of the programme playing
     */
    public void setLiveType(int type, ArrayList<TvListBean> dataList, int vodId) {
        // A null list becomes a new empty one, so liveList is never null.
        liveList = dataList == null ? new ArrayList<>() : dataList;
        liveVodId = vodId;
        // Only type 1 counts as live; 0 or any other value is treated as non-live.
        views.setLive(type == 1);
    }

    public void setLiveTimes(int playTimes, String firstTime, String lastTime) {
        views.setLiveTimes(playTimes, firstTime, lastTime);
    }

    /** Local file playback: no collect, share, download, feedback, cast or episodes. */
    public void setLocalView() {
        views.setLocalView();
    }

    public void setProjection(String title, MySuperPlayerView.projetionCallBack callBack) {
        views.setProjection(title, callBack);
    }

    public void delectProjecttion() {
        views.deleteProjection();
    }
}
