/*
 * Hands the parent view its own, larger controller callback as an anonymous adapter that forwards
 * each event to the page's smaller callback one to one. fullScreen and hide are the two events
 * with empty bodies, so they stop here. Shares go through a separate shareType enum in this class,
 * matched to the parent's constants by name. The constructors only pass through to
 * MySuperPlayerView.
 */
package com.video.lizhi.utils.views.tencentview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 马甲(审核)模式的播放控件：本地视频与地址播放页使用。播放、控制层和小窗都沿用
 * MySuperPlayerView，只是回调接口更小：没有全屏/隐藏回调，全屏与窗口的切换由页面从
 * SuperPlayEvt 的 2807/2808 状态处理。
 */
public class MaJiaSuperPlayerView extends MySuperPlayerView {

    public MaJiaSuperPlayerView(Context context) {
        super(context);
    }

    public MaJiaSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaJiaSuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置控制层回调；控制层的全屏与隐藏通知在这里不转给页面。
     */
    public void setMyTCVodControllerLargeCallback(final MyTCVodControllerLargeCallback callback) {
        // The parent view only ever holds this adapter; the page's callback is reached solely
        // through the captured parameter, so a null callback fails on the first forwarded event.
        super.setMyTCVodControllerLargeCallback(new MySuperPlayerView.MyTCVodControllerLargeCallback() {
            @Override
            public void setCalculateSeek(int seek) {
                callback.setCalculateSeek(seek);
            }

            @Override
            public void setIsSlewing(boolean isSlewing) {
                callback.setIsSlewing(isSlewing);
            }

            // Does nothing, so the controllers' fullScreen(true) and fullScreen(false) reports
            // never reach the page.
            @Override
            public void fullScreen(boolean isSmall) {
            }

            @Override
            public void clickErrorPlay(boolean isplay) {
                callback.clickErrorPlay(isplay);
            }

            @Override
            public void collect() {
                callback.collect();
            }

            @Override
            public void onPause() {
                callback.onPause();
            }

            // Drops the hide report that both controllers send from onHide.
            @Override
            public void hide() {
            }

            @Override
            public void selectVideo(int current, boolean isselect) {
                callback.selectVideo(current, isselect);
            }

            @Override
            public void selectDefinition(String current) {
                callback.selectDefinition(current);
            }

            @Override
            public void projectionScreen() {
                callback.projectionScreen();
            }

            @Override
            public void setUpSchedule(long current, long duration) {
                callback.setUpSchedule(current, duration);
            }

            @Override
            public void clickGoPlay() {
                callback.clickGoPlay();
            }

            @Override
            public void share() {
                callback.share();
            }

            @Override
            public void dowload() {
                callback.dowload();
            }

            @Override
            public void feedback() {
                callback.feedback();
            }

            @Override
            public void upError() {
                callback.upError();
            }

            @Override
            public void clickShare(MySuperPlayerView.shareType type) {
                // Maps by constant name through valueOf, so every constant of the parent's
                // shareType needs a same-named constant here, or valueOf throws
                // IllegalArgumentException.
                callback.clickShare(shareType.valueOf(type.name()));
            }
        });
    }

    /**
     * Page-side callback: each method matches one forwarded in the adapter above, with clickShare
     * taking this class's shareType instead of the parent's.
     */
    public interface MyTCVodControllerLargeCallback {

        void setCalculateSeek(int seek);//设置播放进度计算

        void setIsSlewing(boolean isSlewing);//设置是否是拖动

        void clickErrorPlay(boolean isplay);//点击了错误播放按钮

        void collect();//点击了收藏

        void onPause();//进行了暂停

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
     * Constant names must stay equal to the parent's shareType names for the valueOf mapping in
     * clickShare.
     */
    public enum shareType {
        QQ,
        QQZM,
        WX,
        PYQ,
        ROOT,
        FZ
    }
}
