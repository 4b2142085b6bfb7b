/*
 * Drives a TV channel screen. It requests a channel's schedule, shows it in a horizontal list, and
 * for the chosen item requests live or replay stream data, which reaches a shared player through
 * TvPlayerListener. Schedule replies go to TvListCallback and stream replies to LiveInfoCallback;
 * both write back into this fragment's package-private fields. currentIndex, isLive and tvList are
 * the state they share with playItem, the reports and the progress updates. The player, handler
 * and listener come from the constructor, but the list views exist only after onCreateView, so
 * loadProgramList waits for them.
 */
package com.video.lizhi.home.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.TimeUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.LiveTimerAdapter;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.server.api.API_Live;
import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.server.entry.TvLiveBean;
import com.video.lizhi.utils.LiveMakeUtils;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.views.popup.LiveTimerPopup;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({"ValidFragment"})
public class TvLiveFragment extends BaseFragment implements View.OnClickListener {
    private ImageView collectButton;
    private View tvListButton;
    boolean firstLoad;
    // Seconds watched, sent with each play report. For replays it is the player position; for live
    // items it is the seconds since the item's start.
    private long playedSeconds;
    private View rootView;
    View rootPanel;
    LiveTimerPopup livePopup;
    WrapRecyclerView recyclerView;
    ArrayList<TvListBean> tvList;
    TextView titleText;
    View errorView;
    // Position in tvList of the selected item. It is set by playItem and scrollToIndex and read by
    // loads, reports and progress updates.
    int currentIndex;
    String dayLabel;
    // True while the selected item is live. Only replays can seek, and only live items get the
    // wall-clock progress bar.
    boolean isLive;
    private String programId;
    // Stops updateProgress from asking for the schedule on every tick once the live item's time
    // window has passed. It is cleared when a tick falls inside the window again.
    private boolean refreshPending;
    // Quality sent with every stream-data request. It starts at 1080p and changes only through
    // setDefinition.
    private String definition;
    // "1" shows the collected icon. toggleCollect adds the channel when the value is "0" and
    // removes it otherwise.
    String collectState;
    TvPlayerListener playerListener;
    MySuperPlayerView playerView;
    LiveTimerAdapter adapter;
    View loadingView;
    ImageView titleIcon;
    private FrameLayout adContainer;
    LiveTimerPopup.PopupSelectCall popupSelectCallback;
    LiveTimerAdapter.OnTimerItemListener itemClickCallback;
    // Last position handled by updateProgress. A repeated value is skipped.
    private long lastTime;
    TvLiveBean liveBean;
    Handler handler;
    // Indexes last reported as a success or a failure. Each report resets the other marker to -1,
    // so the same outcome is not sent twice in a row for one index.
    private int reportSuccessIndex;
    private int reportFailIndex;
    // When set, LiveInfoCallback posts message 1180 once data arrives. replay, setDefinition,
    // onResume and message 6230 clear it, and a pick through message 6153 sets it.
    boolean autoPlay;
    String liveTitle;
    String videoUrl;
    HttpCallback tvListCallback;
    HttpCallback liveInfoCallback;

    @SuppressLint({"ValidFragment"})
    public TvLiveFragment(TvPlayerListener playerListener2,  MySuperPlayerView playerView2, String str, Handler handler2) {
        this.firstLoad = true;
        this.dayLabel = "今天";
        this.programId = "";
        this.refreshPending = false;
        this.definition = "1080p";
        this.collectState = "0";
        this.lastTime = 0;
        this.reportSuccessIndex = -1;
        this.reportFailIndex = -1;
        this.autoPlay = true;
        this.liveTitle = "";
        this.videoUrl = "";
        this.popupSelectCallback = new TimelineSelectListener(this);
        this.itemClickCallback = new TvListSelectListener(this);
        this.tvListCallback = new TvListCallback(this);
        this.liveInfoCallback = new LiveInfoCallback(this);
        this.playerListener = playerListener2;
        this.collectState = str;
        this.playerView = playerView2;
        this.handler = handler2;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.collect) {
            toggleCollect();
        } else if (id == R.id.rl_error) {
            API_Live.ins().getTvTimerList("", this.programId, "", this.tvListCallback);
        } else if (id == R.id.tv_tvlist) {
            // The popup is rebuilt on each tap from the current liveBean, day label and index.
            this.livePopup = new LiveTimerPopup(getActivity(), this.liveBean, this.dayLabel, this.currentIndex, this.popupSelectCallback);
            this.livePopup.show(this.rootPanel);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_tv_root, null);
        this.recyclerView = this.rootView.findViewById(R.id.wl_pl_list);
        this.titleText = this.rootView.findViewById(R.id.tv_title);
        this.adContainer = this.rootView.findViewById(R.id.rl_ad);
        this.errorView = this.rootView.findViewById(R.id.rl_error);
        this.tvListButton = this.rootView.findViewById(R.id.tv_tvlist);
        this.loadingView = this.rootView.findViewById(R.id.iv_loding_root);
        this.titleIcon = this.rootView.findViewById(R.id.iv_title_ico);
        this.rootPanel = this.rootView.findViewById(R.id.root_pant);
        this.collectButton = this.rootView.findViewById(R.id.collect);
        this.collectButton.setOnClickListener(this);
        // updateCollectIcon needs collectButton, so it runs only after the button is found.
        updateCollectIcon(this.collectState);
        this.errorView.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        TvListBean tvListBean = new TvListBean();
        tvListBean.setType(1);
       this.recyclerView.addOnScrollListener(new TimerToggleAction(this,tvListBean));
        this.tvListButton.setOnClickListener(this);
        // A schedule asked for before the pager made this page is asked for now that its list exists.
        if (!TextUtils.isEmpty(this.programId)) {
            loadProgramList(this.programId);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when a live item is showing, returning to the screen reloads the schedule with
        // autoPlay off. The reply then plays the live item again without posting message 1180.
        if (this.isLive) {
            this.autoPlay = false;
            if (this.playerView != null) {
                this.playerView.setBgImagView();
            }
            API_Live.ins().getTvTimerList("", this.programId, "", this.tvListCallback);
        }
    }

    // Requests stream data for item i with the current definition. The live item (now "1") is
    // asked for by programId, and any other item by its cont_id. A null list or an index past its
    // end does nothing, and a null now flag is caught and reported as 1120.
    private void loadLiveData(int i) {
        try {
            if (this.tvList != null && this.tvList.size() > i) {
                if (this.tvList.get(i).getNow().equals("1")) {
                    this.isLive = true;
                    API_Live.ins().getLiveData("LiveActivity", this.programId, "", this.definition, this.liveInfoCallback);
                } else {
                    this.isLive = false;
                    API_Live.ins().getLiveData("LiveActivity", "", this.tvList.get(i).getCont_id(), this.definition, this.liveInfoCallback);
                }
            }
        } catch (Exception unused) {
            this.playerListener.onPlayError(1120);
        }
    }

    public FrameLayout getAdContainer() {
        return this.adContainer;
    }

    public LiveTimerPopup getLivePopup() {
        return this.livePopup;
    }

    // Both report markers become -1, so reportPlay will report again for any current index.
    public void replay() {
        this.autoPlay = false;
        this.reportSuccessIndex = -1;
        this.reportFailIndex = -1;
        loadLiveData(this.currentIndex);
    }

    public void toggleCollect() {
        if (!UserManager.ins().isLogin()) {
            LoginActivity.start(getActivity());
        } else if (this.collectState.equals("0")) {
            API_Live.ins().tvLiveCollect("LiveFragmentShowRoot", this.programId, 1, new FavoriteSuccessCallback(this));
        } else {
            API_Live.ins().tvLiveCollect("LiveFragmentShowRoot", this.programId, 2, new FavoriteCancelCallback(this));
        }
    }

    // Clears the play state, then picks the item: -1 reloads currentIndex, -2 moves past the
    // current item, and any other value becomes currentIndex. Nothing is loaded when i already
    // equals currentIndex. For example, a replay at index 3 with i = -2 moves to index 4 and loads
    // it.
    public void playItem(int i) {
        this.playedSeconds = 0;
        this.liveTitle = "";
        this.videoUrl = "";
        this.playerView.setVideoCover(MySuperPlayerView.PlayError.CLEAN_ERROR);
        if (i != this.currentIndex) {
            if (i == -1) {
                i = this.currentIndex;
            } else if (i != -2) {
                this.currentIndex = i;
            } else if (this.isLive) {
                // For a live item, -2 goes on only once end_time (in seconds) has passed: the
                // schedule is requested again and index 0 is loaded. Before that, a toast is shown
                // and nothing loads.
                if (System.currentTimeMillis() / 1000 > Long.parseLong(this.tvList.get(this.currentIndex).getEnd_time())) {
                    loadProgramList(this.programId);
                    this.currentIndex = 0;
                    i = 0;
                } else {
                    ToastUtil.showBottomToast("该时段暂不可播放");
                    return;
                }
            } else {
                this.currentIndex++;
                i = this.currentIndex;
            }
            // Without an adapter, only the data is loaded; the highlight and the scroll are
            // skipped.
            if (this.adapter != null) {
                this.adapter.setSelectedPosition(this.currentIndex);
                this.adapter.reloadMakeLive();
                scrollToIndex(i);
            }
            loadLiveData(i);
        }
    }

    // A new quality reloads the current item with autoPlay off.
    public void setDefinition(String str) {
        this.definition = str;
        this.autoPlay = false;
        loadLiveData(this.currentIndex);
    }

    public void loadProgramList(String str) {
        this.programId = str;
        // Until onCreateView has made the list, the answer would have nowhere to go.
        if (this.recyclerView != null) {
            API_Live.ins().getTvTimerList("", str, "", this.tvListCallback);
        }
    }

    // With -1 it selects the last item whose now flag is "1"; for example, flags 0, 1, 2 give
    // index 1. Any other value becomes currentIndex directly. When nothing matches, currentIndex
    // is kept and nothing scrolls. Exceptions, such as a null tvList, are swallowed.
    public void scrollToIndex(int i) {
        try {
            if (i == -1) {
                int i2 = -1;
                for (int i3 = 0; i3 < this.tvList.size(); i3++) {
                    if (TextUtils.equals(this.tvList.get(i3).getNow(), "1")) {
                        this.currentIndex = i3;
                        i2 = i3;
                    }
                }
                i = i2;
            } else {
                this.currentIndex = i;
            }
            if (i != -1) {
                if (i + 1 >= this.tvList.size()) {
                    this.recyclerView.scrollToPosition(i);
                } else {
                    this.recyclerView.scrollToPosition(i);
                }
            }
        } catch (Exception unused) {
        }
    }

    // Seeking applies only to replays; live items ignore it.
    public void seekPlayer(int i) {
        if (!this.isLive) {
            this.playerView.seekTo(i);
        }
    }

    // Switches to another channel, storing its id and collect state and requesting its schedule at
    // once. Unlike loadProgramList it does not wait, and updateCollectIcon needs collectButton, so
    // this must run after onCreateView.
    public void reloadProgram(String str, String str2) {
        this.programId = str;
        this.collectState = str2;
        updateCollectIcon(str2);
        API_Live.ins().getTvTimerList("", str, "", this.tvListCallback);
    }

    // Only "1" shows the selected icon. Any other value shows the plain icon, chosen by dark mode,
    // and passes 0 to the player.
    public void updateCollectIcon(String str) {
        if (str.equals("1")) {
            this.collectButton.setImageResource(R.drawable.collect_ic_select);
            this.playerView.setCollect(1);
            return;
        }
        if (AppUtils.isDarkMode(getActivity())) {
            this.collectButton.setImageResource(R.drawable.collect_ic_w);
        } else {
            this.collectButton.setImageResource(R.drawable.collect_ic);
        }
        this.playerView.setCollect(0);
    }

    // Sends at most one report per outcome for each index in a row, and reporting the opposite
    // outcome lets the first be sent again. For example, success at 2 is sent, a second success at
    // 2 is dropped, failure at 2 is sent, then success at 2 is sent again. Live reports carry
    // programId and an empty cont_id; replays carry an empty programId and the item's cont_id.
    public void reportPlay(boolean z) {
        String str;

        String str2 = "";
        try {
            if (z) {
                if (this.reportSuccessIndex != this.currentIndex) {
                    this.reportSuccessIndex = this.currentIndex;
                    this.reportFailIndex = -1;
                    if (this.isLive) {
                        str = this.programId;
                    } else {
                        str = str2;
                    }
                    if (!this.isLive && this.tvList != null) {
                        str2 = this.tvList.get(this.currentIndex).getCont_id();
                    }
                    API_Live.ins().upLiveReport("LiveFragmentShowRoot", str, str2, this.liveTitle, "1", this.videoUrl, "", String.valueOf(this.playedSeconds));
                    trackPlay(true, null);
                }

            } else if (this.reportFailIndex != this.currentIndex) {
                this.reportFailIndex = this.currentIndex;
                this.reportSuccessIndex = -1;
                if (this.isLive) {
                    str = this.programId;
                } else {
                    str = str2;
                }
                if (!this.isLive && this.tvList != null) {
                    str2 = this.tvList.get(this.currentIndex).getCont_id();
                }
                API_Live.ins().upLiveReport("LiveFragmentShowRoot", str, str2, this.liveTitle, "0", this.videoUrl, "", String.valueOf(this.playedSeconds));
                trackPlay(false, null);
            }
        } catch (Exception e) {
            // Any exception while building a report is logged as an upload error with its message.
            trackPlay(false, e);
        }
    }

    // Builds the analytics map with a live/replay label taken from liveBean (a null bean gets its
    // own label) and the current item's title. If the title lookup throws, the title becomes
    // "Nal". The event name depends on success, plain failure, or failure with an exception, whose
    // message is added.
    public void trackPlay(boolean z, Exception exc) {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            if (this.liveBean == null) {
                hashMap.put("isLive", "详情接口返回为空");
            } else if (TextUtils.equals(this.liveBean.getLive_type(), "1")) {
                hashMap.put("isLive", "直播");
            } else {
                hashMap.put("isLive", "回放");
            }
            hashMap.put("title", this.tvList.get(this.currentIndex).getTitle());
        } catch (Exception e) {
            hashMap.put("title", "Nal");
        }
        if (z) {
            UMUpLog.upLog(getActivity(), "tv_player_success", hashMap);
        } else if (exc == null) {
            UMUpLog.upLog(getActivity(), "tv_player_faild", hashMap);
        } else {
            hashMap.put("message", exc.getMessage());
            UMUpLog.upLog(getActivity(), "tv_player_upload_error", hashMap);
        }
    }

    // 6153 carries an index in i2: now "0" or "1" plays it with autoPlay on, and now "2" passes
    // the item to startLiveMake. 6231 reloads the adapter, so it needs a schedule reply to have
    // arrived first. 6230 reloads the schedule the same way onResume does, and only while live.
    public void handleMessage(int i, int i2, int i3, Object obj) {
        String now;
        switch (i) {
            case 6153:
                if (this.tvList != null && this.tvList.size() > i2) {
                    now = this.tvList.get(i2).getNow();
                    // c starts at 65535, so a now value other than "0", "1" or "2" matches no case
                    // and nothing happens.
                    char c = 65535;
                    switch (now.hashCode()) {
                        case 48:
                            if (now.equals("0")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 49:
                            if (now.equals("1")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 50:
                            if (now.equals("2")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            this.autoPlay = true;
                            playItem(i2);
                            return;
                        case 1:
                            this.autoPlay = true;
                            playItem(i2);
                            return;
                        case 2:
                            startLiveMake(this.tvList.get(i2));
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 6231:
                this.adapter.reloadMakeLive();
                return;
            case 6230:
                if (this.isLive) {
                    this.autoPlay = false;
                    if (this.playerView != null) {
                        this.playerView.setBgImagView();
                    }
                    API_Live.ins().getTvTimerList("", this.programId, "", this.tvListCallback);
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Repeated positions are ignored. For replays, j is stored as playedSeconds. For live items,
    // progress comes from the wall clock compared with the item's start and end times in seconds,
    // plus 10 seconds after the end, and j is not used.
    public void updateProgress(long j, long j2) {
        if (this.lastTime != j) {
            this.lastTime = j;
            try {
                if (!this.isLive) {
                    this.playedSeconds = j;
                } else if (this.isLive && this.tvList != null && this.tvList.size() > this.currentIndex) {
                    String end_time = this.tvList.get(this.currentIndex).getEnd_time();
                    String start_time = this.tvList.get(this.currentIndex).getStart_time();
                    if (!TextUtils.isEmpty(end_time) && !TextUtils.isEmpty(start_time)) {
                        long parseLong = Long.parseLong(end_time) + 10;
                        long parseLong2 = Long.parseLong(start_time);
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        if (parseLong > currentTimeMillis && currentTimeMillis > parseLong2) {
                            // For example, start 1000, end 4590 and now 1900 give a window of 3600
                            // and an elapsed time of 900, so the bar gets 25 along with the texts
                            // for 900 and 3600 seconds.
                            long j4 = currentTimeMillis - parseLong2;
                            long j5 = parseLong - parseLong2;
                            String totalText = TimeUtil.formatSeconds(j5);
                            String elapsedText = TimeUtil.formatSeconds(j4);
                            this.playedSeconds = j4;
                            this.playerView.setLiveTimes((int) ((((double) j4) / ((double) j5)) * 100.0d), elapsedText, totalText);
                            this.refreshPending = false;
                            return;
                        } else {
                            // Outside the window, the schedule is requested only once until a tick
                            // falls inside again, and the bar shows zero.
                            if (!this.refreshPending && this.isLive) {
                                this.refreshPending = true;
                                loadProgramList(this.programId);
                            }
                            this.playerView.setLiveTimes(0, "00:00", "00:00");
                        }
                    } else {
                        this.playerView.setLiveTimes(0, "00:00", "00:00");
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    // On success, LiveMakeCallback reloads the schedule adapter.
    void startLiveMake(TvListBean tvListBean) {
        new LiveMakeUtils().setLiveMake(getActivity(), tvListBean, new LiveMakeCallback(this));
    }

    // Implemented by the host that owns the player. It receives either the stream URL with its
    // definition list, or an error code such as -1208, -1209, 1120, 1122, 1123 or 1126 from this
    // package.
    public interface TvPlayerListener {
        void onPlayError(int i);

        void onPlayUrlReady(String str, FlvcdDefInfo flvcdDefInfo);
    }

}
