/*
 * Shows one video entry's detail page and plays its episodes in the embedded player. It fetches
 * the entry, series, tags and recommendations over the network, builds the episode picker, and
 * turns a per-episode URL request into a player model through definitionSelect and startPlayer.
 * Pre-roll ads, banner ads and error and progress reports run alongside playback. The callback
 * objects held in fields take network, player and ad results and call back into the
 * package-private methods here, sharing state such as playingPosition, playNumber, play_form,
 * site, the retry and next counters and the URL and header fields. setSpik sets that per-episode
 * state before each URL request, and goEliminate clears it when the page leaves or switches
 * entries.
 */
package com.video.lizhi.future.video.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.server.entry.FlvcdInfo;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.server.entry.SeriesInfo;
import com.video.lizhi.server.entry.TVParticularsBean;
import com.video.lizhi.server.entry.TVPlayLinkItemBean;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.TvDetailSignBean;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.adapter3.CatListAdapter;
import com.video.lizhi.adapter3.PichAdapter;
import com.video.lizhi.adapter3.TvDetailAdapter;
import com.video.lizhi.adapter3.VarietyPichAdapter;
import com.video.lizhi.adapter3.VideoThemeAdapter;
import com.video.lizhi.utils.ADShowChanger;
import com.video.lizhi.utils.ADShowVideoChanger;
import com.video.lizhi.utils.AnimatorUtis;
import com.video.lizhi.utils.DetilUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.OffsetLinearLayoutManager;
import com.video.lizhi.utils.ParseTVHelp;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.TVParticularsFlvcdUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.ad.ADEpisUtils;
import com.video.lizhi.utils.ad.ADJLVideoUtils;
import com.video.lizhi.utils.ad.ADPlayerUtils;
import com.video.lizhi.utils.ad.ADQPVideoUtils;
import com.video.lizhi.utils.crack.crackUtils.TVParticularsCallBack;
import com.video.lizhi.utils.net.AESKeyResponseCallback;
import com.video.lizhi.utils.permission.PermissionUtil;
import com.video.lizhi.utils.views.dialog.PlayShareDialog;
import com.video.lizhi.utils.views.popup.TVParticularsIntroPopup;
import com.video.lizhi.utils.views.popup.TVSelectVideoDowloadPopup;
import com.video.lizhi.utils.views.popup.TVSelectVideoPopup;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerModel;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views that are used here but not declared, such as superVodPlayerView, rv_pitch, rl_Ad_video and
 * load_more, must come from the TVLayoutActivity superclass. The class serves as the
 * recommendation list's LoadMoreHandler and as the click listener whose ids are dispatched in
 * onClick.
 */
public class TVParticularsActivity extends TVLayoutActivity implements LoadMoreHandler, View.OnClickListener {

    private final int VIEW_PLAY_SELECT_VIDEO = 18001, VIEW_PLAY_STRTAT_DOWLOAD = 18002, VIEW_PLAY_HIDE_BAR = 18003, VIEW_PLAY_ISACROSS_HIDE_BAR = 18004, VIEW_PLAY_GO_NEWXT = 18005, VIEW_PLAY_SHOW_CONSOLE = 18006;
    private final int SELECT_VIDEO_POSITION = 18007, SELECT_RECOMMEND_POSITION = 18008, AD_DISSMISS = 1887;

    /**
     * loadAD and adError remove handler messages by the literal values 1101 to 1105 rather than by
     * these names, so a changed constant here would no longer match the messages those methods
     * clear.
     */
    private final int LODING_END = 1701, SHOW_HIT = 1702, AD_TIMER = 1101, AD_ERROR = 1102, AD_TIMER_VIDEO = 1103, AD_TIMER_VIDEO_DURATION = 1104, SKIP_TIMER_VIDEO_DURATION = 1105;

    /**
     * Every request made from this page is tagged with this value, which lets onDestroy cancel all
     * of them at once through HttpUtils.cancelTag.
     */
    String TAG = "TVParticularsActivity";
    CatListAdapter signAdapter;//分类适配器
    TVSelectVideoPopup tvSelectVideoPopup;
    TvDetailAdapter seriesListAdapter;
    TVParticularsIntroPopup tvParticularsIntroPopup;
    TVSelectVideoDowloadPopup tvSelectVideoDowloadPopup;

    /**
     * Zero-based index of the episode being played. setSpik changes it, goEliminate and
     * onNewIntent reset it to 0, and the picker adapters, URL requests and history records all
     * read it.
     */
    int playingPosition = 0;
    private int source = 0;
    ArrayList<PichVariethBean> pichs = new ArrayList<>();
    TVParticularsBean mTVParticularsBean;
    boolean playing = false;
    PichAdapter pichAdapter;
    int playTVListPosition = 0;
    FlvcdDefInfo defList;
    FlvcdInfo cp_data;
    boolean isProjetionPlay = false;
    int seekTo = 0;
    PlayShareDialog playShareDialog;
    /**
     * playNumber is a numeric string in which "0" means unset and other values are one-based, as
     * getPlayNum shows. current holds a resume position as a string, taken from the floating
     * player in initView, and statistics uses it when the controller position is 0.
     */
    String mpl_id = "0", web_url, current = "0", playNumber = "0";
    String defName = "高清";
    /**
     * isWifiError is raised when playback starts off Wi-Fi without the operator reminder
     * preference, and clickShoot clears it. alreadyWifiError is checked before the flag is raised.
     */
    boolean isWifiError = false, alreadyWifiError = false;
    /**
     * Playback mode: "1" and "3" play a direct URL in the embedded player. "2" goes either through
     * the parse helper or out to the web page, depending on isShowParse (see playH5 and
     * startPlayer).
     */
    String play_form = "1";
    boolean isPlaySelecting = false;
    String cp_id;
    int vip_count = 0, comment_page = 1;
    boolean isSubsection = false;
    String news_type;
    long schedule = 0;
    boolean isError = false;
    String news_id, pl_id;
    Boolean isLatching = false;
    int selectPlayDates, isSucceed = 0, isPlayOk = -1;
    int endPlay;
    TVPlayLinkItemBean tvPlayLinkItemBean;
    String site = "", site_name = "", news_url;
    ArrayList<String> playNames = new ArrayList<String>();
    /**
     * Each URL request appends a token from 0 to 99 (Math.random() of 0.734 gives 73). playH5
     * hands the newest token to the parse helper along with its request.
     */
    ArrayList<Integer> playPassword = new ArrayList<>();
    ArrayList<TVPlayLinkItemBean.url_listItem> url_list;
    NativeUnifiedADData nativeUnifiedADData;
    boolean isAdShowing = false, isLoadAd = true;
    /**
     * adTimer is the pre-roll display time that tpADload takes from config, falling back to 5.
     * When isDowload is 0, dowloadVideo refuses with a toast, and the quality list is told
     * downloads are off.
     */
    int listAdindex = 0, adTimer = 5, isDowload = 0;
    /**
     * A fresh map is set for every episode in setSpik and replaced by the chosen URL's headers in
     * definitionSelect. startPlayer passes it to the model only when it is non-empty.
     */
    HashMap<String, String> play_header = new HashMap<>();
    HashMap<String, String> ts_header = new HashMap<>();
    private AlertDialog netWifiDialog;
    boolean upForceSucceed = false;
    /**
     * retry and next go with every getTvURL call and error report. setSpik zeroes them when it
     * moves to a different episode and keeps them when it re-requests the same one.
     */
    int next = 0, retry = 0, next_num = 0, retry_num = 0;
    boolean isAdTimer = false, isAdDestory = false;
    int videoAdDuration = 0, skipAdDuration = 0;
    boolean isShare = false;
    private boolean isFirst = true;
    boolean isLoadEspiAD = false;
    int play_load_time = 5;
    private int upLog = 0;
    boolean isShowWifiTosat = true;
    /**
     * Length, in seconds of play time, of the window that scheduleUp reports on.
     */
    int upTime = 60;
    GridLayoutManager linearLayoutManager;
    boolean isFull = false, isWindowPlay = false;
    /**
     * When this is "1", play_form "2" goes through the parse helper and the parse root view is
     * shown. Any other value opens the web page instead.
     */
    String isShowParse = "0";
    private AlertDialog showHomCenterAlertDialog;
    ParseTVHelp mParseTVHelp = new ParseTVHelp();

    /**
     * Playback speed passed in through the "speed" extra, defaulting to 1 in initView.
     */
    double speed = 1.0;

    ArrayList<SeriesInfo> seriesInfos = new ArrayList<>();
    int is_use_sever = 0;
    SeriesInfo info;

    List<TvDetailSignBean.CatListBean> signBeanList = new ArrayList<>();
    List<VideoThmeStyleModel> videoThmeDates;//推荐视频实体
    /***
     * 推荐视频适配器
     **/
    VideoThemeAdapter mVideoThmeStyleAdapter;

    int miniPosition = 60;
    boolean isADPlays = false;
    private String lastnewsid;
    SuperPlayerModel superPlayerModel;
    TVParticularsFlvcdUtils tvParticularsFlvcdUtils;

    /**
     * Each handler and callback object gets this activity and reports back through its
     * package-private methods. They are created with the instance, so they exist before initView
     * runs.
     */
    Handler myHandler = new TvParticularsHandler(this);
    TVParticularsCallBack tvParticularsCallBack = new FlvcdCallback(this);
    AESKeyResponseCallback getTVDateCallBack = new TVPlayLinkCallback(this);
    PlayShareDialog.ShareCallBack mShareCallBack = new PlayShareCallback(this);
    AESKeyResponseCallback getFormatCularTVDateCallBack = new FlvcdResponseCallback(this);
    PichCallBack myPichAdapterCallBack = new ParticularsPlayListener(this);
    HttpCallback stringResponseCallback = new EpisodeListCallback(this);
    ADShowVideoChanger adShowVideoChanger = new TvAdVideoChanger(this);
    ADShowChanger adShowChanger = new TvAdTimerChanger(this);
    HttpCallback getVideoSignCallback = new TvSignResponseCallback(this);
    HttpCallback getVideoDateCallback = new TVParticularsDataCallback(this);


    /**
     * Offers the series entry after the current one once playback ends. The loop does not break,
     * so the last matching id wins. With three entries and the current one at index 1 it
     * recommends index 2. At the last index, or when no entry matches, selectsIndex stays 0 and
     * the first entry is offered. Nothing happens for series of size 0 or 1, or while the dialog
     * is already showing, so repeat calls never stack dialogs.
     */
    final void loadNextPlay() {
        if (showHomCenterAlertDialog != null && showHomCenterAlertDialog.isShowing()) {
            return;
        }
        if (info != null && info.getSeries_list() != null) {
            if (info.getSeries_list().size() > 1) {
                SeriesInfo.SeriesListBean recommendBean = null;
                int selectsIndex = 0;
                for (int i = 0; i < info.getSeries_list().size(); i++) {
                    if (info.getSeries_list().get(i).getNews_id().equals(news_id)) {
                        if (i + 1 < info.getSeries_list().size()) {
                            selectsIndex = i + 1;
                        }
                    }
                }
                recommendBean = info.getSeries_list().get(selectsIndex);
                UMUpLog.upLog(TVParticularsActivity.this, "show_next_play_dialog");
                showHomCenterAlertDialog = DialogUtils.showHomCenterDialog(TVParticularsActivity.this, recommendBean.getHar_pic(), "为您推荐《" + recommendBean.getTitle() + "》", "好剧接连看，精彩不等待", new SeriesListConfirmCallback(this, recommendBean));
            }
        }
    }

    /**
     * Tells whether an episode may be requested by its position when the picker list has no entry
     * for it. With a non-empty up_count, type "12" always qualifies, while types "11" and "13"
     * qualify only when up_count is "1". Every clause sits behind the null and empty checks at the
     * front of the chain.
     */
    private boolean isPositionPlay() {
        return !TextUtils.isEmpty(news_type) && mTVParticularsBean != null && !TextUtils.isEmpty(mTVParticularsBean.getUp_count()) && (news_type.equals("11") && mTVParticularsBean.getUp_count().equals("1") || news_type.equals("12") || (news_type.equals("13") && mTVParticularsBean.getUp_count().equals("1")));
    }


    /**
     * news_type must be non-null. For types "12" and "11", indices 0 to 3 just scroll to the start
     * (index 2 scrolls to 0), and larger ones are posted after 300 ms. Type "13" is always posted
     * after 500 ms. The delays let the adapter lay out its items before the scroll.
     */
    public void scrollToPosition(int index, boolean isSet) {
        if (isSet) {
            rv_pitch.scrollToPosition(0);
        }
        if (news_type.equals("12") || news_type.equals("11")) {
            if (index < 4) {
                rv_pitch.scrollToPosition(0);
            } else rv_pitch.postDelayed(new PitchScrollRunnable(TVParticularsActivity.this, index), 300);
        } else if (news_type.equals("13")) {
            rv_pitch.postDelayed(new SelectiveScrollRunnable(TVParticularsActivity.this, index), 500);
        }


    }


    @Override
    public void onLoadMore(LoadMoreContainer loadMoreView) {
        comment_page += 1;
        if (!TextUtils.isEmpty(videoThmeDates.get(videoThmeDates.size() - 1).getNews_id())) {
            lastnewsid = videoThmeDates.get(videoThmeDates.size() - 1).getNews_id();
        } else {
            try{
                lastnewsid = videoThmeDates.get(videoThmeDates.size() - 2).getNews_id();
            }catch (Exception e) {
             lastnewsid = videoThmeDates.get(videoThmeDates.size() - 1).getNews_id();
            }
        }
        API_TV.ins().getVideoCorrelation(TAG, news_id, lastnewsid, comment_page, getCorrelaCallBack);//请求推荐视频
    }


    /**
     * Receives app-wide events. initView registers it and onDestroy removes it, both through
     * EvtRunManager.
     */
    EventListener eventListener = new TVParticularsEventListener(this);
    /**
     * Gets each page of recommendations requested by onLoadMore.
     */
    HttpCallback getCorrelaCallBack = new GuessLikeResponseHandler(this);
    final HttpCallback seriesCallBack = new SeriesResponseHandler(this);


    /**
     * Turns the saved string state back into numbers: playNumber becomes playingPosition and
     * current becomes seekTo. A non-numeric value throws NumberFormatException, and an empty one
     * leaves the field unchanged.
     */
    final void IntelligentJump() {
        if (!TextUtils.isEmpty(playNumber)) {
            playingPosition = Integer.parseInt(playNumber);
        }
        if (!TextUtils.isEmpty(current)) {
            seekTo = Integer.parseInt(current);
        }
    }

    /**
     * Queued timer messages are removed first, the ad containers are hidden, and the main video is
     * paused before any ad loads, so an old timer cannot end the new ad. The "ji" config adds a
     * banner under the episode list when adtype is "1" or "2". playername "1" or "2" picks a
     * full-screen video loader. Play mode 1 in full screen also uses the first loader, and every
     * other case falls back to the pre-roll chain in tpADload. The argument isFull ? 2 : 1 tells
     * the loader which layout is showing.
     */
    final void loadAD(String playername) {
        myHandler.removeMessages(1101);
        AppLogger.d("测试remove", "remove4");
        myHandler.removeMessages(1103);
        myHandler.removeMessages(1104);
        myHandler.removeMessages(1105);
        AD_timer.setVisibility(View.GONE);
        rl_Ad_video.setVisibility(View.INVISIBLE);
        image_cbx.setVisibility(View.INVISIBLE);
        video_container_cbx.setVisibility(View.INVISIBLE);
        rl_Ad_video.removeAllViews();
        superVodPlayerView.onPause();//广告暂停播放
        isAdShowing = true;
        final TvADEntry.JiBean jiBean = TvADEntry.loadADInfo().getJi();
        if (jiBean != null && TextUtils.equals("1", jiBean.getAdtype())) {
            UnifiedBannerView unifiedBannerView = ADEpisUtils.ins().getGDTBanner(TVParticularsActivity.this, mAdSelectBom);
            if (seriesListAdapter != null) {
                seriesListAdapter.showAdViews();
            }
            if (unifiedBannerView != null) {
                unifiedBannerView.loadAD();
            }
        } else if (jiBean != null && TextUtils.equals("2", jiBean.getAdtype())) {
            ADEpisUtils.ins().getCSJBanner(TVParticularsActivity.this, mAdSelectBom);
            if (seriesListAdapter != null) {
                seriesListAdapter.showAdViews();
            }
        }
        if (TextUtils.equals("1", playername)) {
            AD_JL.setVisibility(View.VISIBLE);
            ADQPVideoUtils.ins().LoadQPVideo(TVParticularsActivity.this, isFull ? 2 : 1, adShowChanger);
        } else if (TextUtils.equals("2", playername)) {
            AD_JL.setVisibility(View.VISIBLE);
            ADJLVideoUtils.ins().LoadJLVideo(this, isFull ? 2 : 1, adShowChanger);
        } else if (isFull && superVodPlayerView.getPlayMode() == 1) {
            AD_JL.setVisibility(View.VISIBLE);
            ADQPVideoUtils.ins().LoadQPVideo(TVParticularsActivity.this, isFull ? 2 : 1, adShowChanger);
        } else {
            tpADload(true);
        }
    }

    /**
     * Posting to the view defers the animation until after the pending layout pass, so the view
     * has its size when the runnable runs.
     */
    final void showAnimation(View v) {
        v.post(new ShowViewRunnable(this, v));
    }

    private void setShareSource(String source) {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", source);
        UMUpLog.upLog(this, "click_video_over_share_button", map);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, which matters because
     * startNewsPage passes the application context.
     */
    public static void instens(Context con, String newsId) {
        Intent intent = new Intent(con, TVParticularsActivity.class);
        intent.putExtra("news_id", newsId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    /**
     * Storage permissions are requested only when downloads are enabled. The listener receives the
     * grant result and carries on from there.
     */
    final void dowloadVideo() {
        if (isDowload == 0) {
            ToastUtil.showBottomToast("暂时不可下载");
            return;
        }
        PermissionUtil.requestPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new DownloadPermissionListener(this));
    }

    /**
     * initView reads the "speed" and "def" extras set here.
     */
    public static void instens(Context con, String newsId, String plid, String current, Double speed, String defName) {
        Intent intent = new Intent(con, TVParticularsActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("current", current);
        intent.putExtra("plid", plid);
        intent.putExtra("speed", speed);
        intent.putExtra("def", defName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.d("打印code--" + requestCode + "resultCode" + resultCode);
    }

    public static void instens(Context con, String newsId, String plid, String current) {
        Intent intent = new Intent(con, TVParticularsActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("current", current);
        intent.putExtra("plid", plid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    /**
     * Sets up the horizontal picker with an adapter chosen by news_type. Types "12" and unknown
     * types get a numbered adapter sized by selectPlayDates. Type "13" gets a list of past items,
     * and type "11" an album list with the count hidden, both drawn from pichs.
     * updatePicList(true) then fills or requests the items.
     */
    final void initPicList() {
        tv_pitch_number.setVisibility(View.VISIBLE);
        v_pitch.setVisibility(View.VISIBLE);
        OffsetLinearLayoutManager linearLayoutManager = new OffsetLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_pitch.setLayoutManager(linearLayoutManager);
        if (news_type.equals("12")) {
            tv_pitch_title.setText("选集");
            rv_pitch.setVisibility(View.VISIBLE);
            pichAdapter = new PichAdapter(TVParticularsActivity.this, selectPlayDates, myPichAdapterCallBack);
        } else if (news_type.equals("13")) {
            tv_pitch_title.setText("往期列表");
            pichAdapter = new VarietyPichAdapter(TVParticularsActivity.this, pichs, myPichAdapterCallBack, true);
        } else if (news_type.equals("11")) {
            tv_pitch_title.setText("专辑列表");
            pichAdapter = new VarietyPichAdapter(TVParticularsActivity.this, pichs, myPichAdapterCallBack, false);
            tv_pitch_number.setVisibility(View.GONE);
            v_pitch.setVisibility(View.GONE);
        } else {
            tv_pitch_title.setText("选集");
            rv_pitch.setVisibility(View.VISIBLE);
            pichAdapter = new PichAdapter(TVParticularsActivity.this, selectPlayDates, myPichAdapterCallBack);
        }
        rv_pitch.setAdapter(pichAdapter);
        updatePicList(true);
    }

    /**
     * Adds a style-100 placeholder item, at index 1 when series info exists and at 0 otherwise.
     * The index-1 insert needs at least one item already in seriesInfos. The adapter is created
     * once, and later calls only refresh it.
     */
    final void initSeries() {

        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        rv_series.setLayoutManager(linearLayoutManager);
        SeriesInfo seriesInfo = new SeriesInfo();
        seriesInfo.setStyle(100);
        if (info != null) {
            seriesInfos.add(1, seriesInfo);
        } else seriesInfos.add(0, seriesInfo);
        if (seriesListAdapter == null) {
            seriesListAdapter = new TvDetailAdapter(TVParticularsActivity.this, seriesInfos, news_id, mAdSelectBom, tv_title.getText().toString() + "");
            rv_series.setAdapter(seriesListAdapter);
        } else seriesListAdapter.notifyDataSetChanged();

    }

    /**
     * The list is cleared before the request so that old tags never show next to new ones.
     * getVideoSignCallback fills it in when the response comes back.
     */
    private void initSignList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_sign.setLayoutManager(linearLayoutManager);
        signBeanList.clear();
        if (signAdapter == null) {
            signAdapter = new CatListAdapter(TVParticularsActivity.this, signBeanList, news_id);
        } else {
            signAdapter.notifyDataSetChanged();
        }
        rv_sign.setAdapter(signAdapter);
        API_TV.ins().getVideoSign(TAG, news_id, getVideoSignCallback);
    }


    /**
     * Hides and empties the ad containers, then resumes the paused main video, and clears
     * isAdShowing so setFullScreen and the back key act again.
     */
    public void adTimerOut() {
        rl_Ad_video.setVisibility(View.INVISIBLE);
        rl_Ad_video.removeAllViews();
        AD_timer.setVisibility(View.GONE);
        AD_JL.setVisibility(View.GONE);
        superVodPlayerView.onResume();
        isAdShowing = false;
    }


    /**
     * Names the 15-minute slot of the current local time. For example, 09:37:12 is 34632 seconds
     * after midnight, 34632 / 900 = 38, and 38 × 900 is 09:30, so the result is "0930_0945". Any
     * exception gives "Nal".
     */
    public String getTimeQuantum() {
        try {
            Date dStart = null;
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            dStart = cal.getTime();
            long dateIndex = dStart.getTime() / 1000;
            long s = System.currentTimeMillis() / 1000;
            long te = s - dateIndex;
            te = te / 900;
            long st = dateIndex + te * 900;
            long et = dateIndex + (te + 1) * 900;
            SimpleDateFormat dfStart = new SimpleDateFormat("HHmm");
            String nextDate = dfStart.format(new Date(st * 1000));
            String endTime = dfStart.format(new Date(et * 1000));
            return nextDate + "_" + endTime;
        } catch (Exception e) {
            return "Nal";
        }
    }

    /**
     * Turns the one-based playNumber into a zero-based index: "5" gives 4 and "0" stays 0. A
     * non-numeric value throws.
     */
    public int getPlayNum() {
        int num = Integer.parseInt(playNumber);
        if (num == 0) {
            return 0;
        } else {
            return num - 1;
        }
    }

    /**
     * If setting up a request throws, the page shows a toast and finishes. The tag list and top ad
     * are still set up afterwards. The rl_error retry click calls this again, and so does
     * onNewIntent.
     */
    @Override
    public void initData() {
        playtStatistics("movie_read");
        try {
            API_TV.ins().getVideoDate(TAG, news_id, getVideoDateCallback);
            API_TV.ins().getSeriesList(TAG, news_id, seriesCallBack);
            TvADEntry.RecommendBean recommendBean = TvADEntry.loadADInfo().getRecommend();
            if (recommendBean != null) {
                if (recommendBean.getIndex() != null) {
                    listAdindex = Integer.parseInt(recommendBean.getIndex());
                }
            }
        } catch (Exception e) {
            if (!isFinishing()) {
                ToastUtil.showToast("界面加载异常，请重试！");
                finish();//结束界面
            }
        }
        initSignList();
        DetilUtils.showTvDetailTopAd(rl_detile_top_ad);
    }

    @Override
    protected void initHeadView() {
        super.initHeadView();
        setSwipeBackEnable(false);
        initCommendList();
    }

    /**
     * The grid has three columns. setHeadPositionNoti later sets how many columns each row spans.
     */
    private void initCommendList() {
        linearLayoutManager = new GridLayoutManager(this, 3);
        rv_community.setLayoutManager(linearLayoutManager);
        videoThmeDates = new ArrayList<>();
        mVideoThmeStyleAdapter = new VideoThemeAdapter(TVParticularsActivity.this, videoThmeDates, 101, new RecommendClickListener(this));
        rv_community.setAdapter(mVideoThmeStyleAdapter);
    }


    /**
     * Span sizes come from ParticularsSpanSizeLookup for the given row indices and header column
     * count. A full refresh makes the grid lay out again with the new spans.
     */
    final void setHeadPositionNoti(final int rowIndex1, final int rowIndex2, final int headColumnCount) {

        //判断当前位置item 所占列数（列宽）
        linearLayoutManager.setSpanSizeLookup(new ParticularsSpanSizeLookup(this, rowIndex1, rowIndex2, headColumnCount));

        if (mVideoThmeStyleAdapter != null) {
            mVideoThmeStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The theme notice shows once: the flag is stored before the dialog appears, and the notice
     * needs applock 0 and no chosen system_style. If a floating player is open it is closed, and
     * when it was playing this same entry its position goes into current and isWindowPlay is set.
     * The global reference is cleared either way. The flvcd helper is created before initHeadView
     * and the player callbacks so that it exists for them.
     */
    @Override
    public void initView() {
        super.initView();
        AppUtils.selectedTab = 1;
        if (!PreferenceHelper.ins().getBooleanShareData("sytletost", false) && PreferenceHelper.ins().getIntShareData("applock", 1) == 0 && PreferenceHelper.ins().getIntShareData("system_style", -1) == -1) {
            PreferenceHelper.ins().storeBooleanShareData("sytletost", true);
            DialogUtils.toastDialog(TVParticularsActivity.this, true, "当前默认使用的是手机系统配色方案，如果想更改/更换主题样式，可前往 我的-系统设置 页面进行更换配色；");
        }

        news_id = getIntent().getStringExtra("news_id");
        String defNames = getIntent().getStringExtra("def");
        if (!TextUtils.isEmpty(defNames)) {
            defName = defNames;
        }
        speed = getIntent().getDoubleExtra("speed", 1);
        if (AppUtils.superPlayerView != null) {
            AppUtils.superPlayerView.closeMiniView();
            if (TextUtils.equals(AppUtils.superPlayerView.mCurrentSuperPlayerModel.newsid, news_id)) {
                current = String.valueOf(AppUtils.superPlayerView.mMyControllerlarge.current);
                isWindowPlay = true;
            }
            AppUtils.superPlayerView = null;
        }
        AppLogger.d("打印页面news_id" + news_id);
        tvParticularsFlvcdUtils = new TVParticularsFlvcdUtils(TVParticularsActivity.this, tvParticularsCallBack, superVodPlayerView);
        initHeadView();
        initplayVideChanged();
        EvtRunManager.Companion.startEvent(eventListener);
        // loadMoreFinish(true, true) marks the list as non-empty with more to
        // load, so scrolling can trigger onLoadMore.
        load_more.setFooterVisibility(View.GONE);
        load_more.setAutoLoadMore(true);
        load_more.setLoadMoreHandler(this);
        load_more.setBackgroundColor(getResources().getColor(R.color.f6));
        load_more.loadMoreFinish(true, true);
        rv_community.setOnScrollYListener(new CommunityScrollListener(this));


    }

    /**
     * Hooks the player's large controller and event stream to this page. Both objects get the
     * activity and call back into it.
     */
    private void initplayVideChanged() {
        superVodPlayerView.setMyTCVodControllerLargeCallback(new PlayerControlCallback(this));
        superVodPlayerView.setSuperPlayEvt(new TVParticularsPlayerEvt(this));
    }

    /**
     * Forms "1" and "3" resume playback through the network path, close any open network dialog
     * and clear isWifiError. Form "2" shows or hides the parse root according to isShowParse.
     */
    final void clickShoot() {
        if (!TextUtils.isEmpty(play_form) && play_form.equals("1") || play_form.equals("3")) {
            superVodPlayerView.setIntNetConnect();
            if (netWifiDialog != null && netWifiDialog.isShowing()) {
                netWifiDialog.dismiss();
            }
            isWifiError = false;
        } else if (!TextUtils.isEmpty(play_form) && play_form.equals("2")) {
            if (TextUtils.equals("1", isShowParse)) {
                superVodPlayerView.setPlayWlRootVisible(true);
            } else
                superVodPlayerView.setPlayWlRootVisible(false);
        }
    }

    /**
     * A report is sent only when the play time since the last report falls strictly between upTime
     * and upTime + 5. With upTime 60 and upLog 100, a play time of 163 gives 63, so it reports and
     * upLog becomes 163. A seek to 300 gives 200, which is too large: nothing is sent and upLog
     * resets to 300. Going backwards, or upLog still being 0, also resets the mark. Sending needs
     * mTVParticularsBean to be set.
     */
    final void scheduleUp(int playTime) {
        if (playTime - upLog > upTime && playTime - upLog < upTime + 5) {
            AppLogger.trace("打印计时上报--" + upTime);
            upLog = playTime;
            API_User.ins().upTime("", upTime, news_id, mTVParticularsBean.getTitle(), site, news_type,
                    playingPosition, new TvNoopResponseCallback(this));
        }
        if (playTime - upLog > upTime || playTime - upLog < 0 || upLog == 0) {
            upLog = playTime;
        }
    }

    /**
     * When isHasRun is true, a play-error statistic is recorded first. The server report is always
     * attempted, with the flag sent as "0" when isHasRun is true and "1" otherwise. If the report
     * throws, the exception text is logged instead: messages longer than 220 characters are cut to
     * their first 200, and messages of 201 to 220 characters stay whole.
     */
    public void upError(boolean isHasRun) {
        if (isHasRun) {
            if (!TextUtils.isEmpty(site)) {
                HashMap<String, String> map = new HashMap<>();
                try {
                    map.put(getTimeQuantum(), "" + news_id + "_" + (TextUtils.isEmpty(cp_id) ? "cpidNal" : cp_id) + "_" + (mTVParticularsBean == null || TextUtils.isEmpty(mTVParticularsBean.getTitle()) ? "titleNal" : mTVParticularsBean.getTitle()) + "_" + playNumber);
                } catch (Exception e) {
                    map.put(getTimeQuantum(), news_id + "_Nal");
                }

            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put(getTimeQuantum(), news_id);
                UMUpLog.upLog(this, "movie_error_not_site", map);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("cp_id", cp_id + "__" + is_use_sever);
            try {
                map.put(getTimeQuantum(), "" + news_id + "_" + (TextUtils.isEmpty(cp_id) ? "cpidNal" : cp_id) + "_" + (TextUtils.isEmpty(site_name) ? "siteNal" : site_name) + "_" + (mTVParticularsBean == null || TextUtils.isEmpty(mTVParticularsBean.getTitle()) ? "titleNal" : mTVParticularsBean.getTitle()) + "_" + playNumber);
            } catch (Exception e) {
                map.put(getTimeQuantum(), news_id + "_Nal");
            }
            playtStatistics("movie_read_error");
        }
        try {
            AppLogger.d("打印上报进度" + schedule);
            API_User.ins().playErrorUpdate(TAG, news_id, pl_id, mpl_id,
                    isHasRun ? "0" : "1", mTVParticularsBean != null ? mTVParticularsBean.getTitle() : "", site, playNumber,
                    play_form, cp_id, isSubsection ? tvParticularsFlvcdUtils.getModou().playPosition : 0, news_url, Utils.transMapToString(play_header),
                    news_type, retry, next, (int) schedule, isADPlays ? 1 : 0, null);
        } catch (Exception e) {
            AppLogger.d("上报出错");
            HashMap<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().length() > 220) {
                map.put("exception", e.getMessage().substring(0, 200));
            } else if (!TextUtils.isEmpty(e.getMessage())) {
                map.put("exception", e.getMessage());
            } else {
                map.put("exception", "null");
            }
            map.put(getTimeQuantum(), "" + news_id);
            UMUpLog.upLog(this, "movie_error_up_error", map);

        }
    }

    /**
     * The message is kept only when it contains "error_code". Any other message, and any null or
     * empty one, is sent as "". Exceptions while building the report are caught and logged.
     */
    public void upLoactionError(int locatCode, String error_message) {
        if (!TextUtils.isEmpty(error_message)) {
            if (!error_message.contains("error_code")) {
                error_message = "";
            }
        } else {
            error_message = "";
        }
        try {
            API_User.ins().playLocationErrorUpdate(TAG, news_id, pl_id, mpl_id,
                    "0", mTVParticularsBean.getTitle(), site, playingPosition + 1,
                    play_form, cp_id, tvParticularsFlvcdUtils.getModou() == null ? 0 : tvParticularsFlvcdUtils.getModou().playPosition, locatCode,
                    error_message, null);
        } catch (Exception e) {
            AppLogger.d("上报出错");
        }
    }

    /**
     * Ends casting and returns control to the local player. theNextSetOf calls this when there is
     * no next episode.
     */
    public void objectionPlayStop() {
        isProjetionPlay = false;
        superVodPlayerView.onResume();
        superVodPlayerView.delectProjection();
    }

    /**
     * The state is cleared first so that the new page does not inherit this entry's counters and
     * positions.
     */
    final void startNewsPage(String id) {
        goEliminate();
        TVParticularsActivity.instens(getApplicationContext(), id);
    }

    /**
     * Without loaded details, only a fallback event carrying the event name is logged. Otherwise
     * the event goes out with type, id, site, title, number and the retry and next counts.
     */
    public void playtStatistics(String event) {
        if (mTVParticularsBean == null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("event", event);
            UMUpLog.upLog(this, "movie_up_error_event", map);
            return;
        } else if (mTVParticularsBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", mTVParticularsBean.getTongJiNews_type());
            map.put("movieid", news_id);
            map.put("site_name", site_name);
            map.put("title", mTVParticularsBean.getTitle());
            map.put("number", "" + playNumber);
            map.put("next", "" + next);
            map.put("retry", "" + retry);
            map.put("info", mTVParticularsBean.getTitle() + "_" + site_name + "_" + playNumber);
            map.put("NextAndRetry", "" + (retry + next));
            AppLogger.d("点击---" + event);
            UMUpLog.upLog(this, event, map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", mTVParticularsBean.getTongJiNews_type());
            map.put("movieid", news_id);
            map.put("site_name", site_name);
            map.put("title", mTVParticularsBean.getTitle());
            map.put("number", "" + playNumber);
            map.put("next", "" + next);
            map.put("retry", "" + retry);
            map.put("NextAndRetry", "" + (retry + next));
            map.put("info", mTVParticularsBean.getTitle() + "_" + site_name + "_" + playNumber);
            AppLogger.d("点击---" + event);

            UMUpLog.upLog(this, event, map);
        }
    }

    /**
     * Dispatches the click ids this page registers for.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bug_up:
                HashMap<String, String> map = new HashMap<>();
                map.put("MANUFACTURER", Build.MANUFACTURER);
                map.put("MODEL", Build.MODEL);
                map.put("MANUFACTURER_MODEL", Build.MANUFACTURER + "_" + Build.MODEL);
                UMUpLog.upLog(this, "click_feedback", map);
                setFeedBackInfo();
                FeedBackActivity.startActivity(TVParticularsActivity.this);
                break;
            // Finishing is skipped when the activity is already finishing, so repeated taps do not
            // call finish twice.
            case R.id.iv_ad_back:
                if (!isFinishing()) finish();
                break;
            case R.id.iv_share:
            case R.id.share:
                if (mTVParticularsBean != null && mTVParticularsBean.getShare_info() != null) {
                    AppUtils.showShareBoard(TVParticularsActivity.this, mTVParticularsBean, false, null);
                }
                playtStatistics("click_share");
                break;
            // Closing an ad sends AD_DISSMISS to the handler, stops the duration and skip timers,
            // resumes the main video and releases the native ad data.
            case com.video.lizhi.R.id.close_ad:
                myHandler.sendEmptyMessage(AD_DISSMISS);
                close_ad.setVisibility(View.INVISIBLE);
                isAdShowing = false;
                AppLogger.d("ADTIME---1177");
                myHandler.removeMessages(AD_TIMER_VIDEO_DURATION);
                myHandler.removeMessages(1105);
                AD_timer.setVisibility(View.GONE);
                rl_Ad_video.removeAllViews();
                superVodPlayerView.onResume();
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.destroy();
                }
                goneHongLuAd();
                break;
            case R.id.iv_back_share:
                if (isFull) {
                    superVodPlayerView.settingSmallVideo();
                } else {
                    if (!isFinishing()) finish();
                }
                break;

            // Retry hides the error view and runs the whole initial load again.
            case R.id.rl_error:
                findViewById(R.id.rl_error).setVisibility(View.GONE);
                initData();
                playtStatistics("click_error");
                break;
            case R.id.rl_pitch_root:
                tvSelectVideoPopup = new TVSelectVideoPopup(this, selectPlayDates, playingPosition, new SelectEpisodeListener(this), vip_count, pichs);

                tvSelectVideoPopup.show(vp_root);
                playtStatistics("click_preference");
                break;
            case R.id.collect:
            case R.id.iv_collect:
                setCollect();
                break;
            // Replays from episode 0. If episode 0 is already playing, setSpik returns false
            // without a request, and onResume restarts the paused video.
            case R.id.rebroad:
                setShareSource("rebroad");
                playing = false;
                setSpik(0, false);
                superVodPlayerView.onResume();
                share_play_finally.setVisibility(View.GONE);
                break;
            case R.id.ll_intro:
                if (mTVParticularsBean != null) {
                    tvParticularsIntroPopup = new TVParticularsIntroPopup(this, mTVParticularsBean, tvPlayLinkItemBean);
                    tvParticularsIntroPopup.show(vp_root);
                }
                playtStatistics("click_synopsis");
                break;
            // While downloads are disabled, rapid repeat taps are ignored. Other taps show the
            // download ad, and the timeout changer receives its result.
            case R.id.iv_dowload:
                if (isDowload == 0) {
                    if (com.nextjoy.library.util.ClickUtil.isFastClick()) {
                        return;
                    }
                }
                AD_JL.setVisibility(View.VISIBLE);
                showDowLoadAD();
                break;
        }
    }

    /**
     * Both containers are null-checked because this can run before the views exist or after they
     * are gone.
     */
    final void goneHongLuAd() {
        if (video_container_cbx != null) {
            video_container_cbx.setVisibility(View.GONE);
        }
        if (image_cbx != null) {
            image_cbx.setVisibility(View.GONE);
        }
    }


    /**
     * Returns per-entry playback state to its starting values: episode 0, no site, zero counters
     * and the default definition. isFirst is set back to true, so the next setSpik on the current
     * position counts as a new episode.
     */
    final void goEliminate() {
        share_play_finally.setVisibility(View.GONE);
        superVodPlayerView.showProjectionBt(View.INVISIBLE);
        source = 0;
        schedule = 0;
        isFirst = true;
        isLoadAd = false;
        comment_page = 1;
        vip_count = 0;
        playingPosition = 0;
        current = "0";
        seekTo = 0;
        isPlayOk = -1;
        tvSelectVideoDowloadPopup = null;
        playNames.clear();
        isSucceed = 0;
        retry = 0;
        next = 0;
        next_num = 0;
        selectPlayDates = 0;
        retry_num = 0;
        site = "";
        playTVListPosition = 0;
        defName = "高清";
    }

    /**
     * Starts the URL request for an episode. The same position without isForce returns false and
     * does nothing. The same position after the first play keeps the retry and next counters, as a
     * retry. Any other call resets them and sets playNumber to "0", so seekTo is cleared unless
     * the target is 0 (target 3 clears it, target 0 keeps it). A position with no picker entry is
     * requested as position + 1 (position 4 sends "5"), but only when isPositionPlay allows it;
     * otherwise the error cover shows and the method returns false.
     */
    final boolean setSpik(int position, boolean isForce) {
        AppLogger.d("打印下一集跳转" + position + "--" + playingPosition);
        if (position == playingPosition && !isForce) {
            return false;
        }
        superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.CLEAN_ERROR);
        play_header = new HashMap<>();
        if (position == playingPosition && !isFirst) {
            isLoadAd = false;
            isShare = false;
        } else {
            playingPosition = position;
            retry = 0;
            isADPlays = false;
            next = 0;
            playNumber = "0";
            retry_num = 0;
            next_num = 0;
            upForceSucceed = true;
            isLoadAd = true;
            play_form = "";
            site = "";
            // playNumber was set to "0" just above, so this test compares the target against 0.
            if (!TextUtils.isEmpty(playNumber) && Integer.parseInt(playNumber) != position) {
                seekTo = 0;
            }
        }
        schedule = 0;
        isFirst = false;
        retry_num = 0;
        next_num = 0;
        pl_id = "";
        mpl_id = "";
        news_url = "";
        playing = false;
        superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.CUT_URL);
        superVodPlayerView.onPause();
        superVodPlayerView.hideLoding();
        AppLogger.d("spk1");
        if (pichs != null && pichs.size() > position) {
            AppLogger.d("spk2");
            playPassword.add((int) (Math.random() * 100));
            AppLogger.print("传入play---" + playPassword.get(playPassword.size() - 1));
            API_TV.ins().getTvURL(TAG, mTVParticularsBean.getNews_id(), retry, next,
                    pichs.get(position).getPlaylink_num(), defName, getTVDateCallBack);
        } else {
            AppLogger.d("spk3");
            if (!isPositionPlay()) {
                ToastUtil.showToast("没有找到该剧集，请重试");
                superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                return false;
            }
            AppLogger.d("spk4");
            playPassword.add((int) (Math.random() * 100));
            AppLogger.print("传入play---" + playPassword.get(playPassword.size() - 1));
            API_TV.ins().getTvURL(TAG, mTVParticularsBean.getNews_id(), retry, next, "" + (position + 1), defName,
                    getTVDateCallBack);
        }
        // The picker's highlight changes only after the request is sent, and it is never reached
        // on the early returns.
        updatePicList(false);
        return true;
    }

    /**
     * A showing dialog is cancelled and rebuilt, so the dialog always reflects the current details
     * and link data.
     */
    final void showShareWindow() {
        UMUpLog.upLog(this, "showShraeDialog");
        API_User.ins().shraUpLoad(TAG, news_id, "1", mTVParticularsBean.getTitle(),
                String.valueOf(playingPosition), null);
        if (playShareDialog != null && playShareDialog.isShowing()) {
            AppLogger.d("强制分享222");
            playShareDialog.cancel();
            playShareDialog = new PlayShareDialog(this, mTVParticularsBean, tvPlayLinkItemBean, mShareCallBack);
            playShareDialog.show();
        } else {
            AppLogger.d("强制分享333");
            playShareDialog = new PlayShareDialog(this, mTVParticularsBean, tvPlayLinkItemBean, mShareCallBack);
            playShareDialog.show();
        }
    }

    /**
     * The controller's static position is saved unless it is 0, in which case the stored current
     * string is used. The history entry also records maxCurrent. Without details, nothing is
     * saved.
     */
    final void statistics(boolean isPause) {
        if (mTVParticularsBean == null) {
            return;
        }
        API_TV.ins().addReadCollet(TAG, news_id,
                TextUtils.equals("0", String.valueOf(TCVodControllerBase.mCurrent)) ? current : String.valueOf(TCVodControllerBase.mCurrent),
                playingPosition, mpl_id);
        HistoryActivity.addHisModle(news_id, mTVParticularsBean.getTitle(), "", mTVParticularsBean.getVer_pic(),
                mTVParticularsBean.getNews_type(), String.valueOf(playingPosition),
                TextUtils.equals("0", String.valueOf(TCVodControllerBase.mCurrent)) ? current : String.valueOf(TCVodControllerBase.mCurrent),
                String.valueOf(maxCurrent));
    }


    /**
     * Playback resumes after one second only when nothing else needs the screen: not casting, not
     * sharing, no end-share panel, no network warning, not form "2" and no download popup showing.
     * Full screen hides the navigation bar again because returning can restore it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        AD_JL.setVisibility(View.GONE);
        if (!isProjetionPlay) {
            if (!isShare && share_play_finally.getVisibility() != View.VISIBLE) {
                if (!isWifiError) {
                    if (!"2".equals(play_form)) {
                        if (!(tvSelectVideoDowloadPopup != null && tvSelectVideoDowloadPopup.isShowing())) {
                            superVodPlayerView.postDelayed(new ResumePlayerRunnable(TVParticularsActivity.this), 1000);
                        }
                    }
                }
            }
        }
        if (isFull) {
            hideNavigationBar();
        }
    }

    /**
     * Only acts once the loading overlay exists. It loads the new entry's id from episode 0,
     * resets the player and releases any native ad before reloading.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (iv_loding_root != null) {
            loding_Animation.start();
            AnimatorUtis.showAlphaOrScrollAnimationVisible(iv_loding_root, 0.8f, 1.0f, AppUtils.getScreenHeight(), 0, 500);
            news_id = intent.getStringExtra("news_id");
            AppLogger.d("打印页面news_id" + news_id);
            playNumber = "0";
            playingPosition = 0;
            superVodPlayerView.resetPlayer();
            if (nativeUnifiedADData != null) {
                nativeUnifiedADData.destroy();
            }
            initData();
        }
    }

    /**
     * In play mode 3 the player is handed to AppUtils.superPlayerView instead of being released;
     * the next instance's initView closes it there and takes its position. In every other mode the
     * player is reset and released. Pending HTTP requests with this page's tag are cancelled, the
     * event listener is removed, and state is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tvSelectVideoDowloadPopup != null) {
            tvSelectVideoDowloadPopup.startDowload();
        }
        myHandler.removeMessages(SKIP_TIMER_VIDEO_DURATION);
        try {
            if (superVodPlayerView.getPlayMode() != 3) {
                superVodPlayerView.resetPlayer();
                superVodPlayerView.release();
                superVodPlayerView.resetPlayer();
            } else {
                AppUtils.superPlayerView = superVodPlayerView;
                HashMap<String, String> map = new HashMap<>();
                try {
                    map.put("type", mTVParticularsBean.getTongJiNews_type());
                    map.put("movieid", news_id);
                    map.put("site_name", site_name);
                    map.put("title", mTVParticularsBean.getTitle());
                    map.put("number", "" + playNumber);
                    map.put("next", "" + next);
                    map.put("retry", "" + retry);
                    map.put("NextAndRetry", "" + (retry + next));
                    map.put("info", mTVParticularsBean.getTitle() + "_" + site_name + "_" + playNumber);
                } catch (Exception e) {

                }
                UMUpLog.upLog(this, "click_suspend_window", map);
            }
        } catch (Exception e) {

        }

        if (superVodPlayerView != null) {
            HttpUtils.ins().cancelTag(TAG);
            EvtRunManager.Companion.delect(eventListener);
            goEliminate();
            System.gc();
        }
    }


    /**
     * A loaded native ad is resumed and its video restarted 100 ms later. If isAdDestory is set,
     * the ad data is released here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
            new Handler().postDelayed(new StartVideoRunnable(this), 100);
            if (isAdDestory) {
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.destroy();
                }
            }
        }

    }

    /**
     * Pausing saves the watch position to the server and the local history through statistics.
     */
    @Override
    protected void onPause() {
        super.onPause();
        superVodPlayerView.onPause();
        statistics(true);

    }


    /**
     * Does nothing while an ad is showing. It acts only on a real change of state: entering makes
     * the video root as tall as the screen plus the navigation bar, and leaving sets it to a 16:9
     * height of the screen width (1080 × 9 / 16 = 607). Both directions empty the ad container.
     */
    final void setFullScreen(boolean isFull) {

        if (isAdShowing) {
            return;
        }
        superVodPlayerView.setPlayBespread(isFull);//设置界面全屏
        if (isFull && !this.isFull) {
            this.isFull = true;
            ViewGroup.LayoutParams params = rl_video_root.getLayoutParams();
            params.height = AppUtils.getScreenHeight() + AppUtils.getNavigationBarHeight(this);
            hideNavigationBar();

            UMUpLog.upLog(this, "play_sertting_landscape");
            rl_Ad_video.removeAllViews();
            rl_Ad_video.removeAllViewsInLayout();
        } else if (this.isFull) {
            this.isFull = false;
            ViewGroup.LayoutParams params = rl_video_root.getLayoutParams();
            params.height = (AppUtils.getScreenWidth() * 9 / 16);
            superVodPlayerView.hideControl();
            showNavigationBar();

            UMUpLog.upLog(this, "play_sertting_window");
            rl_Ad_video.removeAllViews();
            rl_Ad_video.removeAllViewsInLayout();
        }
    }


    /**
     * Back is handled in this order. In full screen it is consumed: a locked console shows a
     * toast, and otherwise the player drops to small size unless an ad is showing. Next, the first
     * open popup is dismissed. Otherwise the video pauses and the page finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFull) {
                if (isLatching) {
                    ToastUtil.showToast("请先解除控制台锁");
                } else {
                    if (!isAdShowing) {
                        superVodPlayerView.settingSmallVideo();
                    }
                }
                return true;
            }

            if (tvSelectVideoPopup != null && tvSelectVideoPopup.isShowing()) {
                tvSelectVideoPopup.dismiss();
                return true;
            }

            if (tvParticularsIntroPopup != null && tvParticularsIntroPopup.isShowing()) {
                tvParticularsIntroPopup.dismiss();
                return true;
            }

            if (tvSelectVideoDowloadPopup != null && tvSelectVideoDowloadPopup.isShowing()) {
                tvSelectVideoDowloadPopup.dismiss();
                return true;
            }
            superVodPlayerView.onPause();
            if (!isFinishing()) finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (superVodPlayerView != null && isFull) {
            hideNavigationBar();
        }
    }

    /**
     * Does nothing outside full screen. Play mode 1 leaves out the layout-fullscreen flag. API
     * levels 12 to 18 only hide the navigation bar, while 19 and above add immersive-sticky so the
     * bars hide again after a swipe shows them. Exceptions are swallowed.
     */
    public void hideNavigationBar() {
        if (isFull) {
            int uiOptions = superVodPlayerView.getPlayMode() == 1
                    ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            try {
                if ((Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19)) { // lower api
                    View v = this.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    v.setBackgroundColor(Color.parseColor("#000000"));
                } else if (Build.VERSION.SDK_INT >= 19) {
                    //for new api versions.
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(uiOptions);
                    decorView.setBackgroundColor(Color.parseColor("#000000"));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Clears the flags set by hideNavigationBar so the system bars show again. Exceptions are
     * swallowed.
     */
    public void showNavigationBar() {
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
        try {
            if ((Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19)) { // lower api
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(uiOptions);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Config without the hd block or the substitute list goes straight to adError. A positive
     * show_time sets the display and skip times; otherwise they fall back to 5 and 0. The ad
     * container is emptied before the chain of substitutes starts.
     */
    public void tpADload(boolean isFull) {
        if (!isFull) {
            iv_ad_back.setVisibility(View.VISIBLE);
        }
        TvADEntry.PlayerBean playerBean = TvADEntry.loadADInfo().getPlayer();
        if (playerBean == null || playerBean.getHd() == null || playerBean.getAd_substitute_all() == null) {
            adError();
            return;
        }
        if (playerBean != null && playerBean.getShow_time() > 0) {
            adTimer = playerBean.getShow_time();
            skipAdDuration = playerBean.getSkip_time();
        } else {
            adTimer = 5;
            skipAdDuration = 0;
        }
        close_ad.setVisibility(View.INVISIBLE);
        rl_Ad_video.removeAllViews();
        rl_Ad_video.removeAllViewsInLayout();
        tpADlistload(playerBean, playerBean.getAd_substitute_all(), isFull);
    }

    /**
     * Tries ad sources in list order. The head is removed from the list that was passed in, and
     * the helper holds the rest to fall back on. Unknown codes move straight on to the next one:
     * ["3","1"] skips "3" and loads "1" with [] left. An empty list reports an error through the
     * changer. Codes "1" and "2" pick a video or image id by isvideo.
     */
    public void tpADlistload(TvADEntry.PlayerBean bean, final ArrayList<String> play_ad_subsititutes, final boolean isFull) {
        if (play_ad_subsititutes == null || play_ad_subsititutes.size() == 0) {
            adShowVideoChanger.showError();
            return;
        }
        String play_ad = play_ad_subsititutes.get(0);
        play_ad_subsititutes.remove(play_ad);
        AppLogger.d("打印前贴广告" + play_ad);
        TvAdListLoadHelper helper = new TvAdListLoadHelper(TVParticularsActivity.this, adShowVideoChanger, bean, play_ad_subsititutes, isFull);
        if (TextUtils.equals("1", play_ad)) {
            String id = "";
            if (TextUtils.equals(bean.getIsvideo(), "1")) {
                id = bean.getHd().getG_videoid();
            } else {
                id = bean.getHd().getG_imgid();
            }
            isAdTimer = true;
            isAdDestory = false;
            ADPlayerUtils.ins().loadVideoStreamGDTAd(this, bean.getIsvideo(), id, helper, rl_Ad_video, true, image_cbx, video_container_cbx, true);
        } else if (TextUtils.equals("2", play_ad)) {//穿山甲广告
            String id = "";
            if (TextUtils.equals(bean.getIsvideo(), "1")) {
                id = bean.getHd().getC_videoid();
            } else {
                id = bean.getHd().getC_imgid();
            }
            isAdTimer = true;
            isAdDestory = false;
            ADPlayerUtils.ins().loadVideoStreamCSJAd(this, bean.getIsvideo(), id, rl_Ad_video, true, helper, image_cbx, video_container_cbx, true);
        } else if (TextUtils.equals("4", play_ad)) {
            isAdTimer = true;
            isAdDestory = false;
        } else if (TextUtils.equals("5", play_ad)) {
            isAdTimer = true;
        } else {
            tpADlistload(bean, play_ad_subsititutes, isFull);
        }

    }

    /**
     * Farthest play position reached; statistics saves it to the local history.
     */
    long maxCurrent = 0;

    final void showDowLoadAD() {
        ADQPVideoUtils.ins().LoadQPVideo(TVParticularsActivity.this, isFull ? 2 : 1, new TvAdTimeoutChanger(this));
    }

    /**
     * Picks the quality saved in VideoDef, or the default name when none is saved. A name that is
     * not found uses index 0. With an empty list, no URL or headers are taken, and forms "1" and
     * "3" show a failure toast. Off Wi-Fi without the operator reminder preference, playback still
     * starts, but the network warning is raised unless alreadyWifiError is set.
     */
    final void definitionSelect(ArrayList<TVPlayLinkItemBean.url_listItem> url_lists) {
        String defstring = PreferenceHelper.ins().getStringShareData("VideoDef", null);
        int pos = 0;
        if (TextUtils.isEmpty(defstring)) {
            pos = definitionLoader(url_lists, "高清");
        } else pos = definitionLoader(url_lists, defstring);
        if (url_lists.size() > pos) {
            news_url = url_lists.get(pos).getSurl();
            defName = url_lists.get(pos).getDef_name();
            play_header = url_lists.get(pos).getPh();
        } else {
            if (play_form.equals("1") || play_form.equals("3")) {
                ToastUtil.showCenterToast("视频拉取失败");
            }
        }
        playTVListPosition = pos;

        if (!com.nextjoy.library.util.NetworkUtil.getNetworkState(TVParticularsActivity.this).equals("wifi") && !PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false)) {
            superPlayerModel = startPlayer(news_url, url_lists);
            if (!alreadyWifiError) {
                isWifiError = true;
                superVodPlayerView.setWIFIError();
            }
        } else {
            superPlayerModel = startPlayer(news_url, url_lists);
        }
    }

    /**
     * Returns the index of the first item whose definition name equals the given name. For names
     * A, B and C, asking for B gives 1. A missing name, or an empty list, gives 0.
     */
    private int definitionLoader(ArrayList<TVPlayLinkItemBean.url_listItem> url_list, String defName) {
        for (int i = 0; i < url_list.size(); i++) {
            if (url_list.get(i).getDef_name().equals(defName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The first argument goes to startPlayer as its video URL. The network check matches the other
     * overload: off Wi-Fi without the reminder preference, the warning is raised after playback
     * starts.
     */
    final void definitionSelect(String defName, ArrayList<TVPlayLinkItemBean.url_listItem> url_list) {
        if (com.nextjoy.library.util.NetworkUtil.getNetworkState(TVParticularsActivity.this).equals("wifi") || PreferenceHelper.ins().getBooleanShareData("OPERATOR_RAMIND", false)) {
            superPlayerModel = startPlayer(defName, url_list);
        } else {
            superPlayerModel = startPlayer(defName, url_list);
            if (!alreadyWifiError) {
                isWifiError = true;
                superVodPlayerView.setWIFIError();
            }
        }

    }

    /**
     * For forms "1" and "3", the network dialog is skipped when WHETHER_PROMPT is stored. For form
     * "2" with parsing on, an ad loads, the cover is cleared and a new token goes with the parse
     * request, using the picker's playlink number when one exists and playNumber otherwise.
     * Without parsing, the web page opens instead.
     */
    final void playH5() {
        if (play_form.equals("1") || play_form.equals("3")) {
            if (PreferenceHelper.ins().getBooleanShareData("WHETHER_PROMPT", false)) {
                clickShoot();
            } else {
                netWifiDialog = DialogUtils.networkPlayDialog(this, false);
                netWifiDialog.setOnCancelListener(new TVParticularsCancelListener(this));
            }
        } else if (play_form.equals("2")) {
            if (TextUtils.equals("1", isShowParse)) {
                AD_JL.setVisibility(View.VISIBLE);
                ADQPVideoUtils.ins().LoadQPVideo(TVParticularsActivity.this, isFull ? 2 : 1, adShowChanger);
                superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.CLEAN_ERROR);
                playPassword.add((int) (Math.random() * 100));
                AppLogger.print("传入play---" + playPassword.get(playPassword.size() - 1));
                if (pichs != null && pichs.size() > playingPosition) {
                    mParseTVHelp.initUrlList(this, news_id, pichs.get(playingPosition).getPlaylink_num(), web_url, playPassword.get(playPassword.size() - 1), tvParticularsCallBack);
                } else
                    mParseTVHelp.initUrlList(this, news_id, "" + playNumber, web_url, playPassword.get(playPassword.size() - 1), tvParticularsCallBack);
            } else {
                AppLogger.d("打印播放数据" + mTVParticularsBean.getTitle() + "----" + web_url);
                HashMap<String, String> map = new HashMap<>();
                map.put("title", mTVParticularsBean.getTitle());
                map.put("web_url", web_url);
                UMUpLog.upLog(this, "play_jump_h5", map);
                MyVideoPlayActivity.startVideoWebView(TVParticularsActivity.this, mTVParticularsBean.getTitle(), web_url);
            }
        }
    }

    /**
     * Sends 1 when the entry is already collected and 0 otherwise, and the callback updates the
     * state. It needs loaded details.
     */
    final void setCollect() {

        API_User.ins().addCollect("", news_id, TextUtils.equals("1", mTVParticularsBean.getIs_collect()) ? 1 : 0,
                new CollectResponseCallback(this));//收藏和取消收藏接口请求
    }

    /**
     * The channel comes from the packaged channel reader when it is non-empty, and from DeviceUtil
     * otherwise.
     */
    final void setFeedBackInfo() {
        try {
            JSONObject object = new JSONObject();
            if (TextUtils.isEmpty(WalleChannelReader.getChannel(AppUtils.getApplication()))) {
                object.put("channel", DeviceUtil.getChannelName(AppUtils.getApplication(), "4"));
            } else {
                object.put("channel", WalleChannelReader.getChannel(AppUtils.getApplication()));
            }
            object.put("newsid", news_id);
            if (mTVParticularsBean != null) {
                object.put("title", mTVParticularsBean.getTitle());
            } else {
                object.put("title", "null");
            }
            object.put("site_name", site_name);
            object.put("number", playNumber);
            object.put("os", 1);
            object.put("city", PreferenceHelper.ins().getStringShareData("city_sort", "-1"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forms "1" and "3", or a parsed non-empty URL, build a model from the link data, the current
     * episode and any headers, along with one quality item for each URL, and start playback. While
     * casting, the model is built but not played, and the controller position is reset. Form "2"
     * outside episode selection only toggles the parse root. All other cases return null.
     * isSubsection is cleared here, and upError reads it to decide whether to report the segment
     * position.
     */
    private SuperPlayerModel startPlayer(String videoURL, ArrayList<TVPlayLinkItemBean.url_listItem> url_list) {
        news_url = videoURL;
        isSubsection = false;
        AppLogger.d("打印播放流程44444");
        if (play_form.equals("1") || play_form.equals("3") || (mParseTVHelp.isParseUrl && !TextUtils.isEmpty(videoURL))) {
            superVodPlayerView.resetPlayer();
            MySuperPlayerModel model = new MySuperPlayerModel();
            model.isNanguaIjkPlay = site;
            model.playTimOut = tvPlayLinkItemBean.getPlay_timeout();
            model.isIjkPlay = tvPlayLinkItemBean.getIs_ijk_play();
            model.title = mTVParticularsBean.getTitle();
            model.videoURL = videoURL;
            model.newsid = news_id;
            model.definition = defName;
            model.mTVPlayLinkItemBean = tvPlayLinkItemBean;
            model.playindex = playingPosition;
            model.play_load_time = play_load_time;
            model.isSerVerPlay = is_use_sever == 1;
            model.duration = -1;
            if (play_header != null && play_header.size() > 0) {
                model.mHeader = play_header;
            }
            if (ts_header != null && ts_header.size() > 0) {
                model.mTSHeader = ts_header;
            }
            model.indexDuration = -1;
            model.isCollect = Integer.parseInt(mTVParticularsBean.getIs_collect());
            ArrayList<TCVideoQulity> videoQualities = new ArrayList<>();
            for (TVPlayLinkItemBean.url_listItem url_listItem : url_list) {
                TCVideoQulity videoQuality = new TCVideoQulity();
                videoQuality.name = url_listItem.getDef_rate();
                videoQuality.title = url_listItem.getDef_name();
                videoQuality.url = url_listItem.getSurl();
                videoQualities.add(videoQuality);
            }
            AppLogger.d("打印播放流程5555");
            superVodPlayerView.setVideoQualityList(videoQualities, playTVListPosition, isDowload == 1);
            if (!isProjetionPlay) {
                superVodPlayerView.playWithMode(model, selectPlayDates, playingPosition, vip_count, true);
            } else TCVodControllerBase.mCurrent = 0;
            return model;
        } else if (play_form.equals("2") && !isPlaySelecting) {
            if (TextUtils.equals("1", isShowParse)) {
                superVodPlayerView.setPlayWlRootVisible(true);
            } else
                superVodPlayerView.setPlayWlRootVisible(false);
            return null;
        } else {
            return null;
        }
    }

    /**
     * Stops casting at the last episode: with 10 episodes, index 9 stops while index 3 moves to 4.
     * The controller position is zeroed first so the next episode starts from its beginning.
     */
    public void theNextSetOf() {
        if (playingPosition + 1 >= selectPlayDates) {
            objectionPlayStop();
        } else {
            TCVodControllerBase.mCurrent = 0;
            AppLogger.d("spik_log_11");
            setSpik(playingPosition + 1, false);
            ToastUtil.showBottomToast("自动播放下一集");
        }
    }

    /**
     * news_type must be non-null. Type "12" refreshes the numbered list from selectPlayDates and
     * vip_count. Types "13" and "11" fetch the whole list when isAll is true and otherwise only
     * move the selection. The scroll runs even when no adapter exists yet.
     */
    private void updatePicList(boolean isAll) {
        if (pichAdapter != null)
            if (news_type.equals("12")) {
                pichAdapter.selectedPosition = playingPosition;
                pichAdapter.vipCount = vip_count;
                pichAdapter.setItemCount(selectPlayDates);
                pichAdapter.notifyDataSetChanged();
            } else if (news_type.equals("13") || news_type.equals("11")) {
                if (isAll) {
                    API_TV.ins().getEpisodeList(TAG, news_id, stringResponseCallback);
                } else {
                    pichAdapter.selectedPosition = playingPosition;
                    pichAdapter.notifyDataSetChanged();
                }
            }
        scrollToPosition(playingPosition, false);
    }

    /**
     * Plays a segmented source from the helper's model and definition info, marking isSubsection
     * so that error reports include the segment position. Quality items are built from definition
     * names through Utils.selectDef and have empty URLs. Playback starts before the quality list
     * is set.
     */
    public void goflvcdPlay(final MySuperPlayerModel superPlayerModel, final FlvcdDefInfo defInfo) {
        superPlayerModel.newsid = news_id;
        superPlayerModel.playindex = playingPosition;
        superPlayerModel.definition = defName;
        superPlayerModel.mTVPlayLinkItemBean = tvPlayLinkItemBean;
        superPlayerModel.isSerVerPlay = is_use_sever == 1;
        superPlayerModel.isNanguaIjkPlay = site;
        superPlayerModel.playTimOut = tvPlayLinkItemBean.getPlay_timeout();
        superPlayerModel.isIjkPlay = tvPlayLinkItemBean.getIs_ijk_play();
        isSubsection = true;
        defName = defInfo.getDef();
        news_url = superPlayerModel.videoURL;
        superPlayerModel.title = mTVParticularsBean.getTitle();
        playTVListPosition = defInfo.getSelectPosition();
        ArrayList<TCVideoQulity> url_list = new ArrayList<>();
        for (String def : defInfo.getDefs()) {
            TVPlayLinkItemBean.url_listItem url_listItem = Utils.selectDef(def);
            TCVideoQulity videoQuality = new TCVideoQulity();
            videoQuality.name = url_listItem.getDef_rate();
            videoQuality.title = url_listItem.getDef_name();
            videoQuality.url = "";
            url_list.add(videoQuality);
        }
        superVodPlayerView.playWithMode(superPlayerModel, selectPlayDates, playingPosition, vip_count, false);

        superVodPlayerView.setVideoQualityList(url_list, playTVListPosition, isDowload == 1);
    }

    /**
     * Logs tv_play_success when the argument is true and tv_play_error otherwise, with the entry,
     * episode number, title and URL.
     */
    public void tvStatistics(boolean isError) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("newsid", news_id);
        map.put("playNumber", "" + playNumber);
        map.put("playName", "" + tv_title.getText().toString());
        map.put("url", "" + news_url);
        if (isError) {
            UMUpLog.upLog(this, "tv_play_success", map);
        } else
            UMUpLog.upLog(this, "tv_play_error", map);
    }


    boolean isShowHitTost = false;

    /**
     * Stops every ad timer and queues AD_ERROR (1102) once, removing any earlier copy first, so
     * the handler runs the failure path a single time.
     */
    public void adError() {
        isAdShowing = false;
        myHandler.removeMessages(1102);
        myHandler.removeMessages(1101);
        AppLogger.d("测试remove", "remove6");
        myHandler.removeMessages(1103);
        myHandler.removeMessages(1104);
        myHandler.removeMessages(1105);
        myHandler.sendEmptyMessage(1102);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Picker adapters call this with the tapped item's index. ParticularsPlayListener implements
     * it for this page.
     */
    public interface PichCallBack {
        public void onItemSelected(int position);
    }


}
