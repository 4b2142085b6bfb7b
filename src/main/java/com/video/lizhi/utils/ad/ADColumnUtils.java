package com.video.lizhi.utils.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.TvADEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads between the sections of a channel page (config section "column"). The config lists the
 * section positions that get an ad; each load gives one ad section (style "ad") carrying the
 * loaded GDT ad or the CSJ express ad still to be rendered, which the section adapters draw.
 */
public class ADColumnUtils extends ADBaseUtils {

    /** Answer of loadColumnAdList: the ad section, given only when an ad was loaded. */
    public interface LoadList {
        void getList(TVSectionList model);
    }

    private static ADColumnUtils utils;

    public static ADColumnUtils ins() {
        if (utils == null) {
            utils = new ADColumnUtils();
        }
        return utils;
    }

    /** The section positions that get an ad, in config order; entries without a numeric index are skipped. */
    public ArrayList<Integer> loadColumnAdListIndexs() {
        ArrayList<Integer> indexs = new ArrayList<>();
        ArrayList<TvADEntry.ColumnBean> columns = config().getColumn();
        if (columns == null) {
            return indexs;
        }
        for (TvADEntry.ColumnBean column : columns) {
            if (column == null || TextUtils.isEmpty(column.getIndex())) {
                continue;
            }
            try {
                indexs.add(Integer.parseInt(column.getIndex().trim()));
            } catch (NumberFormatException e) {
                // not a position
            }
        }
        return indexs;
    }

    /** The config entry the column ads are loaded with: the first with an ad type. */
    private TvADEntry.ColumnBean column() {
        ArrayList<TvADEntry.ColumnBean> columns = config().getColumn();
        if (columns == null) {
            return null;
        }
        for (TvADEntry.ColumnBean column : columns) {
            if (column != null && !TextUtils.isEmpty(column.getAdtype())) {
                return column;
            }
        }
        return null;
    }

    /**
     * Loads one column ad (adtype "1" GDT, "2" CSJ) and hands its section to list. No config, any
     * other type or a failed load gives no answer.
     */
    public void loadColumnAdList(final Activity activity, final LoadList list) {
        final TvADEntry.ColumnBean column = column();
        if (column == null || activity == null) {
            return;
        }
        final String isvideo = column.getIsvideo();
        // The section adapters report this slot as adColumn for isvideo "0", adColumnV otherwise.
        final String adName = TextUtils.equals("0", isvideo) ? "adColumn" : "adColumnV";
        if (TextUtils.equals("1", column.getAdtype())) {
            final String posId = gdtId(column.getHd(), isvideo);
            if (TextUtils.isEmpty(posId)) {
                return;
            }
            adStatistics(activity, adName, ADStatisticsType.ad_request, ADType.GDT, posId);
            NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(activity, posId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> adList) {
                    if (adList == null || adList.size() == 0) {
                        adStatistics(activity, adName, ADStatisticsType.ad_request_faild, ADType.GDT, posId, "0_没请求下来广告");
                        return;
                    }
                    adStatistics(activity, adName, ADStatisticsType.ad_request_success, ADType.GDT, posId);
                    TVSectionList section = section(column, posId);
                    section.setUnifiedADData(adList.get(0));
                    list.getList(section);
                }

                @Override
                public void onNoAD(AdError error) {
                    adStatistics(activity, adName, ADStatisticsType.ad_request_faild, ADType.GDT, posId, error.getErrorCode() + "_" + error.getErrorMsg());
                }
            });
            nativeUnifiedAD.loadData(1);
        } else if (TextUtils.equals("2", column.getAdtype())) {
            final String posId = csjId(column.getHd(), isvideo);
            if (TextUtils.isEmpty(posId)) {
                return;
            }
            init(activity);
            // The adapters size the row: 211:375 of the width for isvideo "0", 302:375 otherwise.
            int width = pxToDp(activity, screenWidth(activity));
            int height = TextUtils.equals("0", isvideo) ? width * 211 / 375 : width * 302 / 375;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width, height)
                    .build();
            adStatistics(activity, adName, ADStatisticsType.ad_request, ADType.CSJ, posId);
            adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    adStatistics(activity, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, posId, code + "_" + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        adStatistics(activity, adName, ADStatisticsType.ad_request_faild, ADType.CSJ, posId, "0_没请求下来广告");
                        return;
                    }
                    adStatistics(activity, adName, ADStatisticsType.ad_request_success, ADType.CSJ, posId);
                    TVSectionList section = section(column, posId);
                    section.setNativeExpressAd(ads.get(0));
                    list.getList(section);
                }
            });
        }
    }

    private static TVSectionList section(TvADEntry.ColumnBean column, String posId) {
        TVSectionList section = new TVSectionList();
        section.setStyle("ad");
        section.setAdtype(column.getAdtype());
        section.setIsvideo(column.getIsvideo());
        section.setAdPosid(posId);
        return section;
    }
}
