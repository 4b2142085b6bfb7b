package com.video.lizhi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nextjoy.library.net.HttpCallback;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.entry.DetilAdShowBean;

/**
 * The app's own ads on the detail, "刷一刷" and search screens. Each slot asks the server
 * (API_AD.adAutoDetail with the slot's type) for one ad: an id, a title, a picture, a link and
 * optionally a video. A shown ad is reported with event "1", a tap with "2" (API_AD.adUpLoad); a
 * tap opens the link in the in-app web page.
 */
public class DetilUtils {
    /** Slot types sent to the server. */
    public static final int TYPE_DETAIL_LIST = 1;
    public static final int TYPE_BRUSH_LIST = 2;
    public static final int TYPE_DETAIL_TOP = 3;
    public static final int TYPE_DETAIL_BOTTOM = 4;
    public static final int TYPE_SEARCH_BOTTOM = 5;

    /** Gets the ad of a list slot; null when the server has none. */
    public interface GetDeBean {
        void call(DetilAdShowBean bean);
    }

    /** The ad inserted into the detail page's related list. */
    public static void showListData(GetDeBean callback) {
        load(TYPE_DETAIL_LIST, callback);
    }

    /** The brush-list ad loaded last, handed to the next page that is built. */
    private static DetilAdShowBean brushListAd;

    /**
     * The ad inserted into the "刷一刷" short video list. The list places it while it builds its
     * page, so the callback gets the ad loaded before at once (null the first time), and a fresh
     * one is loaded for the next page 1.
     */
    public static void showBrushListData(GetDeBean callback) {
        callback.call(brushListAd);
        load(TYPE_BRUSH_LIST, new GetDeBean() {
            @Override
            public void call(DetilAdShowBean bean) {
                brushListAd = bean;
            }
        });
    }

    /** Fills the detail page's top ad box, or hides it when there is no ad. */
    public static void showTvDetailTopAd(View container) {
        showImageAd(TYPE_DETAIL_TOP, container);
    }

    /** Fills the detail page's bottom ad box, or hides it when there is no ad. */
    public static void showDitBomAd(View container) {
        showImageAd(TYPE_DETAIL_BOTTOM, container);
    }

    /**
     * The search page's bottom ad: the ad's video plays in videoView through player
     * when videoView is a video view and the ad has a video; otherwise its picture fills
     * videoView. layout is the ad's whole row, shown or hidden with the ad.
     */
    public static void showSearchBomAd(final View videoView, final View layout, final TXVodPlayer player, final Context context) {
        load(TYPE_SEARCH_BOTTOM, new GetDeBean() {
            @Override
            public void call(DetilAdShowBean bean) {
                if (bean == null) {
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }
                    return;
                }
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                    layout.setOnClickListener(new MyClickLister(context, bean.getUrl(), bean.getId()));
                }
                if (videoView instanceof TXCloudVideoView && player != null && !TextUtils.isEmpty(bean.getVideo_url())) {
                    videoView.setVisibility(View.VISIBLE);
                    player.setPlayerView((TXCloudVideoView) videoView);
                    player.startPlay(bean.getVideo_url());
                } else {
                    fillImage(videoView, bean);
                }
                API_AD.ins().adUpLoad("1", bean.getId());
            }
        });
    }

    private static void showImageAd(int type, final View container) {
        if (container == null) {
            return;
        }
        load(type, new GetDeBean() {
            @Override
            public void call(DetilAdShowBean bean) {
                if (bean == null) {
                    container.setVisibility(View.GONE);
                    return;
                }
                fillImage(container, bean);
                API_AD.ins().adUpLoad("1", bean.getId());
            }
        });
    }

    private static void fillImage(View container, DetilAdShowBean bean) {
        if (container == null) {
            return;
        }
        Context context = container.getContext();
        ImageView image;
        if (container instanceof ImageView) {
            image = (ImageView) container;
        } else if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            group.removeAllViews();
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            group.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            return;
        }
        container.setVisibility(View.VISIBLE);
        BitmapLoader.ins().loadImage(context, bean.getImage(), image);
        container.setOnClickListener(new MyClickLister(context, bean.getUrl(), bean.getId()));
    }

    private static void load(int type, final GetDeBean callback) {
        API_AD.ins().adAutoDetail(type, new HttpCallback() {
            @Override
            public boolean onStringResponse(String result, int code, String msg, int id, boolean fromCache) {
                DetilAdShowBean bean = null;
                if (code == 200 && !TextUtils.isEmpty(result)) {
                    try {
                        bean = GsonUtils.json2Bean(result, DetilAdShowBean.class);
                    } catch (Exception e) {
                        bean = null;
                    }
                    if (bean != null && TextUtils.isEmpty(bean.getId()) && TextUtils.isEmpty(bean.getUrl())) {
                        bean = null;
                    }
                }
                callback.call(bean);
                return false;
            }
        });
    }

    /**
     * A tap on one of these ads: reports the click and opens the ad's link in the in-app web page.
     */
    public static class MyClickLister implements View.OnClickListener {
        private final Context context;
        private final String url;
        private final String id;

        public MyClickLister(Context context, String url, String id) {
            this.context = context;
            this.url = url;
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            API_AD.ins().adUpLoad("2", id);
            if (!TextUtils.isEmpty(url)) {
                GeneralWebActivity.start(context, "", url);
            }
        }
    }
}
