/*
 * Full-screen player for downloaded M3U8 videos, opened through startActivit with a serialized
 * PlayBean extra. initView first tears down any app-wide player and reads the bean and a saved
 * position. For a complete download (dloadtype 0) it plays one resolved local file. Otherwise it
 * builds an ordered list of segment files named vmname_1, vmname_2 and so on, and plays them
 * through playVideoFenduan, with toSeek mapping a global position onto a segment using the bean's
 * per-segment lengths. onPause writes progress to PreferenceHelper, and handler messages 100 and
 * 101 and the event listener are handled by companion classes that share this activity's
 * package-private fields.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StatusBarUtil;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.GSYVideoModel;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.FileUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.compress.FileUtil;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jaygoo.library.m3u8downloader.bean.PlayBean;

public class FullScreenM3U8Activity extends BaseActivity {

    MySuperPlayerView location_view;
    PlayBean mDownBean;
    private View rl_root;
    /**
     * Offset inside the chosen segment, as computed by toSeek(int) from the requested global
     * position.
     */
    int seek = 0;


    /**
     * Position read back from preferences under the path key in initView. toSeek uses it directly
     * when the bean has no segment lengths.
     */
    int toSeek = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullscreen_m3u8;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Absolute paths of the segment files found on disk, in segment order. Only filled for
     * segmented downloads.
     */
    ArrayList<String> models;
    int playPosition = 0;  // 正在播放第几部分
    /**
     * Progress that onPause saves under the path key. playVideoFenduan also uses it as
     * indexDuration when it receives idx -1.
     */
    long schedule = 0;
    /**
     * Saved by onPause in a second preference entry keyed by the schedule value.
     */
    long maxSchedule;

    /**
     * Plays a single file with duration and indexDuration both -1 and the mode flag true. Used for
     * complete downloads and for a segment list that holds only one file.
     */
    private void playVideo(String path) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = mDownBean.getVmname();
        model.videoURL = path;
        model.duration = -1;
        model.indexDuration = -1;
        location_view.playWithMode(model, true);
    }

    /**
     * Plays one segment, using the bean's total length as duration. indexDuration is idx + 1 when
     * a start offset is given, otherwise the saved schedule: idx 120 gives 121, and idx -1 with
     * schedule 45 gives 45.
     */
    final void playVideoFenduan(String path, int idx) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = mDownBean.getVmname();
        model.videoURL = path;
        model.duration = (int) mDownBean.getMaxSchedule();
        if (idx != -1) {
            model.indexDuration = idx + 1;
        } else {
            model.indexDuration = (int) schedule;
        }
        location_view.playWithMode(model, false);

    }

    /**
     * Passes the bean as a Serializable extra under "mDownBean", the same key initView reads it
     * back from.
     */
    public static void startActivit(Context context, PlayBean downBean) {
        Intent intent = new Intent(context, FullScreenM3U8Activity.class);
        intent.putExtra("mDownBean", downBean);
        context.startActivity(intent);
    }

    /**
     * Adds up the segment lengths until the running total passes tmpSeek. With lengths 100, 80,
     * 120 and tmpSeek 150, it stops at i = 1 with a total of 180, so seek = 50, the start offset
     * is 100, and models.get(1) plays. getSchedules() needs an entry for each index of models. A
     * position at or past the total length matches no segment and leaves playback unchanged.
     */
    final void toSeek(int tmpSeek) {
        // Without segment lengths, it falls back to a plain player seek to the toSeek field.
        if (mDownBean == null || mDownBean.getSchedules() == null) {
            location_view.seekTo(toSeek);
            return;
        }
        double allWidth = 0;
        for (int i = 0; i < models.size(); i++) {
            Double widthI = mDownBean.getSchedules().get(i);
            allWidth = allWidth + widthI;
            if (allWidth > tmpSeek) {
                double offLeft = allWidth - widthI;
                seek = (int) (tmpSeek - offLeft);
                int startPos = (int) (allWidth - widthI);
                playVideoFenduan(models.get(i), startPos);
                playPosition = i;
                return;
            }
        }


    }

    /**
     * Stops and releases the player, shows the loading view, then posts message 101 after 200 ms.
     * Removing any pending 101 first keeps repeated back presses from queuing more than one.
     */
    public void dissmiss() {
        location_view.onPause();
        location_view.release();
        findViewById(R.id.ll_loding).setVisibility(View.VISIBLE);
        handler.removeMessages(101);
        handler.sendEmptyMessageDelayed(101, 200);
    }

    /**
     * Applies the hide-navigation flags each API range supports (immersive sticky from API 19) and
     * paints the decor view black. Any exception is swallowed. It is called again from onRestart
     * and onWindowFocusChanged so the bars stay hidden after they reappear.
     */
    public void hideNavigationBar() {
        try {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                v.setBackgroundColor(Color.parseColor("#000000"));
            } else if (Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
                decorView.setBackgroundColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        hideNavigationBar();
    }

    @Override
    public void initView() {
        // Releases, closes and drops the player held in AppUtils so that only this screen's player
        // runs.
        if (AppUtils.superPlayerView != null) {
            AppUtils.superPlayerView.release();
            AppUtils.superPlayerView.closeMiniView();
            AppUtils.superPlayerView = null;
        }
        setSwipeBackEnable(false);
        // Registers mEventListener. onDestroy removes it again with delect.
        EvtRunManager.Companion.startEvent(mEventListener);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        location_view = findViewById(R.id.location_view);
        location_view.setLocalView();
        rl_root = findViewById(R.id.rl_root);
        View statusView = findViewById(R.id.v_title);
        // The status bar spacer is sized to the status bar height, and the root view is forced to
        // the full screen size.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(this);
        rl_root.getLayoutParams().height = AppUtils.getScreenHeight();
        rl_root.getLayoutParams().width = AppUtils.getScreenWidth();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this, true);

        try {
            // A failed read or cast of the extra shows a toast and goes through dissmiss, unless
            // the activity is already finishing.
            mDownBean = (PlayBean) getIntent().getSerializableExtra("mDownBean");
        } catch (Exception e) {
            if (!isFinishing()) {
                ToastUtil.showToast("播放失败,请重试!");
                dissmiss();
            }
            return;
        }
        if (mDownBean == null) {
            ToastUtil.showToast("播放失败,请重试!");
            dissmiss();
            return;
        }


        // The resume key is the original path, captured before the path may be rewritten below. A
        // non-numeric stored value throws NumberFormatException here, outside the try blocks.
        mPathKey = mDownBean.getPath();
        String mstar = PreferenceHelper.ins().getStringShareData(mPathKey, "");
        if (!TextUtils.isEmpty(mstar)) {
            toSeek = Integer.parseInt(mstar);
        }


        if (mDownBean.getDloadtype() == 0) { //完整视频
            try {


                if (mDownBean.getPath().contains(mDownBean.getVname()) && mDownBean.getPath().contains(mDownBean.getVmname())) {

                    //re init path from surl
                    mDownBean.setPath(mDownBean.getSurl());
                }
                if (TextUtils.isEmpty(mDownBean.getPath())) {
                    ToastUtil.showToast("播放失败,文件未找到");
                    finish();
                    return;
                }
                isSubsection = false;
                if (jaygoo.library.m3u8downloader.p.c() == null || TextUtils.isEmpty(mDownBean.getPath())) {
                    ToastUtil.showToast("加载异常请重试");
                    finish();
                    return;
                }
                String localPath = jaygoo.library.m3u8downloader.p.c().d(mDownBean.getPath());

                AppLogger.d("获取播放地址--" + localPath);
                // The returned local path must exist on disk. If it does not yet, message 100 is
                // posted after 2 s instead of playing.
                if (!FileUtil.isFileExists(localPath)) {
                    handler.sendEmptyMessageDelayed(100, 2000);
                    return;
                }
                playVideo(localPath);
            } catch (Exception e) {
                ToastUtil.showToast("播放失败");
            }
        } else {
            try {
                // Segmented download: files are listed in the bean path first, then in the
                // fallback directory built under q.c() from vname and vmname. If both listings are
                // empty, message 100 is posted after 2 s.
                isSubsection = true;
                models = new ArrayList<>();


                List<File> videoList = FileUtils.listFilesInDir(mDownBean.getPath());
                List<File> videoListSurl = FileUtils.listFilesInDir(jaygoo.library.m3u8downloader.q.c() + "/" + mDownBean.getVname() + "/" + mDownBean.getVmname());
                if (videoList == null || videoList.size() == 0) {
                    if (videoListSurl == null || videoListSurl.size() == 0) {
                        handler.sendEmptyMessageDelayed(100, 2000);
                        return;
                    }
                    // The bean path is switched to the fallback directory so that the segment
                    // names below are built under it.
                    mDownBean.setPath(jaygoo.library.m3u8downloader.q.c() + "/" + mDownBean.getVname() + "/" + mDownBean.getVmname());
                    videoList = videoListSurl;
                }


                // Probes vmname_1 up to vmname_N, where N is the number of listed files. Missing
                // names are skipped, so models can be shorter than the listing, and a models index
                // need not match the file number.
                for (int i = 1; i < videoList.size() + 1; i++) {
                    GSYVideoModel videoModel = new GSYVideoModel();
                    String videoName = mDownBean.getPath() + "/" + mDownBean.getVmname() + "_" + i;
                    if (FileUtils.isFile(new File(videoName))) {
                        videoModel.setUrl(mDownBean.getPath() + "/" + mDownBean.getVmname() + "_" + i);
                        models.add(videoName);
                        AppLogger.d("打印文件J" + mDownBean.getPath() + "/" + mDownBean.getVmname() + "_" + i);
                    } else {
                        AppLogger.d("打印文件J" + mDownBean.getPath() + "/" + mDownBean.getVmname() + "_" + i + "---不存在");
                    }
                }


                // A single segment plays as a plain video. With more segments, playback starts at
                // playPosition (initially 0) with idx -1, so the saved schedule becomes
                // indexDuration. An empty list only shows a toast.
                if (models.size() == 1) {
                    playVideo(models.get(0));
                } else if (models.size() > playPosition) {
                    playVideoFenduan(models.get(playPosition), -1);
                } else {
                    ToastUtil.showBottomToast("播放失败，请重试");
                }


            } catch (Exception e) {
                if (!isFinishing()) {
                    ToastUtil.showBottomToast("播放失败，请重试");
                    finish();
                }

            }
        }

        // Player events and controller callbacks are attached only when none of the early returns
        // above were taken.
        location_view.setSuperPlayEvt(new FullScreenPlayEventListener(this));
        location_view.setMyTCVodControllerLargeCallback(new FullScreenControllerCallback(this));

    }


    /**
     * Receives the delayed messages 100 and 101 posted in this class. onDestroy clears all of
     * them.
     */
    Handler handler = new FullScreenM3U8Handler(this);
    boolean isSubsection = false;//是否为分段视频
    /**
     * Preference key for the resume position, taken from the bean path before any rewrite.
     */
    private String mPathKey;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EvtRunManager.Companion.delect(mEventListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through dissmiss, which releases the player first, and the key event is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dissmiss();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (location_view != null) {
            location_view.onPause();
        }
        if (mDownBean == null) {
            return;
        }
        // Progress is written under the original path key, or the current bean path if that key
        // was never set. The second entry stores maxSchedule keyed by the schedule value itself.
        PreferenceHelper.ins().storeShareStringData(mPathKey != null ? mPathKey : mDownBean.getPath(), String.valueOf(schedule));
        PreferenceHelper.ins().storeShareStringData(String.valueOf(schedule), String.valueOf(maxSchedule));
        PreferenceHelper.ins().commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hideNavigationBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (location_view != null) {
            location_view.onResume();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideNavigationBar();
    }

    /**
     * Created along with the activity and registered in initView. Its reactions are defined in
     * FullScreenEventListener.
     */
    EventListener mEventListener = new FullScreenEventListener(this);

}
