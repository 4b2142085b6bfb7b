/*
 * Sets the ClassIDs statics for this build: app-id and second-id pairs for the alibaba, wx, qq,
 * um, letv and read prefixes, and bglyId.
 */
package com.video.lizhi.utils.ids;

import com.video.lizhi.utils.ClassIDs;

/**
 * Service ids of the wanmei build (com.video.wanmei). Placeholders: no real keys are kept in the source.
 */
public class WanMeiIds {

    /**
     * All 19 fields are overwritten in a fixed order. The other id classes in this package write
     * the same fields, so only the last one called decides the values, and earlier readers of
     * ClassIDs keep what they saw.
     */
    public static void setIds() {
        ClassIDs.alibaba_appid = "wanmei_alibaba_appid";
        ClassIDs.alibaba_scrid = "wanmei_alibaba_scrid";
        ClassIDs.bglyId = "wanmei_bglyId";
        ClassIDs.wx_shrea_appid = "wanmei_wx_shrea_appid";
        ClassIDs.wx_shrea_srcid = "wanmei_wx_shrea_srcid";
        ClassIDs.qq_shrea_appid = "wanmei_qq_shrea_appid";
        ClassIDs.qq_shrea_srcid = "wanmei_qq_shrea_srcid";
        ClassIDs.um_init_appid = "wanmei_um_init_appid";
        ClassIDs.um_init_srcid = "wanmei_um_init_srcid";
        // Vendor push ids come in pairs, one for each of oppo, meizu and xiaomi.
        ClassIDs.um_push_oppo_appid = "wanmei_um_push_oppo_appid";
        ClassIDs.um_push_oppo_scrid = "wanmei_um_push_oppo_scrid";
        ClassIDs.um_push_meizu_appid = "wanmei_um_push_meizu_appid";
        ClassIDs.um_push_meizu_scrid = "wanmei_um_push_meizu_scrid";
        ClassIDs.um_push_xiaomi_appid = "wanmei_um_push_xiaomi_appid";
        ClassIDs.um_push_xiaomi_scrid = "wanmei_um_push_xiaomi_scrid";
        ClassIDs.letv_appid = "wanmei_letv_appid";
        ClassIDs.letv_srcid = "wanmei_letv_srcid";
        ClassIDs.read_appid = "wanmei_read_appid";
        ClassIDs.read_scrid = "wanmei_read_scrid";
    }
}
