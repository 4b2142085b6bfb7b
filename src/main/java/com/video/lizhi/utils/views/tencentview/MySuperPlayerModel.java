package com.video.lizhi.utils.views.tencentview;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.video.lizhi.server.entry.TVPlayLinkItemBean;

/**
 * 详情页播放的数据：在 SuperPlayerModel 之外带上剧集、清晰度、播放源与分段信息
 */
public class MySuperPlayerModel extends SuperPlayerModel {

    /** Site of the play link (TVPlayLinkItemBean.site). */
    public String isNanguaIjkPlay;
    /** Seconds to wait for the first picture before the source counts as failed (play_timeout). */
    public int playTimOut;
    /** 1 when the link asks for the ijk decoder (is_ijk_play). */
    public int isIjkPlay;
    /** Name of the quality now playing ("高清" ...). */
    public String definition;
    /** The play link this model was made from. */
    public TVPlayLinkItemBean mTVPlayLinkItemBean;
    /** 0-based episode index. */
    public int playindex;
    /** Seconds of loading before the loading cover shows a hint (play_load_time). */
    public int play_load_time;
    /** 0-based index of the segment playing, for an episode cut into segments. */
    public int playPosition;
}
