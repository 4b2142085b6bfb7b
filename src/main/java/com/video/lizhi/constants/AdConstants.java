/*
 * Names ad slots as fixed string keys, along with the ad SDK version code and two platform app
 * IDs. All of them are compile-time constants that javac copies into the classes using them. Six
 * slots come as a plain and a video-style pair, the video one marked by a trailing V, as in
 * adAllVideo and adAllVideoV.
 */
package com.video.lizhi.constants;

/**
 * 广告常量
 */
public class AdConstants {
    /**
     * 广告sdk版本
     */
    public static final int SDK_VERSION_CODE = 21041901;

    /**
     * 腾讯广告AppID
     */
    public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";

    /**
     * 头条APPID
     */
    public static final String APP_ID = "YOUR_TOUTIAO_APP_ID";

    /**
     * 信件
     */
    public static final String AD_LETTER_SLOT = "adLetter";

    /**
     * The exit-app slot. As with every key here, the string value and not the constant name is the
     * key. So AD_INCENTIVE_SLOT and AD_STIMULATE_SLOT, although both are commented as incentive
     * ads, are different keys: adJiLi and adStimulate.
     */
    public static final String AD_EXIT_APP_SLOT = "adExitApp";

    //全部视频列表底部
    public static final String AD_ALL_VIDEO_SLOT = "adAllVideo";
    //全部视频列表底部（视频样）
    public static final String AD_ALL_VIDEO_V_SLOT = "adAllVideoV";

    //搜索结果页面
    public static final String AD_SEARCH_SLOT = "adSearch";

    //首页推荐页面底部
    public static final String AD_HOME_RECOMMEND_SLOT = "adHomeListRecommend";

    //首页推荐页面底部（视频样）
    public static final String AD_HOME_RECOMMEND_V_SLOT = "adHomeListRecommendV";

    //我的收藏,我的关注,我的订阅,观看历史页面底部
    public static final String AD_EPISODE_SLOT = "adEpsi";

    //个人中心页面
    public static final String AD_USER_CENTER_SLOT = "adUsercenter";

    //播放详情页底部（视频样）
    public static final String AD_VIDEO_PLAY_V_SLOT = "adVideoPlayV";
    //播放详情页底部
    public static final String AD_VIDEO_PLAY_SLOT = "adVideoPlay";

    //主题片单详情页底部（视频样）
    public static final String AD_COLUMN_V_SLOT = "adColumnV";
    //主题片单详情页底部
    public static final String AD_COLUMN_SLOT = "adColumn";

    //首页横幅广告
    public static final String AD_BANNER_SLOT = "adBanner";

    //开机广告
    public static final String AD_SPLASH_SLOT = "adSplash";

    //首页插屏广告
    public static final String AD_TABLE_PLAQUE_SLOT = "adTablePlaque";

    //详情页顶部广告
    public static final String AD_DETAIL_RECOMMEND_SLOT = "adDetailRecommend";
    //详情页顶部广告（视频样）
    public static final String AD_DETAIL_RECOMMEND_V_SLOT = "adDetailRecommendV";

    //USB插入广告位
    public static final String AD_CHECK_USB_SLOT = "adCheckUSB";

    //播放暂停广告位
    public static final String AD_PLAY_PAUSE_SLOT = "adPlayPause";

    //锁屏广告
    public static final String AD_LOCK_SCREEN_SLOT = "adLockScreen";
    //锁屏广告(视频样)
    public static final String AD_LOCK_SCREEN_V_SLOT = "adLockScreenV";

    //激励广告
    public static final String AD_INCENTIVE_SLOT = "adJiLi";

    //激励广告
    public static final String AD_STIMULATE_SLOT = "adStimulate";

    /***下载广告**/
    public static final String AD_DOWNLOAD_SLOT = "adDownload";

}
