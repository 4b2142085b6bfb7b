/*
 * Shared compile-time constants: string keys, small numeric codes, two ratios and a timeout. Each
 * is a static final primitive or String set by a constant expression, so javac copies the value
 * into every class that uses it, and changing one means rebuilding those classes too. Several
 * names hold the same value, such as TITLE_KEY and TITLE_VALUE, IS_TRACE_UP and IS_TRACE_UP_2, and
 * MAIN_MESSENGER and MAIN_MESSENGER_2. The value, not the name, is what any comparison sees.
 */
package com.video.lizhi.constants;

/**
 * 常量
 */
public class AppConstants {

    /**
     * Each of these first five values spells out its own constant name, so VIDEO_DETAIL is the
     * string VIDEO_DETAIL. PUBLIC_ENTRY and PUBLIC_BOX_LIST instead hold lower-case values that
     * differ from their names, such as public_boxlist.
     */
    public static final String VIDEO_COMPETITION = "VIDEO_COMPETITION";//电竞竞技首页
    public static final String VIDEO_LIVE_FY = "VIDEO_LIVE_FY";//直播推荐页面  此key
    public static final String VIDEO_SMALL = "VIDEO_SMALL";//视界其他分类页面 VIDEO_SMALL
    public static final String VIDEO_DETAIL = "VIDEO_DETAIL";  //视频详情页
    public static final String MAKE_LIVE = "MAKE_LIVE";  //制作中心
    public static final String PUBLIC_ENTRY = "public_entry";//头部入口搜索框     滑动的
    public static final String PUBLIC_BOX_LIST = "public_boxlist";//首页ID推荐   滑动的

    /**
     * 104 keeps the login request code apart from CODE_100, CODE_102 and CODE_103. CODE_100 and
     * SIZE_100 share the value 100, so nothing at runtime separates them.
     */
    public static final int LOGIN_REQUEST_CODE = 104;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_100 = 100;
    public static final int SIZE_100 = 100;
    public static final int CODE_360 = 360;

    public static final String BODY_KEY="body";
    public static final String TYPE_KEY = "type";
    public static final String GAME_OBJECT_KEY = "game_obj";
    public static final String USER_OBJECT_KEY = "user_obj"; //用户
    public static final String VIDEO_OBJECT_KEY = "video_object"; //视频
    public static final String COMMENT_OBJECT_KEY = "comment_object"; //评论
    public static final String CATEGORY_OBJECT_KEY = "category_object";
    public static final String LIVE_OBJECT_KEY = "live_object";//直播
    public static final String COMMUNITY_OBJECT_KEY = "community_obj";//动态 以及帖子详情
    public static final String SEARCH_DATE_LIST = "search_date_list";//搜索记录
    public static final String VIDEO_OBJECTION_LIST = "video_objection_list";//异议记录
    public static final String VIDEO_OBJECTION_HELP = "VIDEO_OBJECTION_HELP";//非VIP异议记录
    public static final String VIDEO_SEEK_LIST = "video_seeklist";//视频寻集
    public static final String MSG_TYPE_KEY = "msgType";
    /**
     * Same string as TITLE_VALUE further down. Because equal constant strings are interned,
     * TITLE_KEY == TITLE_VALUE is true.
     */
    public static final String TITLE_KEY = "title";
    public static final String IMAGE_KEY = "image";
    public static final String SHARE_TITLE_KEY = "share_title";
    public static final String SHARE_URL_KEY = "share_url";
    public static final String TAGS_KEY = "tags";
    public static final String LIVE_URL_KEY = "live_url";
    public static final String WEB_URL_KEY = "web_url";
    public static final String WEB_IS_AD = "web_is_ad";
    /**
     * These reuse 0, 1 and 2 under separate names. FLAG_ONE_N, FLAG_ONE_Q, FLAG_ONE_T and
     * FLAG_ONE_U are all 1; ZERO_O, ZERO_R and ZERO_S are all 0; FLAG_TWO_P and FLAG_TWO_V are
     * both 2. Comparing any of them with another of equal value always matches.
     */
    public static final int FLAG_ONE_N = 1;
    public static final int ZERO_O = 0;
    public static final int FLAG_TWO_P = 2;
    public static final int FLAG_ONE_Q = 1;
    public static final int ZERO_R = 0;
    public static final int ZERO_S = 0;
    public static final int FLAG_ONE_T = 1;
    public static final int FLAG_ONE_U = 1;
    public static final int FLAG_TWO_V = 2;
    /**
     * The D suffixes force double division, since 2/3 in int arithmetic would be 0. The value here
     * is about 0.6667 and RATIO_TWO_FIFTHS is 0.4, so 900 times RATIO_TWO_THIRDS gives 600.0.
     */
    public static final double RATIO_TWO_THIRDS = 2.0D/3.0D;
    public static final double RATIO_TWO_FIFTHS = 2.0D/5.0D;
    public static final String KEYWORD_KEY = "keyword";
    /**
     * The SELECT and STATE values overlap. SELECT_ONE_B, SELECT_ONE_BB, STATE_ONE_J, STATE_ONE_JB
     * and SELECT_ONE_FA are all 1. SELECT_FIVE_JA to SELECT_SEVEN_LA run 5 to 7, and SELECT_ONE_FA
     * to SELECT_FOUR_IA run 1 to 4, so a value alone does not show which name produced it.
     */
    public static final int SELECT_ONE_B = 1;
    public static final int SELECT_ONE_BB = 1;
    public static final int STATE_ONE_J = 1;
    public static final int SELECT_FIVE_JA = 5;
    public static final int STATE_ONE_JB = 1;
    public static final int STATE_TWO_K = 2;
    public static final int SELECT_SIX_KA = 6;
    public static final int STATE_TWO_KB = 2;
    public static final int STATE_THREE_L = 3;
    public static final int SELECT_SEVEN_LA = 7;
    public static final int STATE_THREE_LB = 3;
    public static final int STATE_FOUR_M = 4;
    public static final int SELECT_ONE_FA = 1;
    public static final int SELECT_TWO_GA = 2;
    public static final int SELECT_THREE_HA = 3;
    public static final int SELECT_FOUR_IA = 4;
    public static final int SELECT_TWO_CB = 2;
    /**
     * CODE_13002, CODE_13003 and CODE_13004 are consecutive, while CODE_12004 sits a thousand
     * below CODE_13004. Each name ends in its own value.
     */
    public static final int CODE_13002 = 13002;
    public static final int CODE_13003 = 13003;
    public static final String PHONE_NUM_KEY = "phone_num";
    public static final String PHONE_SMS_CODE_KEY = "phone_smscode";
    public static final String IMAGE_PICK_PATH = "image_pick_path";
    public static final int CODE_13004 = 13004;
    public static final int CODE_12004 = 12004;
    /**
     * TYPE_1 through TYPE_8 equal their suffixes, 1 to 8 with no gaps, so any value v in that
     * range is TYPE_v.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final String JUMP_H5 = "jump_h5";
    public static final String TYPE_ID_KEY = "typeId";
    public static final String COLUMN_ID_KEY = "columnId";//片单id
    public static final String SPECIAL_ID_KEY = "specialId";
    public static final String NEW_ID_KEY = "newId";
    public static final String NEWS_ID_KEY = "newsid";
    public static final String LINK_URL_KEY = "linkUrl";
    public static final String VIDEO_TYPE_KEY = "video_type";
    public static final String APP_LOCK = "applock";
    public static final String ROOM_ID_KEY = "roomid";
    public static final String LEVEL_KEY = "level";
    public static final String BADGE_KEY = "badge";
    public static final String MANAGER_KEY = "manager";
    public static final String ANCHOR_KEY = "anchor";
    public static final String RESULT_CODE_KEY = "result_code";
    public static final String HTTP = "http";
    public static final String HTTP_CACHE_DIR = "http_cache";
    public static final String VIDEO_DEF = "VideoDef";
    /**
     * 30 * 1000 is computed in int as 30000 and then widened to long, which reads as 30 seconds if
     * taken as milliseconds. A product past 2147483647 written the same way would overflow before
     * the widening.
     */
    public static final long TIMEOUT_30S  = 30 * 1000;


    /**
     * Rank values are lower-case English words. String equality is case-sensitive, so "King" does
     * not equal RANK_KING.
     */
    public static final String RANK_KING = "king";//国王
    public static final String RANK_EMPEROR = "emperor";//皇帝
    public static final String RANK_BARON = "baron";//男爵
    public static final String RANK_VISCOUNT = "viscount";//子爵
    public static final String RANK_EARL = "earl";//伯爵
    public static final String RANK_MARQUIS = "marquis";//侯爵
    public static final String RANK_DUKE = "duke";//公爵
    public static final String RANK_NOBLE = "noble";//骑士
    public static final String TITLE_VALUE = "title";

    /**
     * The value isFromPush is camel case, unlike most snake_case keys here, so it must be matched
     * exactly as written.
     */
    public static final String IS_FROM_PUSH="isFromPush";//是否是推送消息进入的

    public static final String FROM_NINEXIU="from_ninexiu";
    public static final String THIRD_PLATFORM="third_platform";//是否从第三方平台进入的

    /**
     * The value CHID is shorter than the constant name, and only that string counts as the key.
     */
    public static final String CHANNEL_ID="CHID";
    public static final String MAIN_MESSENGER="main_messeger";

    public static final String NINE_SHOW_LIST_TYPE="nine_show_list_type";//视界模块用来跳转第几页的
    //清晰度
    public static final String FRAME_RATE_KEY="framerate";
    public static final String RESOLUTION_KEY="resolution";
    public static final String BITRATE_KEY="bitrate";
    public static final String MSG_TYPE="msg_type";
    public static final String BIZ_TYPE="biz_type";
    public static final String CAT_TYPE="cat_type";
    public static final String PUSH_EXTRA="push_extra";
    public static final String IS_NOTIFY="is_notify";
    public static final String WIFI_REMIND="wifi_remind";
    public static final String WIFI_REMIND_FLAG="wifi_is_remind";
    /**
     * The NG_ values all start with ng_, but the rest can differ from the name, as with NG_WS_TIME
     * holding ng_wstime.
     */
    public static final String NG_BASE_URL="ng_base_url";
    public static final String NG_LIST_URI="ng_list_uri";
    public static final String NG_PLAY_PARAM_URI="ng_play_param_uri";
     public static final String NG_TOKEN_URI="ng_token_uri";
     public static final String NG_WS_TIME="ng_wstime";
    public static final String NG_PHONE_TYPE="ng_phone_type";
    public static final String NG_APP_ID="ng_app_id";
    public static final String NG_VERSION_CODE="ng_version_code";
    public static final String NG_API_TOKEN_ID="ng_api_token_id";
    public static final String NG_API_TOKEN="ng_api_token";
    public static final String NG_HOST_LIST="ng_host_list";
    public static final String  NG_AD_VERSION="ng_ad_version";

    public static final String SYSTEM_STYLE="system_style";
    public static final String DANMU_SMALL_WINDOW="danmu_small_window";
    /**
     * DANMU_ values keep the danmu_ prefix, but their endings differ from the names;
     * DANMU_TEXT_TRANSPARENCY, for example, holds danmu_texttouming. Renaming a constant leaves
     * its key unchanged, while editing the string changes it.
     */
    public static final String DANMU_TEXT_SIZE="danmu_textsize";
    public static final String DANMU_TEXT_TRANSPARENCY="danmu_texttouming";
    public static final String DANMU_BACKGROUND="danmu_houtai";
    public static final String DANMU_GESTURE="danmu_shoushi";
    public static final String DANMU_AUTO="danmu_auto";
    public static final String DANMU_POSITION="danmu_weizhi";
    public static final String WHETHER_PROMPT="WHETHER_PROMPT";
    /**
     * OPERATOR_REMIND holds OPERATOR_RAMIND and OPERATOR_DOWNLOAD holds OPERATOR_DOWLOAD. Lookups
     * compare these stored strings, not the names.
     */
    public static final String OPERATOR_REMIND="OPERATOR_RAMIND";
    public static final String OPERATOR_DOWNLOAD="OPERATOR_DOWLOAD";
    public static final String ARTICLE_CLICKED="article_clicked";
    public static final String COPYRIGHT_NOTICE="copyright_notice";
    public static final String AD_SELECT="ad_select";
    public static final String NO_DISTURB="no_distur";//首页勿扰模式
    public static final String FONT_KEY="font";
    public static final String FONT_BIG="big";
    public static final String FONT_MIDDLE="middle";
    public static final String FONT_SMALL="small";
    public static final String TRANSLATE_JSON_KEY="translate_json";

    //直播间横竖屏广播
    public static final  String SCREEN_LIVE_ACTION = "com.nextjoy.gamefy.SCREEN_LIVE_ACTION";
    //视频详情竖向播放点击横竖屏和空白区域发送状态栏广播
    public static final  String VIDEO_SWITCH = "video_switch";
    //第三方分享视频类型
    public static final  String SHARE_VIDEO = "share_video";
    //第三方分享新闻类型
    public static final  String SHARE_NEWS = "share_news";
    //第三方分享动态类型
    public static final  String SHARE_DYNAMIC = "share_dynamic";
    //第三方分享视频id
    public static final  String SHARE_TID = "share_tid";
    //动态或新增传递的分享标识
    public static final String IS_TRACE_UP = "isTraceup";
    /**
     * Same string as IS_TRACE_UP, isTraceup. MAIN_MESSENGER_2 likewise repeats MAIN_MESSENGER's
     * main_messeger, so each pair names one key twice and swapping one for the other changes
     * nothing.
     */
    public static final String IS_TRACE_UP_2 = "isTraceup";
    //广播
    public static final String MAIN_MESSENGER_2 = "main_messeger";
    //ミ-の能--观点模块（详情）
    public static final String USER_SCROLL_HINT = "user_srcoll_hit";
    //ミ-の能--观点模块（页面）
    public static final String USER_SCROLL_HINT_PAGE2 = "user_srcoll_hit_page2";
    //详情滑动次数统计
    public static final String AD_DETAIL_COUNT = "ad_detail_count";
    //首页滑动次数统计
    public static final String AD_HOME_NUM = "AD_HOM_NUM";
    //广点通广告开关
    public static final String AD_GDT_SWITCH = "ad_gdt_switch";
    //穿山甲广告开关
    public static final String AD_CSJ_SWITCH = "ad_csj_switch";
    public static final int SECONDS_60 = 60;
    public static final String USER_ID_KEY = "uid";
    public static final String PARTY_LAYER = "party_layer";
    /**
     * The three values share the prefix tab_user_seeting_ and differ only in their key, string and
     * boolen endings.
     */
    public static final String TAB_USER_SETTING_KEY = "tab_user_seeting_key";
    public static final String TAB_USER_SETTING_STRING = "tab_user_seeting_string";
    public static final String TAB_USER_SETTING_BOOLEAN = "tab_user_seeting_boolen";
    /**
     * The value AD_HOM is a prefix of AD_HOME_NUM's AD_HOM_NUM, so a startsWith check on AD_HOM
     * also matches that key.
     */
    public static final String AD_HOME_TAG = "AD_HOM";//首页广告
    public static final String FROM_TYPE_KEY = "from_type";
    public static final String WEB_IMAGE_KEY = "web_img";
    public static final String DOMAIN_HOST = "do_main_host";
    public static final String AUTO_IS_TEST = "auto_istest";
    public static final String AUTO_DEBUG = "auto_debug";
    public static final String AUTO_DEV = "auto_dev";
    public static final String AUTO_PLAY_NEXT = "auto_play_next";
    /**
     * TEST_DOWNLOAD holds test_dowload while DOWNLOAD_VIDEO holds download_video. Their comments
     * agree, but they are different keys.
     */
    public static final String TEST_NOT_AD = "test_not_ad";//屏蔽广告
    public static final String TEST_DOWNLOAD = "test_dowload";//下载模块
    public static final String DOWNLOAD_VIDEO = "download_video";//下载模块
    public static final String SPLASH_IMAGE_RESULT = "splash_image_result";//开屏广告
    //广告加载成功
    public static final String AD_LOAD_FEED_COUNT = "ad_load_feed_count";
    //拿到广告的条目
    public static final String AD_INFO_COUNT = "ad_info_count";
    //是否需要弹框
    public static final String SHOW_AD_DOWNLOAD_DIALOG = "is_show_ad_down_dialog";
    public static final String USER_PRIVACY = "user_privacy";//用户隐私
}
