/*
 * Stand-in for com.tencent.liteav.demo.play.SuperPlayerModel of the Tencent SuperPlayer UI module:
 * what SuperPlayerView.playWithMode plays.
 */
package com.tencent.liteav.demo.play;

import java.util.HashMap;

public class SuperPlayerModel {

    public String title;
    public String videoURL;
    /** Id of the title this stream belongs to. */
    public String newsid;
    /** Cover image URL. */
    public String placeholderImage;
    /** Collect (favourite) state: 1 collected, 0 not. */
    public int isCollect;
    /** True when the URL must first go through the local proxy. */
    public boolean isSerVerPlay;
    /** Request headers for the stream and for its segments. */
    public HashMap<String, String> mHeader = new HashMap<>();
    public HashMap<String, String> mTSHeader = new HashMap<>();
    /** Playback speed. */
    public double speed = 1.0;
    /** Whole duration in seconds when the stream is one segment of it; -1 when not segmented. */
    public int duration = -1;
    /** Start of this segment in the whole, in seconds; -1 when not segmented. */
    public int indexDuration = -1;
}
