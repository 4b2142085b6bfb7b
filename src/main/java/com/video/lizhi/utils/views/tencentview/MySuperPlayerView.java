/*
 * Wraps the base player view with custom large, small and floating controllers and keeps the large
 * and small ones in step by passing every state change to both. Playback starts through
 * playWithMode, which can route the address through PoxyUtils first; setPoxyUrl then plays the
 * stored model with the returned address. Player events arrive in onPlayEvent and
 * tCVodControllerBaseCallBack. These drive the loading indicator, a delayed reconnect check in
 * superHandler, a playback-rate correction in disPosition and removal of the snapshot background.
 * Host screens receive user actions through MyTCVodControllerLargeCallback and screen-casting
 * controls through projetionCallBack.
 */
package com.video.lizhi.utils.views.tencentview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.NetworkUtil;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 自定义腾讯播放控件
 */
public class MySuperPlayerView extends SuperPlayerView implements View.OnClickListener {

    /**
     * Set by init() by casting the base class's large controller. Most methods test only this
     * field for null before using both this and the small controller.
     */
    public MyTCVodControllerLarge mMyControllerlarge;
    public MyTCVodControllerSmall mMyTCVodControllerSmall;
    public MyTCVodControllerFloat myTCVodControllerFloat;
    /**
     * Built in initScreenCallBack and handed to both controllers. It forwards progress and volume
     * changes to whatever projetionCallBack setProjection last stored.
     */
    public TCVodControllerBase.ScreenControlCallBack mScreenControlCallBack;
    private Context mContext;
    private MyTCVodControllerLargeCallback mMyTCVodControllerLargeCallback;
    /**
     * True while a snapshot background is meant to stay up after a seek or an automatic quality
     * change. Event 2003 and mMyClaenBgSeek clear it; while it is set, event 2004 does not remove
     * the background.
     */
    public boolean is2003 = false;
    private projetionCallBack mprojetionCallBack;
    /**
     * Model held while PoxyUtils resolves its address; setPoxyUrl writes the new URL into it and
     * plays it.
     */
    private SuperPlayerModel poXysuperPlayerModel;
    /**
     * Cleared by events 2007 and 2106 and set by 2014 and 2004. The delayed 2106 message reads it
     * to decide whether playback has recovered.
     */
    private boolean isPlaying = false;
    /**
     * Created in every constructor with this view, so the proxy path in playWithMode always has an
     * instance.
     */
    private PoxyUtils poxyUtils = null;

    /**
     * Runs the delayed reconnect check. Message 2106 is posted 5000 ms after event 2007 or 2000 ms
     * after event 2106, and any pending copy is removed first, so only the latest deadline counts.
     */
    Handler superHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2106://超时后仍未恢复播放则通知重连
                    // If no 2014 or 2004 event arrived before the delay ran out, event 21876 is
                    // broadcast through EventManager for listeners elsewhere to reconnect.
                    if (!isPlaying) {
                        AppLogger.d("TXVodPlayer onPlayEvent----执行重连");
                        EventManager.getInstance().sendEvent(21876, 0, 0, null);
                    }
                    break;
            }
        }
    };

    /**
     * Each constructor stores the context and creates PoxyUtils. mContext is later cast to
     * Activity on every initialisation-failure path.
     */
    public MySuperPlayerView(Context context) {
        super(context);
        mContext = context;
        poxyUtils = new PoxyUtils(context, this);
    }

    public MySuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        poxyUtils = new PoxyUtils(context, this);
    }

    public MySuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        poxyUtils = new PoxyUtils(context, this);
    }

    /**
     * After the base class starts playback, the model's collect state is copied to both
     * controllers. If the large controller was never set, the user sees a toast and the hosting
     * activity is finished.
     */
    @Override
    public void playWithMode(SuperPlayerModel model, boolean adopenAd) {
        super.playWithMode(model, adopenAd);
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setCollect(model.isCollect);
            mMyTCVodControllerSmall.setCollect(model.isCollect);
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    /**
     * 播放视频，需要代理时先交给代理处理地址
     */
    public void playWithMode(SuperPlayerModel model, int position, int size, int type, boolean adopenAd) {
        // An empty or null URL never reaches the player: the error cover for NOT_URL is shown
        // instead, which also resets and releases the player.
        if (TextUtils.isEmpty(model.videoURL)) {
            setVideoCover(PlayError.NOT_URL);
            return;
        }
        // For server-side playback the model is kept and only the URL and headers are passed to
        // PoxyUtils; playback then waits for setPoxyUrl. Other models play at once.
        if (model.isSerVerPlay) {
            poXysuperPlayerModel = model;
            poxyUtils.setData(model.videoURL, model.mHeader, model.mTSHeader);
        } else {
            playWithMode(model, adopenAd);
        }
        // Episode position, list size, placeholder image and type are set on both controllers in
        // both branches, even while the proxy address is still pending.
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setPlayPosition(position, size, model.placeholderImage, type);
            mMyTCVodControllerSmall.setPlayPosition(position, size, model.placeholderImage, type);
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    /**
     * Setup order matters: super.initView creates the base controllers, init() casts them to the
     * custom types, and only then can initScreenCallBack attach the casting callback to them.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);
        AppLogger.d("打印出错原因333---" + mVodControllerLarge + "---" + mVodControllerSmall);
        // Assigned here as well as in the constructors so that the failure path in init() has a
        // context to cast to Activity.
        mContext = context;
        init();
        AppLogger.d("打印出错原因222---" + mVodControllerLarge + "---" + mVodControllerSmall);
        initScreenCallBack();
        // Sets the SDK log level and turns console logging off. The same pair is repeated in
        // init() and on event 2004.
        TXCLog.setLevel(100);
        TXCLog.setConsoleEnabled(false);
        TXCLog.log(10, "testHttp", "http:");
    }

    @Override
    protected void initVod() {
        super.initVod();
        if (mMyControllerlarge != null) {
            // The large controller also receives coloud_ijk_view alongside the Vod player, so it
            // can drive either playback path; the small one receives only the Vod player.
            mMyControllerlarge.setVodPlayer(mVodPlayer, coloud_ijk_view);
            mMyTCVodControllerSmall.setVodPlayer(mVodPlayer);
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mytencent_play;
    }

    /**
     * 初始化播放控制器
     */
    private void init() {
        TXCLog.setConsoleEnabled(false);
        TXCLog.setLevel(100);
        // The cast runs only while a custom controller is still unset, so repeated calls keep the
        // existing instances.
        if (mMyControllerlarge == null || mMyTCVodControllerSmall == null) {
            try {
                // A layout whose controllers are not the custom subclasses makes these casts
                // throw. The catch turns that into a toast and finishes the activity, so later
                // methods can rely on non-null controllers.
                mMyControllerlarge = (MyTCVodControllerLarge) mVodControllerLarge;
                mMyTCVodControllerSmall = (MyTCVodControllerSmall) mVodControllerSmall;
                mMyControllerlarge.setSmall(mMyTCVodControllerSmall);
                myTCVodControllerFloat = (MyTCVodControllerFloat) mVodControllerFloat;
                // The floating controller is bound back to this view so that onBack and closeView
                // can act on this player.
                myTCVodControllerFloat.initPlay(this);

            } catch (Exception e) {
                AppLogger.d("页面初始化出错，请重试");
                ToastUtil.showToast("页面初始化出错，请重试");
                AppLogger.d("页面初始化出错，请重试");
                ((Activity) mContext).finish();
                return;
            }
        }
        // Catches the case where the base controllers were null, so the casts succeeded but left
        // the fields empty.
        if (mMyControllerlarge == null || mMyTCVodControllerSmall == null) {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
            return;
        }
    }

    /**
     * 设置 投屏控制回调
     */
    private void initScreenCallBack() {
        // The null check on mprojetionCallBack means seek and volume changes made before
        // setProjection are dropped rather than failing.
        mScreenControlCallBack = new TCVodControllerBase.ScreenControlCallBack() {
            @Override
            public void schedule(int progress) {
                if (mprojetionCallBack != null) {
                    mprojetionCallBack.schedule(progress);
                }
            }

            @Override
            public void volume(int progress) {
                if (mprojetionCallBack != null) {
                    mprojetionCallBack.volume(progress);

                }
            }
        };

        // Both controllers share one callback instance, so casting control behaves the same in
        // either screen size.
        if (mMyControllerlarge != null && null != mMyTCVodControllerSmall && mScreenControlCallBack != null) {
            mMyControllerlarge.setControlCallBack(mScreenControlCallBack);
            mMyTCVodControllerSmall.setControlCallBack(mScreenControlCallBack);
        }
    }

    /**
     * 网络出错回调
     */
    public void setWIFIError() {
        // Pausing first means the network-error view appears over a stopped player;
        // setIntNetConnect hides that view again and resumes.
        onPause();
        if (mMyControllerlarge != null) {
            mMyTCVodControllerSmall.setIntNetError();
            mMyControllerlarge.setIntNetError();

        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 判断网络情况
     *
     * @param player
     * @param status
     */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        super.onNetStatus(player, status);
        try {
            // NET_SPEED is read as KB/s; values up to 1024 stay in KB. For example, 1024 gives
            // "1024KB/S", and 1536 becomes 1.5 under the ".0" pattern and shows "1.5MB/S".
            int internet_speed = status.getInt("NET_SPEED");
            String internet_speed_text;
            if (internet_speed > 1024) {
                DecimalFormat decimalFormat = new DecimalFormat(".0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
                float f = (float) internet_speed / 1024;
                String p = decimalFormat.format(f);//format 返回的是字符串
                internet_speed_text = p + "MB/S";
            } else {
                internet_speed_text = internet_speed + "KB/S";
            }
            if (mMyControllerlarge != null && mMyTCVodControllerSmall != null) {
                mMyControllerlarge.tv_internet_speed.setText(internet_speed_text);
                ((MyTCVodControllerSmall) mMyTCVodControllerSmall).tv_internet_speed.setText(internet_speed_text);
            }
            // Any exception from reading the bundle or updating the speed labels is swallowed by
            // the catch below, so network stats never interrupt playback.
            int rode_width = status.getInt("VIDEO_WIDTH");
            int rode_height = status.getInt("VIDEO_HEIGHT");
            if (null != mMyTCVodControllerLargeCallback) {
                // Integer arithmetic decides the orientation flag, and only once a host callback
                // is set. For 1920x1080, 1080*11/16 = 742 and 1920 > 742 gives 0. For 720x1280,
                // 1280*11/16 = 880 and 720 is not greater, giving 1.
                if (rode_width > rode_height * 11 / 16) {
                    //横屏
                    if (mMyTCVodControllerSmall != null) {
                        mMyTCVodControllerSmall.setLargeRode(0);

                    }

                } else {
                    if (mMyTCVodControllerSmall != null) {
                        mMyTCVodControllerSmall.setLargeRode(1);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 获取屏幕比例
     */
    public int getRedio() {
        // Returns the orientation flag last set from onNetStatus, or 0 when the small controller
        // is absent.
        if (mMyTCVodControllerSmall != null) {
            return mMyTCVodControllerSmall.getLargeRode();
        }

        return 0;
    }

    /**
     * The speed stored on the controllers is what disPosition later compares progress against; the
     * model copy keeps it for the next playback.
     */
    public void setSpeed(double speed) {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.speed = speed;
            mMyTCVodControllerSmall.speed = speed;
            mCurrentSuperPlayerModel.speed = speed;
        }
    }

    /**
     * 设置资源列表
     *
     * @param type
     */
    public void setLiveType(int type, ArrayList<TvListBean> dataList, int vodId) {
        // The large controller gets the full list and id for its episode menu; the small one needs
        // only the type.
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setLiveType(type, dataList, vodId);
            mMyTCVodControllerSmall.setLiveType(type);
        }
    }

    public void setLiveTimes(int playTimes, String firstTime, String lastTime) {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setLiveTimes(playTimes, firstTime, lastTime);
            mMyTCVodControllerSmall.setLiveTimes(playTimes, firstTime, lastTime);
        }
    }

    public void setLocalView() {
        mMyControllerlarge.setLocalView();
    }

    public void setPlayBespread(boolean bespread) {
        if (mMyTCVodControllerSmall != null)
            mMyTCVodControllerSmall.setPlayBespread(bespread);
    }

    /**
     * 切换到大尺寸
     */
    public void settingLargeVideo() {
        if (mMyControllerlarge != null) {
            mMyTCVodControllerSmall.fullScreen();
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    /**
     * 截取当前画面作为背景图
     */
    public void setBgImagView() {
        // Only the Vod player can snapshot, so nothing happens while the ijk path is active. The
        // snapshot arrives asynchronously and is shown with the loading indicator on both
        // controllers until removeBgImagView runs.
        if (!isStartIjkPlay) {
            mVodPlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (mMyControllerlarge != null) {
                        AppLogger.logObject("super----error11");
                        mMyControllerlarge.showPlayLoding();
                        mMyTCVodControllerSmall.showPlayLoding();
                    }
                    if (mMyControllerlarge != null) {
                        mMyControllerlarge.setBgImag(bmp);
                        mMyTCVodControllerSmall.setBgImag(bmp);
                    }
                }
            });
        }
    }

    /**
     * 移除背景截图
     */
    public void removeBgImagView() {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.reMoveBgImag();
            mMyTCVodControllerSmall.reMoveBgImag();
        }
    }

    /**
     * 视频出错显示封面
     *
     * @param error
     */
    public void setVideoCover(PlayError error) {
        // Resets and releases the player before showing the cover, so an error state never leaves
        // a stream running behind it.
        resetPlayer();
        release();
        hideLoding();
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setloading(error);
            mMyTCVodControllerSmall.setloading(error);
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
            return;
        }
    }

    /**
     * 收藏图标状态
     *
     * @param zt
     */
    public void setCollect(int zt) {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setCollect(zt);
            mMyTCVodControllerSmall.setCollect(zt);
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
            return;
        }
    }

    /**
     * Progress fields in param are rewritten before super sees them, so the controllers display
     * the adjusted values.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // When the model carries its own duration, progress is shifted by indexDuration seconds
        // and the total is replaced. For example, 5000 ms progress with indexDuration 60 becomes
        // 65000 ms, and duration 120 becomes 120000 ms.
        if (superPlayerModel != null && superPlayerModel.duration > -1) {
            param.putInt("EVT_PLAY_PROGRESS_MS", param.getInt("EVT_PLAY_PROGRESS_MS") + superPlayerModel.indexDuration * 1000);
            param.putInt("EVT_PLAY_DURATION_MS", superPlayerModel.duration * 1000);
        } else if (event == 2005) {
            int proess = param.getInt("EVT_PLAY_PROGRESS_MS");
            // Only forward movement is checked, but local_progress_ms is updated even after a seek
            // backwards, so the next step is measured from the new point.
            if (proess - local_progress_ms > 0) {
                int isassess = proess - local_progress_ms;
                if (mMyControllerlarge != null && getPlayMode() == 2) {
                    disPosition(isassess, mMyControllerlarge.speed);
                } else if (mMyTCVodControllerSmall != null && (getPlayMode() == 1)) {
                    disPosition(isassess, mMyTCVodControllerSmall.speed);
                }
            }
            local_progress_ms = proess;
        }
        super.onPlayEvent(player, event, param);
        // Keeps the total length in milliseconds, including any value rewritten above, for
        // getDuration.
        if (null != param)
            duration = param.getInt("EVT_PLAY_DURATION_MS");
    }

    /**
     * 根据播放事件更新加载状态和重连检测
     */
    @Override
    protected void tCVodControllerBaseCallBack(int event) {
        // Runs after the base class has handled the event, and only adjusts loading, background
        // and reconnect state.
        super.tCVodControllerBaseCallBack(event);
        switch (event) {
            case -2301:
                if (mMyControllerlarge != null) {
                    mMyControllerlarge.hidePlayLoding();
                    mMyTCVodControllerSmall.hidePlayLoding();
                }
                break;
            case 2007://加载中，超时未恢复则重连
                if (mMyControllerlarge != null) {
                    AppLogger.logObject("super----error8");
                    mMyControllerlarge.showPlayLoding();
                    mMyTCVodControllerSmall.showPlayLoding();
                }
                // Marks playback as stalled and restarts the 5-second reconnect deadline; event
                // 2014 or 2004 arriving before it ends prevents the reconnect.
                isPlaying = false;
                superHandler.removeMessages(2106);
                superHandler.sendEmptyMessageDelayed(2106, 5000L);
                break;
            // Playback has resumed: the pending reconnect check will find isPlaying true and do
            // nothing.
            case 2014:
                isPlaying = true;
                if (mMyControllerlarge != null) {
                    mMyControllerlarge.hidePlayLoding();
                    mMyTCVodControllerSmall.hidePlayLoding();
                }
                break;
            case 2103:
                // The loading indicator is hidden only when NetworkUtil reports "not_net" or
                // "normal"; for other states it stays up.
                if (NetworkUtil.getNetworkState(mContext).equals("not_net") || NetworkUtil.getNetworkState(mContext).equals("normal")) {
                    if (mMyControllerlarge != null) {
                        mMyControllerlarge.hidePlayLoding();
                        mMyTCVodControllerSmall.hidePlayLoding();
                    }
                }
                break;
            // Same as event 2007 but with a shorter 2-second deadline and without showing the
            // loading indicator.
            case 2106:
                isPlaying = false;
                superHandler.removeMessages(2106);
                superHandler.sendEmptyMessageDelayed(2106, 2000L);
                break;
            case 2003:
                AppLogger.logObject("super----error1");
                if (mMyTCVodControllerSmall != null) {
                    AppLogger.logObject("super----error2");
                    mMyControllerlarge.hidePlayLoding();
                    mMyTCVodControllerSmall.hidePlayLoding();
                } else {
                    AppLogger.logObject("super----error3");
                }
                // Posting defers removal of the snapshot until after the current callback, and
                // clears is2003 so that later 2004 events may remove the background again.
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeBgImagView();
                        is2003 = false;
                    }
                });
                break;
            case 2004:
                TXCLog.setLevel(100);
                TXCLog.setConsoleEnabled(false);
                isPlaying = true;
                if (mMyControllerlarge != null) {
                    mMyControllerlarge.hidePlayLoding();
                    mMyTCVodControllerSmall.hidePlayLoding();
                }
                // If a seek or automatic quality change set is2003, the background stays until
                // event 2003. Otherwise it is removed after 200 ms.
                if (!is2003) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            removeBgImagView();
                        }
                    }, 200L);
                }
                break;
        }
    }

    /**
     * The callback is stored here and passed to both controllers, together with mMyPlayCall, so
     * speed and fill changes made in either controller come back to this view.
     */
    public void setMyTCVodControllerLargeCallback(MyTCVodControllerLargeCallback myTCVodControllerLargeCallback) {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setMyTCVodControllerLargeCallback(myTCVodControllerLargeCallback);
            mMyTCVodControllerSmall.setMyTCVodControllerLargeCallback(myTCVodControllerLargeCallback);
            mMyTCVodControllerSmall.setPlayCall(mMyPlayCall);
            mMyControllerlarge.setPlayCall(mMyPlayCall);
            mMyTCVodControllerLargeCallback = myTCVodControllerLargeCallback;
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    /**
     * 设置清晰度列表
     */
    public void setVideoQualityList(ArrayList<TCVideoQulity> qualities, int defaultQuality, boolean isAuto) {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setMyVideoQualityList(qualities, defaultQuality, isAuto);
            mMyTCVodControllerSmall.setMyVideoQualityList(qualities, defaultQuality, isAuto);
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    /**
     * 显示/隐藏投屏按钮
     *
     * @param visibly
     */
    public void showProjectionBt(int visibly) {//0显示 8 隐藏
        // Takes a View visibility constant; the inline note gives 0 to show and 8 to hide.
        if (mMyControllerlarge != null) {
            mMyControllerlarge.iv_tv_ic_white.setVisibility(visibly);
            ((MyTCVodControllerSmall) mMyTCVodControllerSmall).iv_tv_ic_white.setVisibility(visibly);
        }
    }

    /***
     * 释放投屏控制
     */
    public void delectProjection() {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.delectProjecttion();
            mMyTCVodControllerSmall.delectProjecttion();

        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }

    /***
     * 投屏
     */
    public void setProjection(String title, projetionCallBack projetionCallBack) {
        // Stored before the null check so the screen callback from initScreenCallBack forwards to
        // it even if controller setup failed.
        mprojetionCallBack = projetionCallBack;
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setProjection(title, projetionCallBack);
            mMyTCVodControllerSmall.setProjection(title, projetionCallBack);
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }


    /***
     * 还原
     */
    public void settingSmallVideo() {
        // Mode 2 closes the large controller's window, mode 1 asks the host to leave full screen,
        // and mode 3 makes the floating controller go back. Any other mode does nothing.
        if (mMyControllerlarge != null) {
            if (getPlayMode() == 2) {
                mMyControllerlarge.deletWindow();
            } else if (getPlayMode() == 1) {
                mMyTCVodControllerLargeCallback.fullScreen(false);
            } else if (getPlayMode() == 3) {
                if (null != myTCVodControllerFloat)
                    myTCVodControllerFloat.onBack();
            }
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
        }
    }


    /**
     * Passed by setVideoCover to both controllers' setloading to choose the error shown on the
     * cover.
     */
    public enum PlayError {
        NOT_URL,//没有播放资源
        CUT_URL,//断网
        PLAY_ERROR,//播放失败
        CLEAN_ERROR,//清理资源
    }

    /**
     * 显示/隐藏 控制UI
     */
    public void hideControl() {//隐藏
        // Mode 1 acts on the small controller; every other mode, including the floating one, acts
        // on the large controller.
        if (mMyControllerlarge != null) {
            if (getPlayMode() == 1) {
                mMyTCVodControllerSmall.hide();
            } else {
                mMyControllerlarge.hide();
            }
        }
    }

    public void showControl() {//显示
        if (mMyControllerlarge != null) {
            if (getPlayMode() == 1) {
                mMyTCVodControllerSmall.show();
            } else {
                mMyControllerlarge.show();
            }
        }
    }

    public void hideLoding() {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.hidePlayLoding();
            mMyTCVodControllerSmall.hidePlayLoding();
        }
    }

    /**
     * 重新连接
     */
    public void setIntNetConnect() {
        // Hides the network-caution view that setWIFIError caused to be shown, then resumes
        // playback.
        if (mMyControllerlarge != null) {
            mMyTCVodControllerSmall.findViewById(R.id.rl_intnet_caution_rootview).setVisibility(View.GONE);
            mMyControllerlarge.findViewById(R.id.rl_intnet_caution_rootview).setVisibility(View.GONE);
            onResume();
        } else {
            AppLogger.d("页面初始化出错，请重试");
            ToastUtil.showToast("页面初始化出错，请重试");
            AppLogger.d("页面初始化出错，请重试");
            ((Activity) mContext).finish();
            return;
        }
    }

    /**
     * The controllers' replay state is turned off on pause. The base fields are checked directly
     * because this can run before init() has cast them.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVodControllerLarge != null && mVodControllerSmall != null) {
            mVodControllerLarge.updateReplay(false);
            mVodControllerSmall.updateReplay(false);
        }
    }

    /**
     * 暂停回调
     */
    @Override
    protected void onPauseLet() {
        // Base class hook that passes a pause to the host. It expects
        // setMyTCVodControllerLargeCallback to have been called first.
        mMyTCVodControllerLargeCallback.onPause();
    }

    /**
     * 拖拽调用
     *
     * @param seek
     */
    @Override
    public void mMyCalculateSeek(int seek) {
        // Without a host callback the seek is ignored, so no snapshot is taken.
        if (null != mMyTCVodControllerLargeCallback) {
            // Set before the snapshot so that a 2004 event arriving during the seek leaves the
            // background in place until event 2003.
            is2003 = true;
            setBgImagView();
            mMyTCVodControllerLargeCallback.setCalculateSeek(seek);
        }
    }

    /**
     * 拖拽调用
     *
     * @param position
     */
    public void mMyClaenBgSeek(int position) {
        // Clears the flag before seeking, so the next 2004 event removes the snapshot background
        // after its 200 ms delay.
        is2003 = false;
        seekTo(position);
    }

    public void setSource(String title, String source) {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setSource(title, source);
            mMyTCVodControllerSmall.setSource(title, source);
        }
    }

    /**
     * 设置分辨率
     *
     * @param quality
     */
    @Override
    protected void mMyQualitySelect(TCVideoQulity quality, boolean userselect) {
        // A user choice is reported to the host by title. An automatic switch instead freezes the
        // current frame as background, the same way a seek does.
        super.mMyQualitySelect(quality, userselect);
        if (userselect) {
            mMyTCVodControllerLargeCallback.selectDefinition(quality.title);
        } else {
            is2003 = true;
            setBgImagView();
        }


    }

    public void setIsShowFloatingWindowBtn(boolean isShowFloatingWindowBtn) {
        if (mMyControllerlarge != null) {
            mMyControllerlarge.setIsShowFloatingWindowBtn(isShowFloatingWindowBtn);
            mMyTCVodControllerSmall.setIsShowFloatingWindowBtn(isShowFloatingWindowBtn);
        }
    }

    public void closeMiniView() {
        if (myTCVodControllerFloat != null) {
            myTCVodControllerFloat.closeView();
        }
    }

    /**
     * Implemented by the host screen. This view calls setCalculateSeek, fullScreen(false), onPause
     * and selectDefinition directly, and passes the object to both controllers, which may call the
     * rest.
     */
    public interface MyTCVodControllerLargeCallback {

        void setCalculateSeek(int seek);//设置播放进度计算

        void setIsSlewing(boolean isSlewing);//设置是否是拖动

        void fullScreen(boolean isSmall);//设置全屏小屏

        void clickErrorPlay(boolean isplay);//点击了错误播放按钮

        void collect();//点击了收藏

        void onPause();//进行了暂停

        void hide();

        void selectVideo(int current, boolean isselect);//选择视频列表

        void selectDefinition(String current);//选择分辨率

        void projectionScreen();//投屏

        void setUpSchedule(long current, long duration);//成功拖拽进度回调

        void clickGoPlay();//点击前往播放按钮

        void share();//点击分享

        void dowload();//点击下载

        void feedback();//点击反馈

        void upError();//断网后点击重新读取

        void clickShare(shareType type);//分享内容点击
    }

    /**
     * An empty proxy result shows the NOT_URL cover instead of playing.
     */
    public void setPoxyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setVideoCover(PlayError.NOT_URL);
            return;
        }
        // Requires that playWithMode has stored a server-play model first; the proxy address
        // replaces that model's URL before playback.
        poXysuperPlayerModel.videoURL = url;
        playWithMode(poXysuperPlayerModel);
    }

    public enum shareType {
        QQ,
        QQZM,
        WX,
        PYQ,
        ROOT,
        FZ
    }

    /**
     * Supplied through setProjection. This view calls only schedule and volume, through
     * mScreenControlCallBack; both controllers also receive it.
     */
    public interface projetionCallBack {
        void volume(int progress);//音量控制

        void delect();//投屏中断控制

        void schedule(int schedule);//进度控制

        void backDeiv(TCVideoQulity tcVideoQulity);//清晰度重现选择

        void selectMalv(TCVideoQulity tcVideoQulity);//选择其他清晰度

        void selectDeiv();//选择界面其他
    }

    /**
     * Total length in milliseconds from the last play event; getDuration turns it into whole
     * seconds.
     */
    int duration = 0;
    /**
     * Progress from the previous 2005 event, used to measure how far playback moved between
     * events.
     */
    int local_progress_ms = 0;
    public void setPlayWlRootVisible(boolean show) {
        mMyTCVodControllerSmall.setPlayWlRootVisible(show);
    }

    /**
     * Lets the controllers send speed and fill changes back to this view, which applies them to
     * both controllers.
     */
    public interface MyPlayCall {
        void setSeed(double speed);
        void setPlayBespread(boolean bespread);
    }
    MyPlayCall mMyPlayCall = new MyPlayCall() {
        @Override
        public void setSeed(double speed) {
            MySuperPlayerView.this.setSpeed(speed);
            // The ijk view needs its own rate set; the Vod player's rate is corrected only through
            // disPosition.
            if (isStartIjkPlay) {
                coloud_ijk_view.setSeed((float) speed);
            }
        }

        @Override
        public void setPlayBespread(boolean bespread) {
            MySuperPlayerView.this.setPlayBespread(bespread);
        }
    };
    /**
     * Counts consecutive progress steps that fell below the expected amount; any step that meets
     * it sets this back to 0.
     */
    int disNumber=0;

    /**
     * 连续多次进度增长低于倍速预期时重新设置倍速
     */
    public void disPosition(int assess, double speed) {
        AppLogger.d("A打印进度回调---" + speed);
        // The expected increase is 450 ms times the speed. At speed 2.0 the threshold is 900, so a
        // step of 800 counts as short.
        if (assess < 450 * speed) {
            disNumber++;
            // The sixth short step in a row resets the counter and applies the stored speed to the
            // Vod player again.
            if (disNumber > 5) {
                disNumber = 0;
                AppLogger.d("打印进度回调---倍速矫正成功");
                mVodPlayer.setRate((float) speed);
            }
        } else {
            disNumber = 0;
        }
    }

    /**
     * Integer division drops the remainder, so 125500 ms returns 125.
     */
    public int getDuration() {
        return duration / 1000;

    }
}
