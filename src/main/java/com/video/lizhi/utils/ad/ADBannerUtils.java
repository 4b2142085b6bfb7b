package com.video.lizhi.utils.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.server.entry.TvADEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad pages of a channel's banner pager (config section "banner", entries for this column or for
 * every column). Each entry becomes a banner page at its index: adtype "1" a loaded GDT native ad,
 * "2" a CSJ express slot the pager loads itself, "3" the server's own image ad. The merged list
 * always goes to the listener once every GDT load has answered; a failed load, or no config (say,
 * in review mode), just leaves the channel's own banners.
 */
public class ADBannerUtils extends ADBaseUtils {

    /** Answer of loadBannerAd: the banners with the ad pages put in. */
    public interface LoadList {
        void getList(ArrayList<BannerList> videoModels);
    }

    private static final String AD_NAME = "adBanner";

    private static ADBannerUtils utils;

    public static ADBannerUtils ins() {
        if (utils == null) {
            utils = new ADBannerUtils();
        }
        return utils;
    }

    public void loadBannerAd(final Activity activity, String columnId, ArrayList<BannerList> banners, final LoadList list) {
        final ArrayList<BannerList> result = banners == null ? new ArrayList<BannerList>() : new ArrayList<>(banners);
        ArrayList<TvADEntry.BannerBean> configs = new ArrayList<>();
        ArrayList<TvADEntry.BannerBean> all = config().getBanner();
        if (all != null) {
            for (TvADEntry.BannerBean bean : all) {
                if (bean != null && !TextUtils.isEmpty(bean.getAdtype())
                        && (TextUtils.isEmpty(bean.getColumn_id()) || TextUtils.equals(bean.getColumn_id(), columnId))) {
                    configs.add(bean);
                }
            }
        }
        // Pages in index order, so an earlier insert does not move a later one's place.
        final BannerList[] pages = new BannerList[configs.size()];
        final int[] pending = {0};
        for (int i = 0; i < configs.size(); i++) {
            TvADEntry.BannerBean bean = configs.get(i);
            if (TextUtils.equals("1", bean.getAdtype())) {
                pending[0]++;
            }
        }
        final ArrayList<TvADEntry.BannerBean> finalConfigs = configs;
        final Runnable done = new Runnable() {
            @Override
            public void run() {
                merge(result, finalConfigs, pages);
                list.getList(result);
            }
        };
        for (int i = 0; i < configs.size(); i++) {
            final TvADEntry.BannerBean bean = configs.get(i);
            final int slot = i;
            if (TextUtils.equals("1", bean.getAdtype())) {
                final String posId = gdtId(bean.getHd(), bean.getIsvideo());
                if (TextUtils.isEmpty(posId)) {
                    pending[0]--;
                    continue;
                }
                adStatistics(activity, AD_NAME, ADStatisticsType.ad_request, ADType.GDT, posId);
                NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(activity, posId, new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> adList) {
                        if (adList != null && adList.size() > 0) {
                            adStatistics(activity, AD_NAME, ADStatisticsType.ad_request_success, ADType.GDT, posId);
                            BannerList page = page(bean, posId);
                            page.setAdData(adList.get(0));
                            pages[slot] = page;
                        } else {
                            adStatistics(activity, AD_NAME, ADStatisticsType.ad_request_faild, ADType.GDT, posId, "0_没请求下来广告");
                        }
                        if (--pending[0] == 0) {
                            done.run();
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        adStatistics(activity, AD_NAME, ADStatisticsType.ad_request_faild, ADType.GDT, posId, error.getErrorCode() + "_" + error.getErrorMsg());
                        if (--pending[0] == 0) {
                            done.run();
                        }
                    }
                });
                nativeUnifiedAD.loadData(1);
            } else if (TextUtils.equals("2", bean.getAdtype())) {
                String posId = csjId(bean.getHd(), bean.getIsvideo());
                if (!TextUtils.isEmpty(posId)) {
                    pages[slot] = page(bean, posId);
                }
            } else if (TextUtils.equals("3", bean.getAdtype())) {
                BannerList page = page(bean, null);
                page.setImg_url(bean.getPic());
                page.setJump_link(bean.getLink_url());
                page.setTitle(bean.getTitle());
                pages[slot] = page;
            }
        }
        if (pending[0] == 0) {
            done.run();
        }
    }

    private static BannerList page(TvADEntry.BannerBean bean, String posId) {
        BannerList page = new BannerList();
        page.setAdtype(bean.getAdtype());
        page.setPosId(posId);
        // The pager shows no title for a page titled "ad".
        page.setTitle("ad");
        return page;
    }

    /** Puts each loaded page at its config index (past the end: at the end). */
    private static void merge(ArrayList<BannerList> result, ArrayList<TvADEntry.BannerBean> configs, BannerList[] pages) {
        ArrayList<int[]> order = new ArrayList<>();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                continue;
            }
            int index;
            try {
                index = Integer.parseInt(configs.get(i).getIndex().trim());
            } catch (Exception e) {
                index = result.size();
            }
            order.add(new int[]{Math.max(0, index), i});
        }
        java.util.Collections.sort(order, new java.util.Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                return a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]);
            }
        });
        for (int[] entry : order) {
            result.add(Math.min(entry[0], result.size()), pages[entry[1]]);
        }
    }
}
