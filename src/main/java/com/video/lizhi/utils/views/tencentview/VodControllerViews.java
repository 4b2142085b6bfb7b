/*
 * Builds the whole control overlay of a Tencent VOD player, in code, inside the RelativeLayout
 * given to the constructor, and keeps the small amount of UI state it needs: lock, seek dragging,
 * speed, qualities, episodes and casting. The player view pushes state in through the
 * package-level update and set methods. Taps go back out through the Host's getters, read at tap
 * time, so a null controller or callback makes a button do nothing. While casting, seeks and
 * quality changes go to the screen control or the cast callback instead of the player. The large
 * flag picks the full-screen layout, which adds the back, speed, next and lock buttons and the
 * episode strip.
 */
package com.video.lizhi.utils.views.tencentview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.utils.TCTimeUtils;
import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.tencent.rtmp.TXVodPlayer;
import com.video.lizhi.R;

import java.util.ArrayList;

/**
 * 播放控制层的界面（窗口与全屏共用）：标题与来源、播放/暂停、进度、清晰度、倍速、选集、收藏分享下载反馈、
 * 投屏与小窗按钮，以及加载、出错、流量提醒、网页播放、投屏中几种遮罩。
 * <p>
 * The controller that owns it (MyTCVodControllerSmall or MyTCVodControllerLarge) passes its
 * VodController and the page's callback; every button reports through them.
 */
class VodControllerViews {

    /**
     * Supplies the owning controller's collaborators; each getter is called at the moment of a
     * tap, so its answer may differ from call to call and may be null.
     */
    interface Host {
        TCVodControllerBase.VodController vodController();

        TCVodControllerBase.ScreenControlCallBack screenControl();

        MySuperPlayerView.MyTCVodControllerLargeCallback callback();

        MySuperPlayerView.MyPlayCall playCall();

        TXVodPlayer player();

        /** The full-screen button (window) or the back button (full screen) was pressed. */
        void toggleScreen();
    }

    /**
     * Cycle order of the speed button; nextSpeed steps through it and wraps from 2.0 back to 1.0.
     */
    private static final double[] SPEEDS = {1.0, 1.25, 1.5, 2.0};

    private final Context context;
    private final Host host;
    /**
     * True for the full-screen layout; it decides which buttons get attached and whether
     * setEpisodes builds the episode strip.
     */
    private final boolean large;

    final ImageView bgImage;
    final LinearLayout topBar;
    final TextView titleText;
    final TextView sourceText;
    final LinearLayout bottomBar;
    final TextView playButton;
    final TextView currentText;
    final SeekBar seekBar;
    final TextView durationText;
    final TextView qualityButton;
    final TextView speedButton;
    final TextView nextButton;
    final TextView screenButton;
    final TextView collectButton;
    final TextView shareButton;
    final TextView downloadButton;
    final TextView feedbackButton;
    final TextView projectionButton;
    final TextView floatButton;
    final TextView lockButton;
    final LinearLayout loadingRoot;
    final TextView internetSpeedText;
    final LinearLayout errorRoot;
    final TextView errorText;
    final LinearLayout cautionRoot;
    final LinearLayout webPlayRoot;
    final LinearLayout projectionRoot;
    final TextView projectionTitle;
    final HorizontalScrollView episodeScroll;
    final LinearLayout episodeList;

    /**
     * True while the user drags the seek bar, so updateProgress leaves the bar and the times alone
     * until the finger lifts.
     */
    boolean tracking;
    /**
     * Full-screen lock: while set, the top bar and the episode strip stay hidden even when the
     * controls are shown.
     */
    boolean locked;
    boolean live;
    int collect;
    /**
     * nextSpeed finds this value in SPEEDS by exact equality; a value not in the table leaves the
     * index at 4, and (4 + 1) % 4 = 1 makes the next tap choose 1.25.
     */
    double speed = 1.0;
    ArrayList<TCVideoQulity> qualities = new ArrayList<>();
    int qualityIndex;
    int episodeCount;
    int episodePosition;
    /**
     * The last vipCount episodes of the strip are labelled as VIP.
     */
    int vipCount;
    boolean projecting;
    MySuperPlayerView.projetionCallBack projectionCallBack;
    /**
     * The last value passed to setLoading; the retry button reports whether it was something other
     * than PLAY_ERROR.
     */
    MySuperPlayerView.PlayError error;

    VodControllerViews(RelativeLayout root, Host host, boolean large) {
        this.context = root.getContext();
        this.host = host;
        this.large = large;

        bgImage = new ImageView(context);
        bgImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bgImage.setVisibility(View.GONE);
        // Added first, so every later child of root draws above it; -1 is MATCH_PARENT for both
        // sides.
        root.addView(bgImage, new RelativeLayout.LayoutParams(-1, -1));

        // top: title and source, then the action buttons
        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        // Translucent black, so the video shows through the bar.
        topBar.setBackgroundColor(0x66000000);
        topBar.setPadding(dp(8), dp(4), dp(8), dp(4));
        // Only the full-screen layout gets a back button, and it leaves full screen through the
        // same toggleScreen as the screen button.
        if (large) {
            TextView back = button("返回");
            back.setOnClickListener(v -> host.toggleScreen());
            topBar.addView(back);
        }
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titleText = text(14);
        sourceText = text(11);
        titles.addView(titleText);
        titles.addView(sourceText);
        // A width of 0 with weight 1 lets the titles take all the spare width and pushes the
        // action buttons to the right edge.
        topBar.addView(titles, new LinearLayout.LayoutParams(0, -2, 1));
        collectButton = button("收藏");
        collectButton.setOnClickListener(v -> {
            if (host.callback() != null) host.callback().collect();
        });
        shareButton = button("分享");
        shareButton.setOnClickListener(v -> {
            if (host.callback() == null) return;
            // Full screen asks for sharing with the ROOT share type, while the window layout calls
            // the plain share().
            if (large) {
                host.callback().clickShare(MySuperPlayerView.shareType.ROOT);
            } else {
                host.callback().share();
            }
        });
        downloadButton = button("下载");
        downloadButton.setOnClickListener(v -> {
            if (host.callback() != null) host.callback().dowload();
        });
        feedbackButton = button("反馈");
        feedbackButton.setOnClickListener(v -> {
            if (host.callback() != null) host.callback().feedback();
        });
        projectionButton = button("投屏");
        // The projection and float buttons start hidden, and no method here makes them visible.
        projectionButton.setVisibility(View.GONE);
        projectionButton.setOnClickListener(v -> {
            if (host.callback() != null) host.callback().projectionScreen();
        });
        floatButton = button("小窗");
        floatButton.setVisibility(View.GONE);
        floatButton.setOnClickListener(v -> {
            if (host.vodController() != null) host.vodController().onRequestPlayMode(3);
        });
        topBar.addView(collectButton);
        topBar.addView(shareButton);
        topBar.addView(downloadButton);
        topBar.addView(feedbackButton);
        topBar.addView(projectionButton);
        topBar.addView(floatButton);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(-1, -2);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.addView(topBar, topParams);

        // bottom: play, progress, quality, speed, next, screen
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding(dp(8), dp(4), dp(8), dp(4));
        playButton = button("播放");
        playButton.setOnClickListener(v -> {
            if (host.vodController() == null) return;
            // Chooses by the player's real state rather than the button label; with no player it
            // always resumes.
            if (host.player() != null && host.player().isPlaying()) {
                host.vodController().pause();
            } else {
                host.vodController().resume();
            }
        });
        currentText = text(11);
        currentText.setText("00:00");
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the time text here, because updateProgress writes the
                // text itself when it moves the bar.
                if (fromUser) {
                    currentText.setText(TCTimeUtils.formattedTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                // The seek happens once, on release, with the bar's value, which is in the same
                // unit that updateProgress puts into the bar.
                seekTo(bar.getProgress());
            }
        });
        durationText = text(11);
        durationText.setText("00:00");
        qualityButton = button("");
        qualityButton.setVisibility(View.GONE);
        qualityButton.setOnClickListener(v -> nextQuality());
        speedButton = button("1.0X");
        speedButton.setOnClickListener(v -> nextSpeed());
        nextButton = button("下一集");
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(v -> {
            // Next acts only while a later episode exists; for example, count 10 with position 9
            // does nothing.
            if (host.callback() != null && episodePosition + 1 < episodeCount) {
                host.callback().selectVideo(episodePosition + 1, true);
            }
        });
        lockButton = button("锁定");
        lockButton.setOnClickListener(v -> {
            // Locking hides the top bar but keeps the bottom bar visible, so the unlock button
            // stays reachable; the callback learns the new lock state.
            locked = !locked;
            lockButton.setText(locked ? "解锁" : "锁定");
            topBar.setVisibility(locked ? View.GONE : View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            if (host.callback() != null) host.callback().setIsSlewing(locked);
        });
        screenButton = button(large ? "退出全屏" : "全屏");
        screenButton.setOnClickListener(v -> host.toggleScreen());
        bottomBar.addView(playButton);
        bottomBar.addView(currentText);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1));
        bottomBar.addView(durationText);
        bottomBar.addView(qualityButton);
        // Speed, next and lock are attached only in full screen; in the window layout they exist
        // but are never added to the bar.
        if (large) {
            bottomBar.addView(speedButton);
            bottomBar.addView(nextButton);
            bottomBar.addView(lockButton);
        }
        bottomBar.addView(screenButton);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Needs an id so that the episode strip can be placed ABOVE it.
        bottomBar.setId(View.generateViewId());
        root.addView(bottomBar, bottomParams);

        // episodes (full screen only), above the bottom bar
        episodeScroll = new HorizontalScrollView(context);
        episodeList = new LinearLayout(context);
        episodeList.setOrientation(LinearLayout.HORIZONTAL);
        episodeScroll.addView(episodeList);
        episodeScroll.setVisibility(View.GONE);
        RelativeLayout.LayoutParams episodeParams = new RelativeLayout.LayoutParams(-1, -2);
        episodeParams.addRule(RelativeLayout.ABOVE, bottomBar.getId());
        root.addView(episodeScroll, episodeParams);

        // Each cover is added after the bars, so it draws over them, and later covers draw over
        // earlier ones, which puts the projection cover on top.
        loadingRoot = cover(root);
        // Unlike the other covers, the loading one is transparent, so the picture stays visible
        // behind the spinner.
        loadingRoot.setBackgroundColor(Color.TRANSPARENT);
        loadingRoot.addView(new ProgressBar(context));
        internetSpeedText = text(11);
        loadingRoot.addView(internetSpeedText);
        loadingRoot.setVisibility(View.GONE);

        errorRoot = cover(root);
        errorText = text(13);
        errorRoot.addView(errorText);
        TextView retry = button("点击重试");
        retry.setOnClickListener(v -> {
            if (host.callback() != null) {
                // Passes true unless the last error was PLAY_ERROR; for example, after NOT_URL it
                // passes true.
                host.callback().clickErrorPlay(error != MySuperPlayerView.PlayError.PLAY_ERROR);
            }
        });
        errorRoot.addView(retry);

        cautionRoot = cover(root);
        // Unlike the other covers, this one gets a fixed resource id, so it can be looked up by
        // that id.
        cautionRoot.setId(R.id.rl_intnet_caution_rootview);
        TextView caution = text(13);
        caution.setText("当前为非WiFi环境，继续播放将消耗流量");
        cautionRoot.addView(caution);
        TextView goOn = button("继续播放");
        goOn.setOnClickListener(v -> {
            if (host.callback() != null) host.callback().clickGoPlay();
        });
        cautionRoot.addView(goOn);

        webPlayRoot = cover(root);
        TextView web = text(13);
        web.setText("该视频需前往网页播放");
        webPlayRoot.addView(web);
        TextView goPlay = button("前往播放");
        goPlay.setOnClickListener(v -> {
            if (host.callback() != null) host.callback().clickGoPlay();
        });
        webPlayRoot.addView(goPlay);

        projectionRoot = cover(root);
        TextView projecting = text(13);
        projecting.setText("投屏中");
        projectionRoot.addView(projecting);
        projectionTitle = text(12);
        projectionRoot.addView(projectionTitle);
        TextView quit = button("退出投屏");
        quit.setOnClickListener(v -> {
            // Calls the cast callback given to setProjection; the cover stays up until
            // deleteProjection is called.
            if (projectionCallBack != null) projectionCallBack.delect();
        });
        projectionRoot.addView(quit);
    }

    // ---- state pushed by the player view ----

    void updatePlayState(boolean playing) {
        // Reaching the playing state hides any error cover, so a retry that plays clears it.
        playButton.setText(playing ? "暂停" : "播放");
        if (playing) {
            errorRoot.setVisibility(View.GONE);
        }
    }

    void updateProgress(long current, long duration) {
        if (tracking) {
            return;
        }
        // A negative duration gives a max of 0; both long values are narrowed to int.
        seekBar.setMax((int) Math.max(duration, 0));
        seekBar.setProgress((int) current);
        currentText.setText(TCTimeUtils.formattedTime(current));
        durationText.setText(TCTimeUtils.formattedTime(duration));
    }

    void updateTitle(String title) {
        titleText.setText(title == null ? "" : title);
    }

    void setShowing(boolean showing) {
        int visibility = showing ? View.VISIBLE : View.GONE;
        // The lock wins for the top bar, while the bottom bar always follows showing.
        topBar.setVisibility(locked ? View.GONE : visibility);
        bottomBar.setVisibility(visibility);
        if (large) {
            // The strip shows only in full screen, only when there is more than one episode, and
            // never while locked.
            episodeScroll.setVisibility(showing && episodeCount > 1 && !locked ? View.VISIBLE : View.GONE);
        }
    }

    // ---- calls of the player view ----

    void showLoading() {
        loadingRoot.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        loadingRoot.setVisibility(View.GONE);
    }

    void setBgImag(Bitmap bitmap) {
        // A null bitmap leaves the current picture as it is; removeBgImag is the way to clear it.
        if (bitmap != null) {
            bgImage.setImageBitmap(bitmap);
            bgImage.setVisibility(View.VISIBLE);
        }
    }

    void removeBgImag() {
        bgImage.setImageBitmap(null);
        bgImage.setVisibility(View.GONE);
    }

    void setCollect(int collect) {
        this.collect = collect;
        // Only 1 counts as collected; any other value shows the plain label.
        collectButton.setText(collect == 1 ? "已收藏" : "收藏");
        collectButton.setSelected(collect == 1);
    }

    /** Shows the cover of an error; CLEAN_ERROR removes every cover. */
    void setLoading(MySuperPlayerView.PlayError error) {
        // The error must not be null, since a switch on a null enum throws NullPointerException;
        // every call first hides the data-caution cover.
        this.error = error;
        cautionRoot.setVisibility(View.GONE);
        switch (error) {
            case NOT_URL:
                errorText.setText("暂无播放资源");
                errorRoot.setVisibility(View.VISIBLE);
                break;
            case PLAY_ERROR:
                errorText.setText("视频播放失败");
                errorRoot.setVisibility(View.VISIBLE);
                break;
            // Swaps the error cover for the loading cover.
            case CUT_URL:
                errorRoot.setVisibility(View.GONE);
                loadingRoot.setVisibility(View.VISIBLE);
                break;
            // CLEAN_ERROR and any other value hide the error and web-play covers; the loading and
            // projection covers keep their state.
            case CLEAN_ERROR:
            default:
                errorRoot.setVisibility(View.GONE);
                webPlayRoot.setVisibility(View.GONE);
                break;
        }
    }

    void setIntNetError() {
        // The data caution replaces the loading spinner rather than sitting under it.
        loadingRoot.setVisibility(View.GONE);
        cautionRoot.setVisibility(View.VISIBLE);
    }

    void setPlayWlRootVisible(boolean show) {
        loadingRoot.setVisibility(View.GONE);
        webPlayRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void setSource(String source, String title) {
        sourceText.setText(source == null ? "" : source);
        // A blank title keeps the old one, while the source is always replaced, with null becoming
        // empty.
        if (title != null && title.trim().length() > 0) {
            titleText.setText(title);
        }
    }

    void setQualityList(ArrayList<TCVideoQulity> list, int selected, boolean downloadable) {
        qualities = list == null ? new ArrayList<>() : list;
        // An out-of-range selection falls back to 0; for example, selected 3 with two entries
        // gives 0.
        qualityIndex = selected >= 0 && selected < qualities.size() ? selected : 0;
        if (qualities.isEmpty()) {
            qualityButton.setVisibility(View.GONE);
        } else {
            qualityButton.setVisibility(View.VISIBLE);
            qualityButton.setText(qualities.get(qualityIndex).title);
        }
        // The download button is disabled and dimmed to 40% opacity when downloading is not
        // allowed.
        downloadButton.setEnabled(downloadable);
        downloadButton.setAlpha(downloadable ? 1f : 0.4f);
    }

    void setEpisodes(int count, int position, int vipCount) {
        episodeCount = count;
        episodePosition = position;
        this.vipCount = vipCount;
        // Next is shown only in full screen and only when a later episode exists.
        nextButton.setVisibility(large && position + 1 < count ? View.VISIBLE : View.GONE);
        if (!large) {
            return;
        }
        // The strip is rebuilt from scratch on each call.
        episodeList.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int index = i;
            // An index i is marked VIP when i >= count - vipCount; with count 10 and vipCount 3,
            // indexes 7 to 9 get the labels 8(VIP), 9(VIP) and 10(VIP).
            TextView item = button(String.valueOf(i + 1) + (i >= count - vipCount ? "(VIP)" : ""));
            item.setTextColor(i == position ? Color.parseColor("#557CE7") : Color.WHITE);
            item.setOnClickListener(v -> {
                if (host.callback() != null) host.callback().selectVideo(index, true);
            });
            episodeList.addView(item);
        }
    }

    void setLive(boolean live) {
        this.live = live;
        // INVISIBLE keeps the bar's space so the row does not shift; leaving live enables the bar
        // again, because setLiveTimes disables it.
        seekBar.setVisibility(live ? View.INVISIBLE : View.VISIBLE);
        if (!live) seekBar.setEnabled(true);
        durationText.setVisibility(live ? View.GONE : View.VISIBLE);
        downloadButton.setVisibility(live ? View.GONE : View.VISIBLE);
    }

    void setLiveTimes(int playTimes, String firstTime, String lastTime) {
        currentText.setText(firstTime == null ? "" : firstTime);
        // Shows the times even for live; playTimes is drawn as a percentage capped at 100 on a bar
        // the user cannot drag, so 130 shows as 100, and a negative value leaves the bar
        // untouched.
        durationText.setVisibility(View.VISIBLE);
        durationText.setText(lastTime == null ? "" : lastTime);
        if (playTimes >= 0) {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setMax(100);
            seekBar.setProgress(Math.min(playTimes, 100));
            seekBar.setEnabled(false);
        }
    }

    void setLocalView() {
        collectButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        feedbackButton.setVisibility(View.GONE);
        projectionButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        episodeScroll.setVisibility(View.GONE);
        // Setting the count to 0 keeps setShowing from bringing the strip back until setEpisodes
        // runs again.
        episodeCount = 0;
    }

    void setProjection(String title, MySuperPlayerView.projetionCallBack callBack) {
        // While projecting is set, seeks and quality changes go to the cast side instead of the
        // player.
        projecting = true;
        projectionCallBack = callBack;
        projectionTitle.setText(title == null ? "" : title);
        projectionRoot.setVisibility(View.VISIBLE);
    }

    void deleteProjection() {
        projecting = false;
        projectionRoot.setVisibility(View.GONE);
    }

    void setSpeed(double speed) {
        this.speed = speed;
        // The label comes from the double as it stands, so 1.25 shows as "1.25X" and 2.0 as
        // "2.0X".
        speedButton.setText(speed + "X");
    }

    // ---- user actions ----

    /** Seeks to position (seconds): the cast target while casting, else the player. */
    private void seekTo(int position) {
        if (projecting) {
            // While casting, the position goes to the screen control's schedule and the local
            // player is not moved.
            if (host.screenControl() != null) host.screenControl().schedule(position);
            return;
        }
        if (host.vodController() != null) {
            host.vodController().seekTo(position);
            // After seeking, the controller is also told about the position through
            // onCalculateSeek.
            host.vodController().onCalculateSeek(position);
        }
    }

    private void nextQuality() {
        // Needs at least two qualities, and the choice wraps around; with three qualities, index 2
        // moves to 0.
        if (qualities.size() < 2) {
            return;
        }
        qualityIndex = (qualityIndex + 1) % qualities.size();
        TCVideoQulity quality = qualities.get(qualityIndex);
        qualityButton.setText(quality.title);
        if (projecting) {
            // While casting, only the cast callback receives the new quality, and the player is
            // not asked to switch.
            if (projectionCallBack != null) projectionCallBack.selectMalv(quality);
            return;
        }
        if (host.vodController() != null) host.vodController().onQualitySelect(quality, true);
    }

    private void nextSpeed() {
        int i = 0;
        while (i < SPEEDS.length && SPEEDS[i] != speed) i++;
        double next = SPEEDS[(i + 1) % SPEEDS.length];
        setSpeed(next);
        // The new rate goes to the player and is also reported through playCall's setSeed.
        if (host.player() != null) host.player().setRate((float) next);
        if (host.playCall() != null) host.playCall().setSeed(next);
    }

    // ---- building ----

    private LinearLayout cover(RelativeLayout root) {
        LinearLayout cover = new LinearLayout(context);
        cover.setOrientation(LinearLayout.VERTICAL);
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(0xCC000000);
        // Being clickable lets a visible cover take taps, so they do not reach the bars or the
        // player beneath it.
        cover.setClickable(true);
        cover.setVisibility(View.GONE);
        root.addView(cover, new RelativeLayout.LayoutParams(-1, -1));
        return cover;
    }

    private TextView text(int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setSingleLine(true);
        return view;
    }

    private TextView button(String label) {
        TextView view = text(12);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(6), dp(4), dp(6), dp(4));
        // Buttons added without their own params keep these wrap-content params, as every addView
        // of a button here does.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to the nearest pixel; for example, 6 dp at density 2.75
        // gives 16.5 + 0.5 = 17.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
