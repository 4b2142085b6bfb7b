package com.video.lizhi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.video.lizhi.server.entry.FlvcdDefInfo;
import com.video.lizhi.server.entry.FlvcdInfo;
import com.video.lizhi.utils.crack.crackUtils.TVParticularsCallBack;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerModel;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 格式列表（play_form 3 的 cp_data）的播放：一个地址直接播放，多个分段按顺序连续播放
 * <p>
 * The format list names the qualities on offer (formatList, comma separated, or format) and the
 * segments of the episode (V: address U and duration in seconds). One segment is handed back as a
 * plain address; several are played one after another, each as a model whose duration is the
 * whole episode's and whose indexDuration is where the segment starts, so the controls show the
 * whole episode. While segments play, a 1 s tick moves on to the next segment when the position
 * reaches the end of the current one.
 */
public class TVParticularsFlvcdUtils {

    private static final int TICK = 1000;

    private final Context context;
    private final TVParticularsCallBack callBack;
    private final MySuperPlayerView playerView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ArrayList<String> urls = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();
    private final ArrayList<Integer> durations = new ArrayList<>();
    private int total;
    private FlvcdDefInfo defInfo;
    private String newsUrl;
    private HashMap<String, String> header;
    private HashMap<String, String> tsHeader;
    private int password;
    /** State of the segmented playback: playPosition is the segment, indexDuration the last position reported by the page. */
    private MySuperPlayerModel modou;
    /** Seconds into the current segment to seek to once it starts; 0 for none. */
    private int pendingSeek;
    private boolean switching;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (modou == null || !playerView.isAttachedToWindow()) {
                return;
            }
            int index = modou.playPosition;
            if (!switching && index + 1 < urls.size()
                    && TCVodControllerBase.mCurrent >= starts.get(index) + durations.get(index) - 1) {
                playSegment(index + 1, 0);
            }
            handler.postDelayed(this, TICK);
        }
    };

    public TVParticularsFlvcdUtils(Context context, TVParticularsCallBack callBack, MySuperPlayerView playerView) {
        this.context = context;
        this.callBack = callBack;
        this.playerView = playerView;
    }

    /**
     * @param info     the format list
     * @param seek     position (seconds) to start from, -1 for the start
     * @param cp_id    content provider of the list
     * @param password token of the request; results carry it back
     * @param defName  the quality wanted
     */
    public void initForMatList(FlvcdInfo info, int seek, String cp_id, int password, String defName) {
        handler.removeCallbacks(tick);
        this.password = password;
        modou = null;
        pendingSeek = 0;
        switching = false;
        urls.clear();
        starts.clear();
        durations.clear();
        total = 0;
        newsUrl = info.getUrl();

        ArrayList<String> defs = new ArrayList<>();
        if (!TextUtils.isEmpty(info.getFormatList())) {
            for (String def : info.getFormatList().split(",")) {
                if (!TextUtils.isEmpty(def.trim())) defs.add(def.trim());
            }
        } else if (!TextUtils.isEmpty(info.getFormat())) {
            defs.add(info.getFormat());
        }
        if (defs.isEmpty() && !TextUtils.isEmpty(defName)) {
            defs.add(defName);
        }
        int selected = Math.max(defs.indexOf(defName), 0);
        defInfo = new FlvcdDefInfo();
        defInfo.setTitle(info.getTitle());
        defInfo.setDefs(defs);
        defInfo.setDef(defs.isEmpty() ? defName : defs.get(selected));
        defInfo.setSelectPosition(selected);
        header = !info.getPLAYHEADER().isEmpty() ? info.getPLAYHEADER() : info.getHEADER();
        tsHeader = info.getTSHEADER();
        defInfo.setNgheader(header);

        if (info.getV() != null) {
            int start = 0;
            for (FlvcdInfo.VURL v : info.getV()) {
                if (v == null || TextUtils.isEmpty(v.getU())) continue;
                int duration = parseSeconds(v.getDuration());
                urls.add(v.getU());
                starts.add(start);
                durations.add(duration);
                start += duration;
            }
            total = start;
        }
        if (urls.isEmpty() && !TextUtils.isEmpty(info.getU())) {
            urls.add(info.getU());
        }
        AppLogger.d("格式列表 cp_id=" + cp_id + " 分段数=" + urls.size() + " 清晰度=" + defInfo.getDef());
        if (urls.isEmpty()) {
            callBack.flvcdError(-10031, newsUrl, password);
            return;
        }
        if (urls.size() == 1) {
            callBack.flvcdPlay(urls.get(0), defInfo, newsUrl, password);
            return;
        }
        int index = 0;
        int offset = 0;
        if (seek > 0) {
            index = segmentOf(seek);
            offset = seek - starts.get(index);
        }
        playSegment(index, offset);
        handler.postDelayed(tick, TICK);
    }

    /** The state of the segmented playback, null when the list was not segmented. */
    public MySuperPlayerModel getModou() {
        return modou;
    }

    /** True while a segmented episode plays and segments are still to come. */
    public boolean playingSubsection() {
        return modou != null && modou.playPosition + 1 < urls.size();
    }

    /**
     * A segment started: seeks to the position kept for it, or else to seek (a position in the
     * whole episode, 0 for none).
     */
    public void subsectionSeek(int seek) {
        switching = false;
        if (modou == null) {
            return;
        }
        if (pendingSeek > 0) {
            playerView.seekTo(pendingSeek);
            pendingSeek = 0;
        } else if (seek > 0) {
            setCalculateSeek(seek, false);
        }
    }

    /**
     * The user moved to seek (seconds in the whole episode): seeks inside the segment playing, or
     * plays the segment that holds it.
     */
    public void setCalculateSeek(int seek, boolean force) {
        if (modou == null) {
            return;
        }
        int index = segmentOf(seek);
        int offset = seek - starts.get(index);
        if (index == modou.playPosition && !force) {
            playerView.seekTo(offset);
        } else {
            playSegment(index, offset);
        }
    }

    private void playSegment(int index, int offset) {
        switching = true;
        pendingSeek = offset;
        if (modou == null) {
            modou = new MySuperPlayerModel();
        }
        modou.playPosition = index;
        modou.duration = total;
        modou.videoURL = urls.get(index);

        MySuperPlayerModel model = new MySuperPlayerModel();
        model.videoURL = urls.get(index);
        model.duration = total;
        model.indexDuration = starts.get(index);
        model.playPosition = index;
        if (header != null) model.mHeader = header;
        if (tsHeader != null) model.mTSHeader = tsHeader;
        AppLogger.d("播放分段" + index + " 起点" + starts.get(index) + " 偏移" + offset);
        callBack.flvcdPlay(model, defInfo, newsUrl, password);
    }

    private int segmentOf(int seek) {
        for (int i = starts.size() - 1; i >= 0; i--) {
            if (seek >= starts.get(i)) return i;
        }
        return 0;
    }

    private static int parseSeconds(String duration) {
        if (TextUtils.isEmpty(duration)) return 0;
        try {
            return (int) Double.parseDouble(duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
