package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodl.aes.AesDecryptor;
import com.goodl.aes.AesUtils;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.episode.popup.DefinitionAdapter;
import com.video.lizhi.episode.popup.DownloadEpisodeAdapter;
import com.video.lizhi.episode.popup.EpisodeNumberAdapter;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.TVParticularsBean;
import com.video.lizhi.server.entry.TVPlayLinkItemBean;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DowloadTransferUtils;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.net.AESKeyResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DefListBean;
import jaygoo.library.m3u8downloader.bean.DownBean;

/**
 * 缓存弹窗：选择清晰度与剧集，把选中的一集加入下载列表
 * <p>
 * Series are picked by number (their count is the title's up_count, asked of the server when the
 * popup first shows); varieties and albums (names given) by their episode names. A pick asks the
 * server for the episode's play link in the chosen quality, adds a download-list entry for it
 * (waiting) and starts it when nothing else downloads and the network allows (Wi-Fi, or the
 * OPERATOR_DOWLOAD setting). startDowload starts the first waiting entry the same way.
 */
public class TVSelectVideoDowloadPopup extends PopupWindow {

    private static final String TAG = "TVSelectVideoDowloadPopup";

    /** A definition (or other item) was chosen in a DefinitionAdapter list. */
    public interface SelectCallBack {
        void selectPosition(int position);
    }

    /** What a DefinitionAdapter list shows. */
    public enum SelectPattern {
        DEFINITION
    }

    private final Activity activity;
    private final String cover;
    private final String title;
    private final String newsId;
    private final String plId;
    private final ArrayList<String> names;
    private final String newsType;
    private final HashMap<String, String> header;

    private final LinearLayout root;
    private final RecyclerView defList;
    private final RecyclerView episodeList;
    private final TextView defText;

    private ArrayList<DefListBean> defs = new ArrayList<>();
    private String defName = "高清";
    private int position;
    private int retry;
    private int next;
    private String site;
    private int count = -1;

    /**
     * @param cover    cover picture of the title
     * @param title    title name
     * @param pos      0-based episode playing, -1 for none
     * @param newsId   the title
     * @param pl_id    play-list id of the title
     * @param names    episode names (varieties and albums); empty for a numbered series
     * @param newsType type of the title
     * @param header   request headers of the title's links
     */
    public TVSelectVideoDowloadPopup(Activity activity, String cover, String title, int pos, String newsId, String pl_id,
                                     ArrayList<String> names, String newsType, HashMap<String, String> header) {
        super(activity);
        this.activity = activity;
        this.cover = cover;
        this.title = title;
        this.position = pos;
        this.newsId = newsId;
        this.plId = pl_id;
        this.names = names == null ? new ArrayList<>() : names;
        this.newsType = newsType;
        this.header = header == null ? new HashMap<>() : header;
        boolean dark = AppUtils.isDarkMode(activity);

        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(dark ? Color.parseColor("#1A1A1A") : Color.WHITE);
        int pad = dp(12);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        TextView headTitle = new TextView(activity);
        headTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        headTitle.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
        headTitle.setText("选择缓存剧集");
        head.addView(headTitle, new LinearLayout.LayoutParams(0, -2, 1));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#999999"));
        close.setPadding(dp(8), dp(4), dp(8), dp(4));
        close.setOnClickListener(v -> dismiss());
        head.addView(close);
        root.addView(head);

        defText = new TextView(activity);
        defText.setTextColor(Color.parseColor("#999999"));
        defText.setPadding(0, dp(8), 0, dp(4));
        root.addView(defText);

        defList = new RecyclerView(activity);
        LinearLayoutManager defManager = new LinearLayoutManager(activity);
        defManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        defList.setLayoutManager(defManager);
        root.addView(defList, new LinearLayout.LayoutParams(-1, -2));

        episodeList = new RecyclerView(activity);
        episodeList.setLayoutManager(new GridLayoutManager(activity, this.names.isEmpty() ? 5 : 2));
        root.addView(episodeList, new LinearLayout.LayoutParams(-1, 0, 1));

        setContentView(root);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * @param parent   the view to show over
     * @param defs     the definitions on offer; null for the default one
     * @param pos      0-based episode playing, -1 for none
     * @param retry    play-link retry setting
     * @param next     play-link next setting
     * @param site     source site of the title
     * @param isDetail true on the detail page (the popup covers the part below the player), false
     *                 on the download screens (it covers the lower half)
     */
    public void show(View parent, ArrayList<DefListBean> defs, int pos, int retry, int next, String site, boolean isDetail) {
        this.position = pos;
        this.retry = retry;
        this.next = next;
        this.site = site;
        this.defs = defs == null ? new ArrayList<>() : defs;
        ArrayList<String> defNames = new ArrayList<>();
        for (DefListBean bean : this.defs) {
            defNames.add(bean.getDef_name());
        }
        String wanted = PreferenceHelper.ins().getStringShareData("VideoDef", "高清");
        defName = defNames.contains(wanted) ? wanted : (defNames.isEmpty() ? "高清" : defNames.get(0));
        defText.setText("清晰度：" + defName);
        defList.setAdapter(new DefinitionAdapter(activity, defNames, SelectPattern.DEFINITION, p -> {
            defName = defNames.get(p);
            defText.setText("清晰度：" + defName);
        }));
        showEpisodes();

        int height = isDetail ? parent.getHeight() - AppUtils.getScreenWidth() * 9 / 16 : parent.getHeight() / 2;
        setHeight(height > 0 ? height : LinearLayout.LayoutParams.WRAP_CONTENT);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void showEpisodes() {
        DownloadEpisodeAdapter.DownloadOddListener listener = this::addEpisode;
        if (!names.isEmpty()) {
            episodeList.setAdapter(new EpisodeNumberAdapter(activity, names, position, newsId, listener, root));
        } else if (count >= 0) {
            episodeList.setAdapter(new DownloadEpisodeAdapter(activity, count, position, newsId, listener, root));
        } else {
            API_TV.ins().getVideoDate(TAG, newsId, new HttpCallback() {
                @Override
                public boolean onStringResponse(String result, int code, String msg, int id, boolean fromCache) {
                    TVParticularsBean bean = code == 200 && !TextUtils.isEmpty(result)
                            ? GsonUtils.json2Bean(result, TVParticularsBean.class) : null;
                    if (bean == null) {
                        ToastUtil.showBottomToast(TextUtils.isEmpty(msg) ? "剧集加载失败" : msg);
                        return false;
                    }
                    count = parseCount(bean.getUp_count(), bean.getTotal_count());
                    episodeList.setAdapter(new DownloadEpisodeAdapter(activity, count, position, newsId, listener, root));
                    return false;
                }
            });
        }
    }

    /** Episode ith (0-based) was picked: resolves its link and queues it. */
    private void addEpisode(final DownloadEpisodeAdapter.DownloadStateListener callback, final int ith) {
        final String vsch = String.valueOf(ith + 1);
        for (DownBean bean : DLUtils.ins().getDownLoadInfo()) {
            if (TextUtils.equals(bean.getNewsid(), newsId) && TextUtils.equals(bean.getVsch(), vsch)) {
                ToastUtil.showBottomToast("已经在缓存中");
                callback.onStateChanged(false);
                return;
            }
        }
        final String def = defName;
        API_TV.ins().getTvURL(TAG, newsId, retry, next, vsch, def, new AESKeyResponseCallback() {
            @Override
            public boolean onStringResponse(String resultString, int code, String msg, int id, boolean fromCache) {
                TVPlayLinkItemBean link = code == 200 && !TextUtils.isEmpty(resultString)
                        ? GsonUtils.json2Bean(resultString, TVPlayLinkItemBean.class) : null;
                String url = link == null ? null : linkUrl(link, def);
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showBottomToast(link == null && !TextUtils.isEmpty(msg) ? msg : "该集暂不支持缓存");
                    callback.onStateChanged(false);
                    return false;
                }
                queue(link, url, ith, def);
                callback.onStateChanged(true);
                ToastUtil.showBottomToast("已加入缓存列表");
                return false;
            }
        });
    }

    /** The URL of the quality def in the link (or its first one); site-9 links are decrypted. */
    private String linkUrl(TVPlayLinkItemBean link, String def) {
        if (link.getUrl_list() == null || link.getUrl_list().isEmpty()) {
            return null;
        }
        TVPlayLinkItemBean.url_listItem item = link.getUrl_list().get(0);
        for (TVPlayLinkItemBean.url_listItem u : link.getUrl_list()) {
            if (TextUtils.equals(u.getDef_name(), def)) {
                item = u;
                break;
            }
        }
        String url = item.getSurl();
        if (TextUtils.equals("9", link.getSite()) && url != null && !url.contains("http") && url.length() > 16) {
            String key = AesUtils.decrypt(url.substring(0, 16), url.substring(16));
            url = new AesDecryptor().decrypt(key, url);
        }
        if (item.getPh() != null && !item.getPh().isEmpty()) {
            header.putAll(item.getPh());
        }
        return url;
    }

    private void queue(TVPlayLinkItemBean link, String url, int ith, String def) {
        DownBean bean = new DownBean();
        bean.setId(newsId + "_" + (ith + 1));
        bean.setNewsid(newsId);
        bean.setVname(title);
        bean.setVmname(ith < names.size() ? names.get(ith) : "第" + (ith + 1) + "集");
        bean.setVcover(cover);
        bean.setVsch(String.valueOf(ith + 1));
        bean.setStatus(0);
        bean.setDloadType(0);
        bean.setPath(url);
        bean.setSurl(url);
        bean.setWurl(link.getWurl());
        bean.setPl_id(TextUtils.isEmpty(link.getPl_id()) ? plId : link.getPl_id());
        bean.setNames(names);
        bean.setNewsType(newsType);
        bean.setHeader(new HashMap<>(header));
        bean.setDef_list(defs);
        bean.setRetry(retry);
        bean.setNext(next);
        bean.setSite(TextUtils.isEmpty(link.getSite()) ? site : link.getSite());
        LinkedList<DownBean> list = DLUtils.ins().getDownLoadInfo();
        list.add(bean);
        DLUtils.ins().setDownLoadInfo(list);
        AppLogger.d("加入缓存" + bean.getId() + " " + def + " " + url);
        startDowload();
        EventManager.getInstance().sendEvent(20488, 0, 0, null);
    }

    /**
     * Starts the first waiting entry of the download list, unless an entry is downloading or the
     * network is mobile data without the OPERATOR_DOWLOAD setting.
     */
    public void startDowload() {
        if (!"wifi".equals(NetworkUtil.getNetworkState(activity))
                && !PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false)) {
            return;
        }
        LinkedList<DownBean> list = DLUtils.ins().getDownLoadInfo();
        DownBean waiting = null;
        for (DownBean bean : list) {
            if (bean.getStatus() == 1) {
                return;
            }
            if (waiting == null && bean.getStatus() == 0) {
                waiting = bean;
            }
        }
        if (waiting == null) {
            return;
        }
        waiting.setStatus(1);
        DLUtils.ins().setDownLoadInfo(list);
        DowloadTransferUtils.Companion.get().DowloadTruns(waiting, activity);
    }

    private static int parseCount(String upCount, String totalCount) {
        for (String value : new String[]{upCount, totalCount}) {
            try {
                int n = Integer.parseInt(value);
                if (n > 0) return n;
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
