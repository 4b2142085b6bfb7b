/*
 * Builds the pages of a banner ViewPager from a list of BannerList entries and picks a layout for
 * each entry by its adtype. An empty adtype is a content banner with a cover image and a title.
 * "1" binds native ad data the entry already holds, and "2" requests an express ad by position id
 * and passes the result to BannerAdLoadListener. "3" shows an in-house image ad. The page count is
 * one more than the list, so the last page repeats the first banner. Click and ad listeners
 * receive the adapter itself plus a position or ad id.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.util.DensityUtil;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.utils.ADVerificationUtils;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DownloadConfirmHelper;
import com.video.lizhi.utils.ad.ADBaseUtils;

import java.util.ArrayList;

public class BannerPagerAdapter2 extends PagerAdapter {
    /**
     * Package-private, like banners and columnName, so classes in this package that are given the
     * adapter can reach it.
     */
    Context context;
    ArrayList<BannerList> banners;
    String columnName;
    public BannerPagerAdapter2(Context context, ArrayList<BannerList> banners, String columnName) {
        this.banners = banners;
        this.context = context;
        this.columnName = columnName;
    }

    /**
     * Returns the field itself, so changes made through it show up in later instantiateItem calls,
     * but the pager is not notified of them.
     */
    public ArrayList<BannerList> getBanners() {
        return banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is the View that instantiateItem returned, so it is removed as it is;
        // isViewFromObject relies on the same identity.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One extra page past the list: with 3 banners the pager has 4 pages, and page 3 is built
        // from banner 0.
        return banners.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each branch inflates its own layout into view. The content branch adds the view and
        // returns early; the ad branches fall through to the shared addView at the end.
        View view = null;
        // the extra page past the end shows the first banner again
        position = (position >= banners.size() ? 0 : position) % banners.size();
        boolean isHoriztal;

        // An empty or null adtype marks a content banner rather than an ad.
        if (TextUtils.isEmpty(banners.get(position).getAdtype())) {

            view = View.inflate(context, R.layout.layout_pager_tv_item, null);
            ImageView iv_pager_img = view.findViewById(R.id.iv_cover);
            TextView tv_pager_title = view.findViewById(R.id.tv_title);
            // A title that is exactly "ad" is shown blank.
            tv_pager_title.setText(TextUtils.equals(banners.get(position).getTitle(), "ad") ? "" : banners.get(position).getTitle());
            // Type "3" banners carry their own image URL. Other types take the horizontal picture
            // from the special info when jump_type is "2", and from the TV info otherwise.
            if (banners.get(position).getType().equals("3")) {
                try {
                    BitmapLoader.ins().loadImage(context, banners.get(position).getImg_url(), R.drawable.def_fanqie, iv_pager_img);
                } catch (Exception e) {

                }
            } else {
                isHoriztal = TextUtils.equals(banners.get(position).getJump_type(), "2");
                // Any exception while loading, including a missing special or TV info, is
                // swallowed, and the banner then has no loaded picture.
                try {
                    if (isHoriztal) {
                        BitmapLoader.ins().loadImage(context, banners.get(position).getSpecial_info().getHar_pic(), R.drawable.def_fanqie, iv_pager_img);

                    } else {
                        BitmapLoader.ins().loadImage(context, banners.get(position).getTv_info().getHar_pic(), R.drawable.def_fanqie, iv_pager_img);
                    }
                } catch (Exception e) {

                }
            }

            final int finalPosition = position;
            // The listener gets the adapter and the mapped position, so the repeated last page
            // acts on banner 0.
            iv_pager_img.setOnClickListener(new BannerClickListener2(this, finalPosition));
            container.addView(view);
            return view;
        } else if (TextUtils.equals(banners.get(position).getAdtype(), "1")) {
            view = View.inflate(context, R.layout.video_ad_item, null);
            // Type "1" expects the entry to already hold loaded ad data; no request is made here.
            NativeUnifiedADData data = banners.get(position).getAdData();
            String title = data.getTitle();
            data.getDesc();
            String imgUrl = data.getImgUrl();
            data.getIconUrl();
            ArrayList<View> clickableViews = new ArrayList<>();
            View clickableView = null;
            AbstractAQuery<AQuery> mAQ_Ad = new AQuery(view.findViewById(com.video.lizhi.R.id.rl_Ad_video));
            NativeAdContainer container1 = view.findViewById(R.id.native_ad_container);
            // The container spans the screen width at a 530:290 ratio. On a 1080 px screen that is
            // 1080 × 290 / 530 = 590 px after integer division.
            container1.getLayoutParams().width = AppUtils.getScreenWidth();
            container1.getLayoutParams().height = (AppUtils.getScreenWidth() * 290 / 530);
            clickableView = view.findViewById(R.id.ad_btn);
            // The clickable area uses 16:9 instead: 1080 × 9 / 16 = 607 px.
            clickableView.getLayoutParams().height = (AppUtils.getScreenWidth() * 9 / 16);
            clickableView.getLayoutParams().width = (AppUtils.getScreenWidth());
            mAQ_Ad.id(R.id.tv_title).text(title);
            mAQ_Ad.id(R.id.iv_ad).image(imgUrl, false, true, 0, 0);
            clickableViews.add(clickableView);
            // Only the ad_btn view is registered as clickable for this ad.
            data.bindAdToView(context, container1, null, clickableViews);
            if (TextUtils.isEmpty(WalleChannelReader.getChannel(context))) {
                DeviceUtil.getChannelName(context, "101");
            } else {
                WalleChannelReader.getChannel(context);
            }
            // The custom download confirmation listener is attached only when both flags are on;
            // otherwise none is set here.
            if (ADVerificationUtils.getIsVFUStarts(context) && DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                data.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            String openId = banners.get(position).getPosId();
            // The event listener receives the position id along with the adapter.
            data.setNativeAdEventListener(new BannerAdEventListener(this, openId));//监听
        } else if (TextUtils.equals(banners.get(position).getAdtype(), "2")) {
            view = View.inflate(context, R.layout.main_header_ad_item_csj, null);
            TTAdNative mTTAdNative = null;
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            FrameLayout express_container = view.findViewById(R.id.rl_ad_item);
            express_container.getLayoutParams().width = AppUtils.getScreenWidth();
            // Same screen-width sizing at 178:100, e.g. 1080 × 100 / 178 = 606 px; the ad slot
            // below asks for the same ratio in dp.
            express_container.getLayoutParams().height = AppUtils.getScreenWidth() * 100 / 178;
            String codeId = banners.get(position).getPosId();//广告位
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)//请求1条广告
                    .setExpressViewAcceptedSize(DensityUtil.px2dip(context, AppUtils.getScreenWidth()), DensityUtil.px2dip(context, AppUtils.getScreenWidth()) * 100 / 178)
                    .build();
            // Logged on every build of this page, so a page that is destroyed and rebuilt counts
            // and sends a new request each time.
            ADBaseUtils.ins().adStatistics(context,"adBanner", ADBaseUtils.ADStatisticsType.ad_request, ADBaseUtils.ADType.CSJ,codeId);
            // The listener is handed express_container to fill, so the page is added here without
            // the ad content in it.
            mTTAdNative.loadNativeExpressAd(adSlot, new BannerAdLoadListener(this, express_container, codeId));
        } else if (TextUtils.equals(banners.get(position).getAdtype(), "3")) {
            view = View.inflate(context, R.layout.layout_pager_tv_myself_ad, null);
            final ImageView iv_pager_img = view.findViewById(R.id.iv_cover);
            TextView tv_pager_title = view.findViewById(R.id.tv_title);
            try {
                BitmapLoader.ins().loadImage(context, banners.get(position).getImg_url(), R.drawable.def_fanqie, iv_pager_img);
            } catch (Exception e) {

            }
            try {
                tv_pager_title.setText(banners.get(position).getTitle());
            } catch (Exception e) {
                tv_pager_title.setText("");
            }

            final int finalPosition = position;
            // In-house ads use their own click listener with the mapped position.
            iv_pager_img.setOnClickListener(new BannerClickListener3(this, finalPosition));
        }

        // Reached only by the ad branches; content banners add their view and return earlier.
        container.addView(view);
        return view;
    }
}
