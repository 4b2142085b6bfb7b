/*
 * Keeps the app's third-party keys and ids as mutable static strings, which all start empty.
 * setAppIds first calls AdIDUtils.setADID, then picks one ids class by the running package name
 * and calls its setIds. Code that reads these fields therefore depends on setAppIds having run
 * first.
 */
package com.video.lizhi.utils;

import android.content.Context;

import com.video.lizhi.utils.ids.AiHanJuIds;
import com.video.lizhi.utils.ids.FanqieIds;
import com.video.lizhi.utils.ids.FengQingIds;
import com.video.lizhi.utils.ids.HaokanIds;
import com.video.lizhi.utils.ids.WanMeiIds;
import com.video.lizhi.utils.ids.WanNeng;
import com.video.lizhi.utils.ids.ZhangShangIds;

public class ClassIDs {
    // 阿里百川
    public static String alibaba_appid = "";
    public static String alibaba_scrid = "";

    public static String bglyId = "";

    //微信分享
    public static String wx_shrea_appid = "";
    public static String wx_shrea_srcid = "";

    //QQ分享
    public static String qq_shrea_appid = "";
    public static String qq_shrea_srcid = "";

    /**
     * 友盟统计
     */
    public static String um_init_appid = "";
    public static String um_init_srcid = "";

    /**
     * 友盟推送
     */
    public static String um_push_oppo_appid = "";
    public static String um_push_oppo_scrid = "";
    public static String um_push_meizu_appid = "";
    public static String um_push_meizu_scrid = "";
    public static String um_push_xiaomi_appid = "";
    public static String um_push_xiaomi_scrid = "";

    /**
     * 乐视
     */
    public static String letv_appid = "";
    public static String letv_srcid = "";

    /**
     * 阅文
     */
    public static String read_appid = "";
    public static String read_scrid = "";

    /**
     * 按包名设置对应应用的各项id
     */
    public static void setAppIds(Context context) {
        AdIDUtils.setADID(context);
        // A package name not listed falls through to the empty default, so only setADID runs. For
        // a listed package, only that one class's setIds is called.
        switch (context.getPackageName()) {
            case "com.video.lizhi":
                HaokanIds.setIds();
                break;
            case "com.fanqie.lizhi":
                FanqieIds.setIds();
                break;
            case "com.video.wanmei":
                WanMeiIds.setIds();
                break;
            case "com.fengqing.tv":
                FengQingIds.setIds();
                break;
            case "com.video.zs":
                ZhangShangIds.setIds();
                break;
            case "com.video.hj":
                AiHanJuIds.setIds();
                break;
            case "com.video.wanneng":
                WanNeng.setIds();
                break;
            default:
        }
    }
}
