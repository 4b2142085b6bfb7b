/*
 * Handles the play-link reply for the TV details screen and decides how the episode plays. A 200
 * body is parsed into tvPlayLinkItemBean, and its fields are copied onto activity state. The
 * player UI is then set up: ads, the float-window, download and projection buttons, the source
 * label, the start seek and share gating. Form "3" hands cp_data to the format utility and
 * returns. Every other form that passes the checks, "2" included, ends in definitionSelect with
 * the URL list. Failures show the error cover, and the method returns false on each path.
 */
package com.video.lizhi.future.video.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.goodl.aes.AesDecryptor;
import com.goodl.aes.AesUtils;
import com.google.gson.Gson;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.FlvcdInfo;
import com.video.lizhi.server.entry.TVPlayLinkItemBean;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.net.AESKeyResponseCallback;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.HashMap;

class TVPlayLinkCallback extends AESKeyResponseCallback {
    final TVParticularsActivity activity;

    TVPlayLinkCallback(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String resultString, int i, String s, int stateCode, boolean b) {
        if (i == 200 && !TextUtils.isEmpty(resultString)) {
            activity.tvPlayLinkItemBean = GsonUtils.json2Bean(resultString, TVPlayLinkItemBean.class);
            // A body that does not parse into a bean stops here with the error cover and a reset
            // player.
            if (activity.tvPlayLinkItemBean == null) {
                activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                activity.superVodPlayerView.resetPlayer();
                return false;
            }
            // A playlink_num of "0" leaves the current playNumber unchanged; any other value, e.g.
            // "5", replaces it.
            if (!TextUtils.equals("0", activity.tvPlayLinkItemBean.getPlaylink_num())) {
                activity.playNumber = activity.tvPlayLinkItemBean.getPlaylink_num();
            }
            activity.site = activity.tvPlayLinkItemBean.getSite() ;
            activity.site_name = TextUtils.isEmpty(activity.tvPlayLinkItemBean.getSite_name()) ? "" : activity.tvPlayLinkItemBean.getSite_name();
            activity.play_load_time = activity.tvPlayLinkItemBean.getPlay_load_time();
            // Debug builds show the raw site name and release builds the display site name; an
            // empty value becomes "".
            if (AppUtils.debugEnabled)
                activity.tv_bofangyuan.setText(TextUtils.isEmpty(activity.tvPlayLinkItemBean.getSite_name()) ? "" : activity.tvPlayLinkItemBean.getSite_name());
            else
                activity.tv_bofangyuan.setText(TextUtils.isEmpty(activity.tvPlayLinkItemBean.getShow_site_name()) ? "" : activity.tvPlayLinkItemBean.getShow_site_name());
            if (!TextUtils.isEmpty(activity.tvPlayLinkItemBean.getShow_site_logo())) {
                BitmapLoader.ins().loadImage(activity, activity.tvPlayLinkItemBean.getShow_site_logo(), activity.iv_bofangyuan_ic);
            }
            // These values are copied onto the activity because the steps below read them from
            // there, e.g. play_form, url_list and web_url.
            activity.is_use_sever = activity.tvPlayLinkItemBean.getIs_use_server() ;
            activity.miniPosition = activity.tvPlayLinkItemBean.getShortest_time() ;
            activity.retry_num = activity.tvPlayLinkItemBean.getRetry_num() ;
            activity.next_num = activity.tvPlayLinkItemBean.getNext_num() ;
            activity.pl_id = activity.tvPlayLinkItemBean.getPl_id() ;
            activity.url_list = activity.tvPlayLinkItemBean.getUrl_list() ;
            activity.mpl_id = activity.tvPlayLinkItemBean.getMpl_id() ;
            activity.play_form = activity.tvPlayLinkItemBean.getPlay_form();
            activity.web_url = activity.tvPlayLinkItemBean.getWurl();
            // This first branch clears ad state when the form is "2", or when isLoadAd is false
            // and retry plus next is 0. It removes the four pending handler messages and empties
            // and hides the ad container.
            if(TextUtils.equals("2", activity.play_form) || (!activity.isLoadAd && activity.retry + activity.next ==0)){
                activity.myHandler.removeMessages(1102);
                activity.myHandler.removeMessages(1101);
                activity.myHandler.removeMessages(1103);
                activity.myHandler.removeMessages(1104);
                activity.AD_timer.setVisibility(View.GONE);
                activity.rl_Ad_video.removeAllViews();
                activity.rl_Ad_video.setVisibility(View.GONE);
            }else if (!TextUtils.equals("2", activity.play_form) && activity.isLoadAd && activity.retry + activity.next ==0) {
                if(!activity.isWindowPlay){
                    activity.loadAD(activity.tvPlayLinkItemBean.getAdtype());
                    activity.isLoadAd = false;
                }
                else{
                    activity.isWindowPlay = false;
                }
            }

            // The float-window button needs both the server flag equal to 1 and Android M (API 23)
            // or later.
            if (activity.tvPlayLinkItemBean.getIs_show_float_window() == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.superVodPlayerView.setIsShowFloatingWindowBtn(true);
            } else {
                activity.superVodPlayerView.setIsShowFloatingWindowBtn(false);
            }
            // A stored test_dowload preference of true forces downloads on and overwrites the
            // bean's is_down, so the icon chosen below matches.
            if (PreferenceHelper.ins().getBooleanShareData("test_dowload", false)) {
                activity.tvPlayLinkItemBean.setIs_down(1);
                activity.isDowload = 1;
            } else {
                activity.isDowload = activity.tvPlayLinkItemBean.getIs_down();
            }
            // The icon is one of four drawables, chosen by dark mode and by whether is_down is 1.
            if (AppUtils.isDarkMode(activity)) {
                if (activity.tvPlayLinkItemBean.getIs_down() == 1)
                    activity.iv_dowload.setBackgroundResource(R.drawable.dowload_ic_white);
                else
                    activity.iv_dowload.setBackgroundResource(R.drawable.dowload_ic_not_black_w);
            } else {
                if (activity.tvPlayLinkItemBean.getIs_down() == 1)
                    activity.iv_dowload.setBackgroundResource(R.drawable.dowload_ic_black);
                else
                    activity.iv_dowload.setBackgroundResource(R.drawable.dowload_ic_not_black);
            }
            if (activity.tvPlayLinkItemBean.getIs_screen() == 1) {
                activity.superVodPlayerView.showProjectionBt(View.VISIBLE);
            } else {
                activity.superVodPlayerView.showProjectionBt(View.GONE);
            }
            // The source label is "来源:" plus show_wurl, or empty. The title gets an episode suffix
            // only for news type "12", e.g. title "X" at episode 3 gives "X 第3集".
            activity.superVodPlayerView.setSource(TextUtils.isEmpty(activity.tvPlayLinkItemBean.getShow_wurl()) ? "" : "来源:" + activity.tvPlayLinkItemBean.getShow_wurl(), activity.mTVParticularsBean.getTitle() + " " + (activity.mTVParticularsBean.getNews_type().equals("12") ? "第" + activity.playNumber + "集" : ""));
            // The start offset applies only while no seek position is set: with auto_play_next on,
            // seekTo becomes the bean's start.
            if (activity.seekTo == 0 && PreferenceHelper.ins().getBooleanShareData("auto_play_next", false)) {
                activity.seekTo = activity.tvPlayLinkItemBean.getStart();
            }
            // With force_skip "1" and still no seek position, seekTo rises to start when start is
            // larger. A start of 90 gives 90, while a start of 0 or below leaves seekTo at 0.
            if (activity.seekTo == 0 && TextUtils.equals("1", activity.tvPlayLinkItemBean.getForce_skip())) {
                if(activity.seekTo<activity.tvPlayLinkItemBean.getStart())
                    activity.seekTo = activity.tvPlayLinkItemBean.getStart();
            }
            // When sharing is required, isShare is set, and a full-screen player is switched to
            // small mode first.
            if (activity.tvPlayLinkItemBean.getNeed_share() == 1) {
                if (activity.isFull) {
                    AppLogger.d("竖屏显示");
                    activity.superVodPlayerView.settingSmallVideo();
                }
                activity.isShare = true;
            }
            // This is reset before the form checks; only form "2" with is_show_parse "1" sets it
            // back to true.
            activity.mParseTVHelp.isParseUrl = false;
            activity.endPlay = activity.tvPlayLinkItemBean.getEnd();
            // Form "1" needs at least one URL. A null or empty list gives a retry toast and the
            // no-URL cover instead of playback.
            if ((activity.url_list == null || activity.url_list.size() < 1) && TextUtils.equals("1", activity.play_form)) {
                ToastUtil.showBottomToast("播放失败，请重试");
                activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.NOT_URL);
                return false;
            }
            // Form "2" resets, releases and shrinks the player, and shows the manual parse entry
            // only when is_show_parse is "1". The log records which case applied, with the news id
            // under a different key for each, and videoOver is then signalled.
            if (activity.play_form.equals("2")) {
                activity.superVodPlayerView.resetPlayer();
                activity.superVodPlayerView.release();
                activity.superVodPlayerView.settingSmallVideo();
                HashMap<String, String> data = new HashMap<>();
                activity.isShowParse = activity.tvPlayLinkItemBean.getIs_show_parse();
                if (TextUtils.equals("1", activity.isShowParse)) {
                    activity.mParseTVHelp.isParseUrl = true;
                    activity.superVodPlayerView.setPlayWlRootVisible(true);
                    data.put("play_type", "可进行手动解析");
                    data.put("parse_id", "id:" + activity.news_id);
                } else {
                    activity.superVodPlayerView.setPlayWlRootVisible(false);
                    data.put("play_type", "不可进行手动解析");
                    data.put("not_parse_id", "id:" + activity.news_id);
                }
                activity.adShowVideoChanger.videoOver();
                UMUpLog.upLog(activity, "paly_parse_log", data);
            }
            else if (activity.play_form.equals("3")) {
                activity.cp_id = activity.tvPlayLinkItemBean.getCp_id();
                HashMap<String, String> map = new HashMap<>();
                map.put("cp_id", activity.cp_id + "__" + activity.is_use_sever + "__" + activity.tvPlayLinkItemBean.getIs_ijk_play());
                UMUpLog.upLog(activity, "movie_video_type", map);
                try {
                    String json = new Gson().toJson(activity.tvPlayLinkItemBean.getCp_data());
                    activity.cp_data = GsonUtils.json2Bean(json, FlvcdInfo.class);
                    if (activity.cp_data == null) {
                        activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                        activity.superVodPlayerView.resetPlayer();
                        return false;
                    }
                    // The play header comes from a different field per cp_id: "4" uses PH, "5"
                    // uses ph and "2" uses PLAYHEADER. Any other cp_id keeps the previous
                    // play_header.
                    if (activity.cp_id.equals("4")) {
                        activity.play_header = activity.cp_data.getPH();
                    } else if (activity.cp_id.equals("5")) {
                        activity.play_header = activity.cp_data.getPh();
                    } else if (activity.cp_id.equals("2")) {
                        activity.play_header = activity.cp_data.getPLAYHEADER();
                        AppLogger.d("打印播放header"+activity.play_header);
                    }
                    activity.ts_header = activity.cp_data.getTSHEADER();
                    activity.cp_data.setSite(activity.site);
                    activity.cp_data.setUrl(activity.tvPlayLinkItemBean.getWurl());
                    activity.cp_data.setPlay_index(activity.tvPlayLinkItemBean.getPlaylink_num());
                    // As in FlvcdResponseCallback, seek is passed only when positive and the last
                    // playPassword entry is used; a failure falls to the catch.
                    activity.tvParticularsFlvcdUtils.initForMatList(activity.cp_data, activity.seekTo > 0 ? activity.seekTo : -1, activity.cp_id, activity.playPassword.get(activity.playPassword.size() - 1), activity.defName);
                } catch (Exception e) {
                    activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
                    activity.superVodPlayerView.resetPlayer();
                    return false;
                }
                // Form "3" ends here, so definitionSelect below is never reached for it.
                return false;
            }
            // Site 9 links without "http" are encrypted; the first 16 characters are used to derive the key
            if((activity.site).equals("9") && activity.url_list.size()>=1){
                String url = activity.url_list.get(0).getSurl();
                if(!url.contains("http")){
                    AesUtils.log(url);
                    // Only the first entry's surl is handled here. If decryption gives an empty
                    // string, the stored URL is left as it was.
                    String value = url.substring(0,16);
                    AesUtils.log(url);
                    String surl = url.substring(16);
                    String v_key = AesUtils.decrypt(value,surl);
                    url = new AesDecryptor().decrypt(v_key,url);
                    if(!TextUtils.isEmpty(url))
                        activity.url_list.get(0).setSurl(url);
                }
            }
            // This is reached by every form except "3" and the early returns, so form "2" also
            // passes its URL list here after the parse setup.
            activity.definitionSelect(activity.url_list);
        } else {
            HashMap<String, String> data = new HashMap<>();
            data.put("errorcode", i + "_" + activity.news_id);
            // This matches the error path in FlvcdResponseCallback, but logs the event name
            // "video_parse_error".
            UMUpLog.upLog(activity, "video_parse_error", data);
            activity.superVodPlayerView.setVideoCover(MySuperPlayerView.PlayError.PLAY_ERROR);
            activity.superVodPlayerView.resetPlayer();
            ToastUtil.showBottomToast(s);
        }
        return false;
    }
}
