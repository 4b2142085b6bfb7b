/*
 * Runs a waterfall of splash ads. loadAdList takes the next network key from a caller-supplied
 * list, sets the matching badge icon and hands off to one loader. On failure, the GDT and CSJ
 * loaders call loadAdList again with the same, now shorter, list, until an ad shows or the list is
 * empty and ADShowChanger.showError() is called. A shown ad finishes through
 * ADShowChanger.timerOut() when it is dismissed, skipped or runs out its countdown, and once
 * presented it makes the bottom text view visible. The loaders record requests and outcomes
 * through adStatistics under the "adSplash" name, and one lazily created instance holds the last
 * loaded ad objects.
 */
package com.video.lizhi.utils.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.log.AppLogger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.ADShowChanger;
import com.video.lizhi.utils.ADVerificationUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DownloadConfirmHelper;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

public class ADSplashUtils extends ADBaseUtils {


    /**
     * Shared instance created on the first ins() call, so the splashAD, mTTAdNative and adSlot
     * fields belong to whichever load ran last.
     */
    private static ADSplashUtils utils;

    public static ADSplashUtils ins() {
        if (utils == null) {
            utils = new ADSplashUtils();
        }
        return utils;
    }

    /**
     * Kept as a field so onADLoaded can attach the download-confirm listener to the ad that
     * fetchAndShowIn started; a new GDT load replaces it.
     */
    private SplashAD splashAD;

    private TTAdNative mTTAdNative;
    private AdSlot adSlot;


    /**
     * Consumes the list front to back. The first key is removed before its loader runs, and the
     * loaders pass this same list back here on failure, so each attempt shortens it by one. For
     * ["2","1"], CSJ runs with ["1"] left; if it errors or times out, GDT runs with [] left; if
     * GDT reports no ad, the next call finds the list empty and calls showError. The caller's list
     * is changed in place.
     */
    public void loadAdList(Activity activity, final ADShowChanger adShowChanger, final ViewGroup rootView, final TextView ad_bom_text, final ArrayList<String> adlists, final ImageView adIcon) {

        // A null or empty list means no network is left to try, so the caller is sent down its
        // error path.
        if (adlists == null || adlists.size() == 0) {
            adShowChanger.showError();
            return;
        }


        String key = adlists.get(0);
        // remove(Object) drops the first equal element, which is this head entry; if it stayed,
        // each failure callback would retry the same network again and again.
        adlists.remove(key);
        //1优量汇2穿山甲5FX 7FL
        if (TextUtils.equals(key, "1")) {
            // Each known key sets its network badge before the loader runs, so the icon matches
            // the network being tried.
            adIcon.setBackgroundResource(R.drawable.ad_icon_ylh);
            loadGDTSplashAd(activity, TvADEntry.loadADInfo().getOpen().getHd().getG_imgid(), adShowChanger, rootView, adlists, ad_bom_text, adIcon);
        } else if (TextUtils.equals(key, "2")) {
            adIcon.setBackgroundResource(R.drawable.ad_icon_csj);
            loadCSJSplashAD(activity, TvADEntry.loadADInfo().getOpen().getHd().getC_imgid(), rootView, adShowChanger, adlists, ad_bom_text, adIcon);
        } else if (TextUtils.equals(key, "5")) {
            adIcon.setBackgroundResource(R.drawable.ad_icon_fx);
            loadFXSplashAD(activity, rootView, adShowChanger, adlists, ad_bom_text, adIcon);
        } else if (TextUtils.equals(key, "7")) {
            adIcon.setBackgroundResource(R.drawable.ad_icon_lts);
            loadFLSplashAD(activity, rootView, adShowChanger, adlists, ad_bom_text, adIcon);
        } else {
            // An unrecognized key is skipped at once by recursing with the shortened list, so a
            // list of only unknown keys ends in showError.
            loadAdList(activity, adShowChanger, rootView, ad_bom_text, adlists, adIcon);
        }
    }


    /**
     * Loads a SplashAD and shows it straight into rootView; onNoAD resumes the waterfall with
     * adlists, while a dismissal ends the splash through timerOut.
     */
    private void loadGDTSplashAd(final Activity mContext, String adSplashId, final ADShowChanger mSplashAdListener,
                                 final ViewGroup rootView, final ArrayList<String> adlists, final TextView ad_bom_text, final ImageView adIcon) {

        init(mContext);
        AppLogger.d("开屏加载");

        TvADEntry.OpenBean open = TvADEntry.loadADInfo().getOpen();
        // Missing open config or ad type ends the splash through timerOut and hides the container
        // instead of trying the next list entry, and no request is recorded.
        if (open == null || open.getAdtype() == null) {
            AppLogger.d("开屏加载数据为空");
            mSplashAdListener.timerOut();
            rootView.setVisibility(View.GONE);
            return;
        }
        String AD_ID_SPLASH = adSplashId;
        adStatistics(mContext, "adSplash", ADStatisticsType.ad_request, ADType.GDT, adSplashId);

        // The trailing 0 is the fetch delay; fetchAndShowIn below starts the request, and results
        // arrive through this listener.
        splashAD = new SplashAD(mContext, AD_ID_SPLASH, new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLogger.d("kaipingad", "onADDismissed");
                mSplashAdListener.timerOut();
            }

            @Override
            public void onNoAD(AdError error) {
                // The reason is recorded as errorCode_errorMsg before falling back, so statistics
                // show which network failed and why.
                adStatistics(mContext, "adSplash", ADStatisticsType.ad_request_faild, ADType.GDT, adSplashId, error.getErrorCode() + "_" + error.getErrorMsg());
                AppLogger.d("kaipingad", "onADError: " + "  code=" + error.getErrorCode() + ", msg =" + error.getErrorMsg());
                loadAdList(mContext, mSplashAdListener, rootView, ad_bom_text, adlists, adIcon);
            }

            @Override
            public void onADPresent() {
                AppLogger.logArgs("kaipingad", "onADPresent:");
                if (AppUtils.debugEnabled) {
                    ToastUtil.showBottomToast("广点通开屏");
                }
                // Presentation is the point where the bottom text appears and the ad counts as a
                // visible success.
                showAdBomTextView(mContext, ad_bom_text);
                adStatistics(mContext, "adSplash", ADStatisticsType.ad_visiable_success, ADType.GDT, adSplashId);
            }

            @Override
            public void onADClicked() {

                adStatistics(mContext, "adSplash", ADStatisticsType.ad_click, ADType.GDT, adSplashId);
                AppLogger.d("kaipingad", "onADClicked:");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                AppLogger.d("kaipingad", "onADTick:");

            }

            @Override
            public void onADExposure() {
                AppLogger.logArgs("kaipingad", "onADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // A load counts as request success here, separate from the visible success
                // recorded in onADPresent.
                adStatistics(mContext, "adSplash", ADStatisticsType.ad_request_success, ADType.GDT, adSplashId);
                String channelname = WalleChannelReader.getChannel(mContext);
                if (TextUtils.isEmpty(channelname)) {
                    // 未获取到channel信息defaultChannel，可以给渠道设置为默认渠道
                    channelname = DeviceUtil.getChannelName(mContext, "101");
                } else {
                    channelname = WalleChannelReader.getChannel(mContext);
                }

                // The custom download-confirm listener is set only after loading, and only when
                // both the ADVerificationUtils check and the DownloadConfirmHelper flag allow it.
                if (ADVerificationUtils.getIsVFUStarts(mContext)) {
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                }

                AppLogger.d("kaipingad", "onADLoaded");
            }
        }, 0);

        splashAD.fetchAndShowIn(rootView);
    }


    private void loadFLSplashAD(final Activity activity, final ViewGroup rootView, final ADShowChanger adShowChanger, final ArrayList<String> adlists, final TextView adBomText, final ImageView adIcon) {

        adStatistics(activity, "adSplash", ADStatisticsType.ad_request, ADType.FL, "56908");

        API_AD.ins().fxAdUpload("FL", 3, null);
    }

    private void loadFXSplashAD(final Activity activity, final ViewGroup rootView, final ADShowChanger adShowChanger, final ArrayList<String> adlists, final TextView adBomText, final ImageView adIcon) {
        // Clears whatever an earlier loader put in the container before the FX request is reported
        // and recorded.
        rootView.removeAllViews();
        API_AD.ins().fxAdUpload("FX", 3, null);

        adStatistics(activity, "adSplash", ADStatisticsType.ad_request, ADType.FX, "fqys_ad");
        AppLogger.d("show oaid-" + PreferenceHelper.ins().getStringShareData("oaid", ""));
    }


    /**
     * Builds a fresh TTAdNative and AdSlot on each call, replacing the fields, and requests a
     * splash sized 1080x1920. The returned view goes into rootView; errors and timeouts resume the
     * waterfall, while a skip or the countdown's end calls timerOut.
     */
    private void loadCSJSplashAD(final Activity mContext, final String adPosId, final ViewGroup rootView, final ADShowChanger adShowChanger, final ArrayList<String> adlists, final TextView ad_bom_text, final ImageView adIcon) {

        try {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
            adSlot = new AdSlot.Builder()
                    .setCodeId(adPosId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();

            adStatistics(mContext, "adSplash", ADStatisticsType.ad_request, ADType.CSJ, adPosId);

            // 3000 is passed as the load timeout in milliseconds; onTimeout reports when it
            // elapses.
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                @MainThread
                public void onError(int code, String message) {
                    // Error and timeout both record a failure, with code_message or
                    // timeout_timeout as the reason, and then move on to the next list entry.
                    adStatistics(mContext, "adSplash", ADStatisticsType.ad_request_faild, ADType.CSJ, adPosId, code + "_" + message);
                    loadAdList(mContext, adShowChanger, rootView, ad_bom_text, adlists, adIcon);
                    AppLogger.d("splashad:onError");
                }

                @Override
                @MainThread
                public void onTimeout() {
                    adStatistics(mContext, "adSplash", ADStatisticsType.ad_request_faild, ADType.CSJ, adPosId, "timeout_timeout");
                    loadAdList(mContext, adShowChanger, rootView, ad_bom_text, adlists, adIcon);
                    AppLogger.d("splashad:onTimeout");
                }

                @Override
                @MainThread
                public void onSplashAdLoad(TTSplashAd ad) {
                    if (ad == null) {
                        return;
                    }
                    // Recorded as request success on load; the visible success comes later in
                    // onAdShow.
                    adStatistics(mContext, "adSplash", ADStatisticsType.ad_request_success, ADType.CSJ, adPosId);
                    AppLogger.d("splashad: success");

                    final View csj_topview = ad.getSplashView();
                    // The view is attached only while the activity is still alive and both views
                    // exist; removeAllViews first leaves the splash as the container's sole child.
                    if (csj_topview != null && rootView != null && !mContext.isFinishing()) {
                        rootView.removeAllViews();

                        rootView.addView(csj_topview);
                    }

                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AppLogger.d("splashad: click");
                            adStatistics(mContext, "adSplash", ADStatisticsType.ad_click, ADType.CSJ, adPosId);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AppLogger.d("splashad: show");
                            if (AppUtils.debugEnabled) {
                                ToastUtil.showBottomToast("穿山甲开屏");
                            }
                            showAdBomTextView(mContext, ad_bom_text);
                            adStatistics(mContext, "adSplash", ADStatisticsType.ad_visiable_success, ADType.CSJ, adPosId);
                        }

                        @Override
                        public void onAdSkip() {
                            AppLogger.d("splashad: jump");
                            // Skip and countdown end are handled alike: both finish the splash
                            // through timerOut.
                            adShowChanger.timerOut();
                        }

                        @Override
                        public void onAdTimeOver() {
                            AppLogger.d("splashad: time over");
                            adShowChanger.timerOut();
                        }
                    });
                    //监听下载
                    if (ad.getInteractionType() == 4) {
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            // Starts false and flips on the first progress callback, so that
                            // branch runs at most once per ad.
                            boolean hasShow = false;

                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!hasShow) {

                                    hasShow = true;
                                }

                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }
                        });
                    }

                }
            }, 3000);

        } catch (Exception e) {
            // Any exception while creating the SDK objects or starting the load is recorded as an
            // init failure and goes straight to showError, without trying the remaining list
            // entries.
            adStatistics(mContext, "adSplash", ADStatisticsType.ad_request_faild, ADType.CSJ, adPosId, "1000_初始化失败");
            adShowChanger.showError();
            AppLogger.d("splashad:初始化失败");
        }

    }

    /**
     * Makes the view visible on the UI thread, so callbacks on any thread can call it; a null
     * activity or view does nothing.
     */
    public void showAdBomTextView(Activity activity, final View view) {
        if (activity != null && view != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
