package com.video.lizhi.utils.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nextjoy.library.log.AppLogger;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.ADVerificationUtils;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DownloadConfirmHelper;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;
import java.util.List;

/**
 * Base of every ad slot loader: the CSJ loader (adNative, made by init), the statistics every ad
 * event goes through (an analytics event, and for exposures and clicks the server's report), and
 * the two plain loaders most slots share: a GDT native ad drawn into a container and a CSJ
 * express ad rendered into a container.
 */
public class ADBaseUtils {

    /** What happened to an ad; the name is also the analytics event id. */
    public enum ADStatisticsType {
        ad_request, ad_request_success, ad_request_faild, ad_visiable_success, ad_visiable_faild, ad_click
    }

    /** The network an ad came from: GDT, CSJ, the FX and FL splash partners, the player partner CBX. */
    public enum ADType {
        GDT, CSJ, FX, FL, CBX
    }

    private static ADBaseUtils utils;

    public static ADBaseUtils ins() {
        if (utils == null) {
            utils = new ADBaseUtils();
        }
        return utils;
    }

    /** The CSJ ad loader, made by init for the given context. */
    public TTAdNative adNative;

    public void init(Context context) {
        adNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    public void adStatistics(Context context, String adName, ADStatisticsType type, ADType adType, String posId) {
        adStatistics(context, adName, type, adType, posId, null, false);
    }

    public void adStatistics(Context context, String adName, ADStatisticsType type, ADType adType, String posId, String error) {
        adStatistics(context, adName, type, adType, posId, error, false);
    }

    public void adStatistics(Context context, String adName, ADStatisticsType type, ADType adType, String posId, boolean isLoadFront) {
        adStatistics(context, adName, type, adType, posId, null, isLoadFront);
    }

    /**
     * Records one ad event: an analytics event named after the type (slot, network, position id,
     * error), the slot's exposure or click to the server's own-ad report, and for a player ad
     * shown before the video (isLoadFront) its request, exposure or click to the player report.
     */
    public void adStatistics(Context context, String adName, ADStatisticsType type, ADType adType, String posId, String error, boolean isLoadFront) {
        AppLogger.d("adStatistics", adName + "_" + type + "_" + adType + "_" + posId + (error == null ? "" : "_" + error));
        HashMap<String, String> map = new HashMap<>();
        map.put("ad_name", adName);
        map.put("ad_type", adType.name());
        map.put("ad_id", posId == null ? "" : posId);
        if (!TextUtils.isEmpty(error)) {
            map.put("error", error);
        }
        if (context != null) {
            UMUpLog.upLog(context, type.name(), map);
        }
        if (type == ADStatisticsType.ad_visiable_success || type == ADStatisticsType.ad_click) {
            API_AD.ins().addAdSuccessVisiable(adName, type, null);
        }
        if (isLoadFront) {
            if (type == ADStatisticsType.ad_request) {
                API_AD.ins().hlAdPlayerUpload(adName, 3, null);
            } else if (type == ADStatisticsType.ad_visiable_success) {
                API_AD.ins().hlAdPlayerUpload(adName, 1, null);
            } else if (type == ADStatisticsType.ad_click) {
                API_AD.ins().hlAdPlayerUpload(adName, 2, null);
            }
        }
    }

    /** The saved ad config (empty in review mode, where it is cleared). */
    static TvADEntry config() {
        return TvADEntry.loadADInfo();
    }

    /** The GDT position id of a slot: the video id for isvideo "1" when there is one, else the image id. */
    static String gdtId(TvADEntry.ADCode hd, String isvideo) {
        if (hd == null) {
            return null;
        }
        if (TextUtils.equals("1", isvideo) && !TextUtils.isEmpty(hd.getG_videoid())) {
            return hd.getG_videoid();
        }
        return hd.getG_imgid();
    }

    /** The CSJ position id of a slot, chosen like gdtId. */
    static String csjId(TvADEntry.ADCode hd, String isvideo) {
        if (hd == null) {
            return null;
        }
        if (TextUtils.equals("1", isvideo) && !TextUtils.isEmpty(hd.getC_videoid())) {
            return hd.getC_videoid();
        }
        return hd.getC_imgid();
    }

    /** The statistics name of a slot: a trailing V marks a video slot. */
    static String slotName(String adName, String isvideo) {
        return TextUtils.equals("1", isvideo) ? adName + "V" : adName;
    }

    static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Loads one GDT native ad and draws it into container (image, title, the "AD" mark, and the
     * video for a video ad), replacing what was there. The drawn view is kept in cache under
     * position when a cache is given. A failed load leaves the container as it was.
     */
    void loadGDTNative(final Context context, final ViewGroup container, final String adName, final String posId,
                       final HashMap<Integer, View> cache, final int position) {
        if (TextUtils.isEmpty(posId) || container == null) {
            return;
        }
        adStatistics(context, adName, ADStatisticsType.ad_request, ADType.GDT, posId);
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                if (adList == null || adList.size() == 0) {
                    adStatistics(context, adName, ADStatisticsType.ad_request_faild, ADType.GDT, posId, "0_没请求下来广告");
                    return;
                }
                adStatistics(context, adName, ADStatisticsType.ad_request_success, ADType.GDT, posId);
                View view = bindGDTNative(context, adList.get(0), adName, posId);
                container.removeAllViews();
                container.addView(view);
                container.setVisibility(View.VISIBLE);
                if (cache != null) {
                    cache.put(position, view);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                adStatistics(context, adName, ADStatisticsType.ad_request_faild, ADType.GDT, posId, error.getErrorCode() + "_" + error.getErrorMsg());
            }
        });
        nativeUnifiedAD.loadData(1);
    }

    /** Builds the view of a loaded GDT native ad and binds the ad to it. */
    View bindGDTNative(final Context context, final NativeUnifiedADData data, final String adName, final String posId) {
        NativeAdContainer adContainer = new NativeAdContainer(context);
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = screenWidth(context);
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adContainer.addView(image, mediaParams);
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            BitmapLoader.ins().loadImage(context, data.getImgUrl(), image);
        }
        MediaView mediaView = null;
        if (data.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            mediaView = new MediaView(context);
            adContainer.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));
        }
        TextView title = new TextView(context);
        title.setText(data.getTitle());
        title.setSingleLine(true);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        adContainer.addView(title, titleParams);

        java.util.ArrayList<View> clickable = new java.util.ArrayList<>();
        clickable.add(image);
        clickable.add(title);
        data.bindAdToView(context, adContainer, null, clickable);
        if (ADVerificationUtils.getIsVFUStarts(context) && DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            data.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                adStatistics(context, adName, ADStatisticsType.ad_visiable_success, ADType.GDT, posId);
            }

            @Override
            public void onADClicked() {
                adStatistics(context, adName, ADStatisticsType.ad_click, ADType.GDT, posId);
            }

            @Override
            public void onADError(AdError error) {
                adStatistics(context, adName, ADStatisticsType.ad_visiable_faild, ADType.GDT, posId, error.getErrorCode() + "_" + error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        if (mediaView != null) {
            data.bindMediaView(mediaView, null, null);
        }
        return adContainer;
    }

    /**
     * Loads one CSJ express ad of the given size (dp) and puts the rendered view into container,
     * replacing what was there; the view is kept in cache under position when a cache is given.
     * A failed load or render leaves the container as it was.
     */
    void loadCSJExpress(final Context context, final ViewGroup container, final String adName, final String posId,
                        int widthDp, int heightDp, final HashMap<Integer, View> cache, final int position) {
        if (TextUtils.isEmpty(posId) || container == null) {
            return;
        }
        init(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();
        adStatistics(context, adName, ADStatisticsType.ad_request, ADType.CSJ, posId);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adStatistics(context, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, posId, code + "_" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    adStatistics(context, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, posId, "0_没请求下来广告");
                    return;
                }
                adStatistics(context, adName, ADStatisticsType.ad_request_success, ADType.CSJ, posId);
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        adStatistics(context, adName, ADStatisticsType.ad_click, ADType.CSJ, posId);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        adStatistics(context, adName, ADStatisticsType.ad_visiable_success, ADType.CSJ, posId);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        adStatistics(context, adName, ADStatisticsType.ad_visiable_faild, ADType.CSJ, posId, code + "_" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        container.removeAllViews();
                        container.addView(view);
                        container.setVisibility(View.VISIBLE);
                        if (cache != null) {
                            cache.put(position, view);
                        }
                    }
                });
                ad.render();
            }
        });
    }

    /** Express size (dp) of a feed slot: screen width, and 302:375 for a video slot, 211:375 otherwise. */
    static int[] feedSize(Context context, String isvideo) {
        int width = pxToDp(context, screenWidth(context));
        int height = TextUtils.equals("1", isvideo) ? width * 302 / 375 : width * 211 / 375;
        return new int[]{width, height};
    }
}
