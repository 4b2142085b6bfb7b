/*
 * Lays out video-ad containers to fit the screen orientation and loads one player ad per request,
 * from either ByteDance's express ad SDK (CSJ) or Tencent's unified native ad SDK (GDT). Callers
 * reach it through the ins() singleton. Each SDK load method first calls init, sizes the views and
 * records an ad_request statistic. The SDK callbacks then attach the ad view, report success,
 * failure, exposure and clicks through the inherited adStatistics, and drive the
 * ADShowVideoChanger through showTimer, videoOver, videoCSJOver and showError. The singleton keeps
 * two pieces of state between calls: the isSound mute flag and the latest GDT loader. For GDT ads,
 * updateAdAction keeps the button label in step with the ad's app-download status.
 */
package com.video.lizhi.utils.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.ActivityStackUtil;
import com.nextjoy.library.util.DensityUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.utils.ADShowVideoChanger;
import com.video.lizhi.utils.ADVerificationUtils;
import com.video.lizhi.utils.AdIDUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DownloadConfirmHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits adStatistics, init and the CSJ loader adNative from ADBaseUtils, so init must run
 * before adNative is used.
 */
public class ADPlayerUtils extends ADBaseUtils{
    /**
     * Created on the first ins() call and reused after that, so isSound and nativeExpressAD are
     * shared by every caller.
     */
    private static ADPlayerUtils instance;
    /**
     * True means the GDT video plays muted, because it is passed straight to setAutoPlayMuted.
     * Each GDT load resets it to false, and the sound button flips it.
     */
    boolean isSound = false;
    /**
     * Returns the single shared instance and creates it only when none exists yet.
     */
    public static ADPlayerUtils ins() {
        if (instance == null) {
            instance = new ADPlayerUtils();
        }
        return instance;
    }
    /**
     * Maps an app ad's status code to a button label: 0 gives 下载, 1 gives 启动, 2 gives 更新, 4 gives
     * the progress (progress 37 shows "37%"), 8 gives 安装 and 16 gives the retry text. Any other
     * code, and any ad that is not an app ad, shows 浏览.
     */
    private void updateAdAction(TextView btnCTA, boolean isNextAdType, int appStatus, int progress) {
        // The early return means a non-app ad shows 浏览 whatever status or progress it reports.
        if (!isNextAdType) {
            // 设置为浏览
            btnCTA.setText("浏览");
            return;
        }
        switch (appStatus) {
            case 0:
                btnCTA.setText("下载");
                break;
            case 1:
                btnCTA.setText("启动");
                break;
            case 2:
                btnCTA.setText("更新");
                break;
            case 4:
                btnCTA.setText(progress + "%");
                break;
            case 8:
                btnCTA.setText("安装");
                break;
            case 16:
                btnCTA.setText("下载失败，重新下载");
                break;
            default:
                btnCTA.setText("浏览");
                break;
        }
    }

    /**
     * Sets the button label from the ad's own state: an app ad shows its download status, any
     * other ad 浏览.
     */
    private void updateAdAction(TextView btnCTA, NativeUnifiedADData ad) {
        updateAdAction(btnCTA, ad.isAppAd(), ad.getAppStatus(), ad.getProgress());
    }

    /**
     * Holds the GDT loader from the most recent loadVideoStreamGDTAd call. Each call replaces it
     * before calling loadData.
     */
    private NativeUnifiedAD nativeExpressAD;
    /**
     * Only resizes the three views and loads nothing. In landscape they fill the screen. In
     * portrait they take the screen width, and the heights are derived from it with integer
     * division: for a width of 1080, the content and video heights are 1080*11/16 = 742 and the
     * cover height is 1080*9/16 = 607.
     */
    public void loadFXAD(final Context mContext, View mContent, FrameLayout mRlADVideo,
                              final ADShowVideoChanger mSplashAdListener, FrameLayout mRlAdDownOrBrower,
                              final ImageView ivCover,boolean  isLoadFront ){
        // Any orientation other than portrait, including undefined, takes the full-screen branch.
        if(mContext.getResources().getConfiguration().orientation !=Configuration.ORIENTATION_PORTRAIT ){
            mContent.getLayoutParams().width = AppUtils.getScreenWidth();
            mContent.getLayoutParams().height = AppUtils.getScreenHeight();
            mRlADVideo.getLayoutParams().width = AppUtils.getScreenWidth();
            mRlADVideo.getLayoutParams().height = AppUtils.getScreenHeight();
            ivCover.getLayoutParams().height = AppUtils.getScreenHeight();
            ivCover.getLayoutParams().width = AppUtils.getScreenWidth();
        }else{
            mContent.getLayoutParams().height = AppUtils.getScreenWidth()*11/16;
            mContent.getLayoutParams().width = AppUtils.getScreenWidth();

            mRlADVideo.getLayoutParams().height = AppUtils.getScreenWidth()*11/16;
            mRlADVideo.getLayoutParams().width = AppUtils.getScreenWidth();

            ivCover.getLayoutParams().height = AppUtils.getScreenWidth()*9/16;
            ivCover.getLayoutParams().width = AppUtils.getScreenWidth();
        }
    }

    /**
     * Reports an HL_TP upload and sizes the video view and cover the same way loadFXAD does. It
     * then records only an ad_request statistic under the CBX type with AdIDUtils.HL_QT_ID. No ad
     * view is attached here.
     */
    public void loadVideoStreamCBXAd(Context mContext, FrameLayout mRlADVideo, ADShowVideoChanger mSplashAdListener, FrameLayout mRlAdDownOrBrower,
                                     ImageView ivCover,boolean canSkip, FrameLayout mRlAdContainer,boolean  isLoadFront){

        String adID=AdIDUtils.HL_QT_ID;

        //统计上报
        API_AD.ins().fxAdUpload("HL_TP", 3,null);
        if(mContext.getResources().getConfiguration().orientation !=Configuration.ORIENTATION_PORTRAIT ){

            mRlADVideo.getLayoutParams().width = AppUtils.getScreenWidth();
            mRlADVideo.getLayoutParams().height = AppUtils.getScreenHeight();

            ivCover.getLayoutParams().height = AppUtils.getScreenHeight();
            ivCover.getLayoutParams().width = AppUtils.getScreenWidth();
        }else{

            // Portrait: the video area is 11/16 of the screen width tall and the cover 9/16, so
            // the cover is shorter than the area around it.
            mRlADVideo.getLayoutParams().height = AppUtils.getScreenWidth()*11/16;
            mRlADVideo.getLayoutParams().width = AppUtils.getScreenWidth();

            ivCover.getLayoutParams().height = AppUtils.getScreenWidth()*9/16;
            ivCover.getLayoutParams().width = AppUtils.getScreenWidth();
        }
        adStatistics(mContext, "adVideoPlay", ADBaseUtils.ADStatisticsType.ad_request, ADType.CBX, adID, isLoadFront);
    }

    /**
     * Convenience overload that passes defaultSound as false to the full CSJ loader.
     */
    public void loadVideoStreamCSJAd(Context mContext, String atom, String id, FrameLayout mRlADVideo, boolean canSkip
            , ADShowVideoChanger mSplashAdListener,ImageView ivCover,
                                     FrameLayout mRlAdContainer,boolean  isLoadFront) {

        loadVideoStreamCSJAd(mContext, atom, id, mRlADVideo, canSkip
                , mSplashAdListener,false,ivCover,
                mRlAdContainer,isLoadFront);
    }

    /**
     * Convenience overload that passes defaultSound as false to the full GDT loader.
     */
    public void loadVideoStreamGDTAd(Context mContext, String atom, String id, ADShowVideoChanger mSplashAdListener,
                                     FrameLayout mRootLayout, boolean canSkip, ImageView ivCover,
                                     FrameLayout mRlAdContainer, boolean isLoadFront) {

        loadVideoStreamGDTAd(mContext, atom, id, mSplashAdListener, mRootLayout, canSkip, false, ivCover,
                mRlAdContainer, isLoadFront);
    }

    /**
     * Requests one CSJ express ad, renders it and places the rendered view in mRlADVideo.
     * Statistics are named adVideoPlayV when atom is "1" and adVideoPlay otherwise. The ad size
     * sent to the SDK is in dp, but the container itself is sized in pixels.
     */
    public void loadVideoStreamCSJAd(final Context mContext, String atom, final String id, final FrameLayout mRlADVideo, boolean canSkip
            , final ADShowVideoChanger mSplashAdListener, boolean defaultSound, ImageView ivCover,
                                     FrameLayout mRlAdContainer, final boolean isLoadFront) {
        // Must come before adNative.loadNativeExpressAd below, which relies on the loader that
        // init prepares.
        init(mContext);
        final String adName = TextUtils.equals(atom, "1") ? "adVideoPlayV" : "adVideoPlay";
        mRlADVideo.setVisibility(View.VISIBLE);
        AppLogger.d("width=" + AppUtils.getScreenWidth() + "=height=" + AppUtils.getScreenHeight());
        // 模板广告期望尺寸，单位为dp
        int expressWidth;
        int expressHeight;
        // In landscape the accepted ad size is the whole screen converted to dp. In portrait the
        // width is the screen width in dp and the height a fixed fraction of it.
        if(mContext.getResources().getConfiguration().orientation !=Configuration.ORIENTATION_PORTRAIT ){
            mRlADVideo.getLayoutParams().width = AppUtils.getScreenWidth();
            mRlADVideo.getLayoutParams().height = AppUtils.getScreenHeight();
            expressWidth = DensityUtil.px2dp(mContext, AppUtils.getScreenWidth());
            expressHeight = DensityUtil.px2dp(mContext, AppUtils.getScreenHeight());
        }else{
            expressWidth = DensityUtil.px2dp(mContext, AppUtils.getScreenWidth());
            if (TextUtils.equals(adName, "adVideoPlay")) {
                // For example, if px2dp turns the screen width into 360 dp, the height is
                // 360*211/375 = 202 dp. For adVideoPlayV it is 360*302/375 = 289 dp, both
                // truncated by integer division.
                expressHeight = DensityUtil.px2dp(mContext, AppUtils.getScreenWidth()) * 211 / 375;
            } else if (TextUtils.equals(adName, "adVideoPlayV")) {
                expressHeight = DensityUtil.px2dp(mContext, AppUtils.getScreenWidth()) * 302 / 375;
            } else {
                expressHeight = DensityUtil.px2dp(mContext, AppUtils.getScreenWidth()) * 211 / 375;
            }
        }
        // Applied after the branch in both orientations, so it replaces the full-screen size set
        // in landscape. For a width of 1080 px the container becomes 1080 x 1080*720/1280 = 607
        // px.
        mRlADVideo.getLayoutParams().width = AppUtils.getScreenWidth();
        mRlADVideo.getLayoutParams().height = AppUtils.getScreenWidth() * 720 / 1280;
        AppLogger.d("width=" + expressWidth + "_height=" + expressHeight);
        // Asks for a single ad with deep links allowed, and only the first ad of the response is
        // used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();
        // Recorded before the request, so every later success or failure statistic pairs with this
        // one.
        adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_request, ADType.CSJ, id, isLoadFront);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_request_faild, ADType.CSJ, id, code + "_" + message, isLoadFront);
                mSplashAdListener.showError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list skips to the failure statistic after this block. In that
                // case only the statistic is recorded, and the listener gets no showError.
                if (ads != null && ads.size() != 0) {
                    adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_request_success, ADType.CSJ, id, isLoadFront);
                    TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                    // Of the video callbacks, only completion reaches the listener, as videoOver.
                    // The others are intentionally empty.
                    ttNativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoAdComplete() {
                            mSplashAdListener.videoOver();
                        }

                        @Override
                        public void onClickRetry() {
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                        }

                        @Override
                        public void onVideoAdPaused() {
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                        }

                        @Override
                        public void onVideoLoad() {
                        }
                    });
                    // The listeners are set before render() so that the render result and later
                    // clicks reach them.
                    ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_click, ADType.CSJ, id, isLoadFront);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A render failure is recorded as ad_visiable_faild, and the container
                            // keeps whatever it held before.
                            adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_visiable_faild, ADType.CSJ, id, isLoadFront);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_visiable_success, ADType.CSJ, id, isLoadFront);
                            // Clears the container before adding the rendered view, so a repeated
                            // load never stacks two ads.
                            mRlADVideo.removeAllViews();
                            mRlADVideo.addView(view);
                            AppLogger.print("onRenderSuccess: ");
                            // Only a front-loaded ad starts the listener's timer here, with type 1
                            // and 0 seconds.
                            if(isLoadFront){
                                mSplashAdListener.showTimer(1, 0);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }
                    });
                    // Rendering is asynchronous, and its outcome arrives in onRenderSuccess or
                    // onRenderFail above.
                    ttNativeExpressAd.render();
                    return;
                }
                adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_request_faild, ADType.CSJ, id, "0_没请求下来广告", isLoadFront);
            }
        });
    }

    /**
     * Requests one GDT unified native ad and inflates video_ad_item_player into the rl_Ad_video
     * view inside mRootLayout. It binds the ad to that layout's NativeAdContainer. Video ads are
     * preloaded and then played in gdt_media_view, while image ads show their picture in iv_ad.
     * The listener's timer is started according to the ad pattern.
     */
    public void loadVideoStreamGDTAd(final Context mContext, String atom, String id, final ADShowVideoChanger mSplashAdListener,
                                     FrameLayout mRootLayout, boolean canSkip, boolean defaultSound, final ImageView ivCover,
                                     FrameLayout mRlAdContainer, boolean isLoadFront) {

        mRootLayout.setVisibility(View.VISIBLE);
        init(mContext);
        final String adName = TextUtils.equals("1", atom) ? "adVideoPlayV" : "adVideoPlay";

        // Sizes the root the same way loadFXAD sizes its content: full screen in landscape,
        // otherwise the width and 11/16 of it.
        if(mContext.getResources().getConfiguration().orientation !=Configuration.ORIENTATION_PORTRAIT ){
            mRootLayout.getLayoutParams().width = AppUtils.getScreenWidth();
            mRootLayout.getLayoutParams().height = AppUtils.getScreenHeight();
        }else{
            mRootLayout.getLayoutParams().height = AppUtils.getScreenWidth()*11/16;
            mRootLayout.getLayoutParams().width = AppUtils.getScreenWidth();
        }
        AppLogger.d("v打印加载ID："+id);
        adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_request, ADType.GDT, id, isLoadFront);
        // The loader is stored in the shared field and configured below before loadData starts the
        // request.
        nativeExpressAD = new NativeUnifiedAD(mContext, id, new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // A null or empty list falls through without a statistic or a listener call.
                if (null != adList && adList.size() > 0) {
                    adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_request_success, ADType.GDT, id, isLoadFront);
                    View v = View.inflate(mContext, R.layout.video_ad_item_player, null);

                    final ImageView ivSound = v.findViewById(R.id.sound);

                    // Any earlier ad layout is removed first, so only this ad's views remain
                    // inside rl_Ad_video.
                    ViewGroup mRlContainer = mRootLayout.findViewById(com.video.lizhi.R.id.rl_Ad_video);
                    mRlContainer.removeAllViews();
                    mRlContainer.addView(v);

                    // Looked up through mRootLayout only after the inflated layout is attached at
                    // the line above. Before that, the media view would not be in the tree.
                    MediaView gdt_media_view = mRootLayout.findViewById(R.id.gdt_media_view);
                    AQuery androidQuery = new AQuery(mRlContainer.findViewById(com.video.lizhi.R.id.rl_Ad_video));

                    NativeAdContainer container = mRlContainer.findViewById(R.id.native_ad_container);
                    container.getLayoutParams().width = AppUtils.getScreenWidth();
                    // Container height is 290/518 of the width; for a width of 1080 that is
                    // 1080*290/518 = 604 px.
                    container.getLayoutParams().height = AppUtils.getScreenWidth() * 290  /518;

                    // Both names refer to the same first ad object from the list.
                    final NativeUnifiedADData nativeUnifiedADData = adList.get(0);
                    final NativeUnifiedADData vNativeUnifiedADData = adList.get(0);

                    nativeUnifiedADData.getTitle();
                    vNativeUnifiedADData.getDesc();
                    // The image URL is the only value used here. It is loaded into iv_ad below,
                    // for video and image ads alike.
                    String no = vNativeUnifiedADData.getImgUrl();
                    vNativeUnifiedADData.getIconUrl();

                    List<View> clickableList = new ArrayList<>();
                    final Button btnCTA = mRlContainer.findViewById(R.id.ad_btn);
                    //广告图片
                    androidQuery.id(R.id.iv_ad).image(no,false,true,0,0);
                    //声音
                    isSound = false;
                    if (!isSound) {

                        ivSound.setBackgroundResource(R.drawable.sound_open);
                    } else {
                        ivSound.setBackgroundResource(R.drawable.sound_close);
                    }
                    // Flips the mute flag and icon. For a video ad it then binds the media view
                    // again with a VideoOption that carries the new muted state. Image ads only
                    // change the icon.
                    ivSound.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isSound = !isSound;
                            if (!isSound) {

                                ivSound.setBackgroundResource(R.drawable.sound_open);

                            } else {
                                ivSound.setBackgroundResource(R.drawable.sound_close);

                            }
                            // The icon has already changed at this point. Only the playback
                            // rebinding is skipped for non-video ads.
                            if (vNativeUnifiedADData.getAdPatternType() != AdPatternType.NATIVE_VIDEO) {
                                return;
                            }
                            VideoOption.Builder soundBuilder = new VideoOption.Builder();
                            soundBuilder.setAutoPlayMuted(isSound);
                            soundBuilder.setNeedCoverImage(true);
                            soundBuilder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
                            soundBuilder.setDetailPageMuted(false);
                            soundBuilder.setEnableDetailPage(true);
                            vNativeUnifiedADData.bindMediaView(gdt_media_view, soundBuilder.build(), new NativeADMediaListener() {
                                @Override
                                public void onVideoInit() {
                                    // The rebinding reports the ad through videoCSJOver again. For
                                    // a front ad it also restarts the timer with type 0 and the
                                    // duration in whole seconds, so 15000 ms gives 15.
                                    mSplashAdListener.videoCSJOver(nativeUnifiedADData);
                                    AppLogger.print("onVideoInit: ");
                                    if(isLoadFront){
                                        mSplashAdListener.showTimer(vNativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO ? 0 : 1,nativeUnifiedADData.getVideoDuration()/1000);
                                    }
                                }

                                @Override
                                public void onVideoLoading() {
                                    AppLogger.print("onVideoLoading: ");
                                }

                                @Override
                                public void onVideoLoaded(int videoDuration) {
                                    AppLogger.print("onVideoLoaded: ");
                                }

                                @Override
                                public void onVideoReady() {
                                    AppLogger.print("onVideoReady");
                                }

                                @Override
                                public void onVideoStart() {
                                    AppLogger.print("onVideoStart");
                                }

                                @Override
                                public void onVideoPause() {
                                    AppLogger.print("onVideoPause: =="+ActivityStackUtil.getTopActivityName(mContext));
                                    // The pause takes effect only when the top activity name
                                    // contains PortraitADActivity or launcher; there event 2358 is
                                    // dispatched. On any other screen the ad is resumed straight
                                    // away, so the video keeps playing.
                                    if(ActivityStackUtil.getTopActivityName(mContext).contains("PortraitADActivity") || ActivityStackUtil.getTopActivityName(mContext).contains("launcher")){
                                        //启动页才暂停
                                        EventManager.getInstance().dispatchEvent(2358, 0, 0, null);
                                    }else{
                                        if(nativeUnifiedADData != null){
                                            nativeUnifiedADData.resume();
                                        }
                                    }
                                }

                                @Override
                                public void onVideoResume() {
                                    AppLogger.print("onVideoResume: ");
                                }

                                @Override
                                public void onVideoCompleted() {
                                    AppLogger.print("onVideoCompleted: ");
                                    // videoCSJOver is reported before videoOver, the same order as
                                    // in the preload binding.
                                    mSplashAdListener.videoCSJOver(nativeUnifiedADData);
                                    mSplashAdListener.videoOver();
                                }

                                @Override
                                public void onVideoError(AdError error) {
                                    // On a playback error a front ad still gets its timer, with 0
                                    // seconds, so the listener is not left waiting.
                                    if(isLoadFront){
                                        mSplashAdListener.showTimer(vNativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO  ? 0 : 1, 0);
                                    }
                                    AppLogger.print("onVideoError: ");
                                }

                                @Override
                                public void onVideoStop() {
                                    AppLogger.print("onVideoStop");
                                }

                                @Override
                                public void onVideoClicked() {
                                    AppLogger.print("onVideoClicked");
                                }
                            });
                        }
                    });
                    // Only the media view is registered as clickable. The layout parameter passed
                    // to bindAdToView is null.
                    clickableList.add(gdt_media_view);
                    vNativeUnifiedADData.bindAdToView(mContext, container, null, clickableList);
                    if (TextUtils.isEmpty(WalleChannelReader.getChannel(mContext))) {
                        DeviceUtil.getChannelName(mContext, "101");
                    } else {
                        WalleChannelReader.getChannel(mContext);
                    }

                    // The custom download-confirm listener is installed only when both
                    // ADVerificationUtils and DownloadConfirmHelper allow it.
                    if (ADVerificationUtils.getIsVFUStarts(mContext)) {
                        if(DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                            nativeUnifiedADData.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                        }
                    }
                    // Video ads are bound only after preloading has cached the video. Image ads
                    // need no media binding.
                    if (vNativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                        VideoOption.Builder builder = new VideoOption.Builder();
                        // isSound was reset to false above, so the first playback always
                        // auto-plays with sound.
                        builder.setAutoPlayMuted(isSound);
                        builder.setNeedCoverImage(true);
                        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
                        builder.setDetailPageMuted(false);
                        builder.setEnableDetailPage(true); //是否允许视频在详情页播放
                        final VideoOption option = builder.build();
                        vNativeUnifiedADData.preloadVideo(new VideoPreloadListener() {

                            @Override
                            public void onVideoCached() {
                            // The first playback binding, made once the cache is ready. The sound
                            // button's binding later replaces it.
                            vNativeUnifiedADData.bindMediaView(gdt_media_view, option, new NativeADMediaListener() {
                                    @Override
                                    public void onVideoInit() {
                                        mSplashAdListener.videoCSJOver(nativeUnifiedADData);
                                        AppLogger.print("onVideoInit: ");
                                    }

                                    @Override
                                    public void onVideoLoading() {
                                        AppLogger.print("onVideoLoading: ");
                                    }

                                    @Override
                                    public void onVideoLoaded(int videoDuration) {
                                        AppLogger.print("onVideoLoaded: ");
                                    }

                                    @Override
                                    public void onVideoReady() {
                                        AppLogger.print("onVideoReady");
                                    }

                                    @Override
                                    public void onVideoStart() {
                                        AppLogger.print("onVideoStart");
                                    }

                                    @Override
                                    public void onVideoPause() {
                                        AppLogger.print("onVideoPause: =="+ActivityStackUtil.getTopActivityName(mContext));
                                        if(ActivityStackUtil.getTopActivityName(mContext).contains("PortraitADActivity") || ActivityStackUtil.getTopActivityName(mContext).contains("launcher")){
                                            //启动页才暂停
                                            EventManager.getInstance().dispatchEvent(2358, 0, 0, null);
                                        }else{
                                            if(nativeUnifiedADData != null){
                                                nativeUnifiedADData.resume();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onVideoResume() {
                                        // Only this binding reacts to resume: it dispatches event
                                        // 2357 when the top activity name contains
                                        // PortraitADActivity or TVParticularsActivity. The sound
                                        // button's binding only logs a resume.
                                        if(ActivityStackUtil.getTopActivityName(mContext).contains("PortraitADActivity") || ActivityStackUtil.getTopActivityName(mContext).contains("TVParticularsActivity")){
                                            EventManager.getInstance().dispatchEvent(2357, 0, 0, null);
                                        }
                                        AppLogger.print("onVideoResume: "+ActivityStackUtil.getTopActivityName(mContext));
                                    }

                                    @Override
                                    public void onVideoCompleted() {
                                        AppLogger.print("onVideoCompleted: ");
                                        mSplashAdListener.videoCSJOver(nativeUnifiedADData);
                                        mSplashAdListener.videoOver();
                                    }

                                    @Override
                                    public void onVideoError(AdError error) {
                                        if(isLoadFront){
                                            mSplashAdListener.showTimer(vNativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO  ? 0 : 1, 0);
                                        }
                                        AppLogger.print("onVideoError: ");
                                    }

                                    @Override
                                    public void onVideoStop() {
                                        AppLogger.print("onVideoStop");
                                    }

                                    @Override
                                    public void onVideoClicked() {
                                        AppLogger.print("onVideoClicked");
                                    }
                                });

                            }

                            // If caching fails nothing is bound, so the media view stays empty,
                            // although the timer below has already started.
                            @Override
                            public void onVideoCacheFailed(int errcode, String errmsg) {
                            }
                        });
                        // Runs right after preloading starts, without waiting for the cache. It
                        // passes type 0 and the ad's video duration in whole seconds.
                        if(isLoadFront){
                            mSplashAdListener.showTimer(vNativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO ? 0 : 1, nativeUnifiedADData.getVideoDuration()/1000);
                        }
                    } else {
                        AppLogger.print("vmSplashAdListener");
                        // In this branch the ad is never NATIVE_VIDEO, so the ternary always
                        // yields type 1, with 0 seconds.
                        if(isLoadFront){
                            mSplashAdListener.showTimer(vNativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO ? 0:1, 0);
                        }
                    }
                    // Reports clicks, exposure failures with their error code, and successful
                    // exposures. It also relabels the button whenever the ad's download status
                    // changes.
                    vNativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                        @Override
                        public void onADClicked() {
                            AppLogger.print("v广告点击");
                            adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_click, ADType.GDT, id, isLoadFront);
                        }

                        @Override
                        public void onADError(AdError error) {

                            adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_visiable_faild, ADType.GDT, id, error.getErrorCode() + "",  isLoadFront);
                            AppLogger.print("v广告展示失败,code" + error.getErrorCode() + ", msg =" + error.getErrorMsg());
                        }

                        @Override
                        public void onADExposed() {
                            AppLogger.print("v广告成功展示");
                            adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_visiable_success, ADType.GDT, id, isLoadFront);
                        }

                        @Override
                        public void onADStatusChanged() {
                            updateAdAction(btnCTA, vNativeUnifiedADData);
                        }
                    });
                    // Sets the starting label now, because onADStatusChanged fires only when the
                    // status later changes.
                    updateAdAction(btnCTA, vNativeUnifiedADData);
                    AppLogger.d("aaaaaaaaaaaa",(vNativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) +"");
                    AppLogger.d("aaaaaaaaaaaa",vNativeUnifiedADData.getAdPatternType()+"");
                }
            }
            @Override
            public void onNoAD(AdError error) {
                AppLogger.print("v广告加载失败" + error.getErrorCode() + ",  msg=" + error.getErrorMsg());
                adStatistics(mContext, adName, ADBaseUtils.ADStatisticsType.ad_request_faild, ADType.GDT, id, id+"_"+error.getErrorCode()+"_"+error.getErrorMsg(), isLoadFront);
                mSplashAdListener.showError();
            }
        });

        // Both settings are applied to the new loader before loadData, so they affect this
        // request.
        nativeExpressAD.setVideoPlayPolicy(com.qq.e.ads.cfg.VideoOption.VideoPlayPolicy.AUTO);
        nativeExpressAD.setVideoADContainerRender(1);
        // Requests exactly one ad, matching the use of adList.get(0) in onADLoaded.
        nativeExpressAD.loadData(1);
    }

}
