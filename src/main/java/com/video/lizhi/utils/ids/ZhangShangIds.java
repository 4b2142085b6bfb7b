/*
 * Loads this build's service ids into the static fields of ClassIDs: bglyId and two fields per
 * prefix (alibaba, wx, qq, um init, each vendor push, letv, read).
 */
package com.video.lizhi.utils.ids;

import com.video.lizhi.utils.ClassIDs;

/**
 * Service ids of the zhangshang build (com.video.zs). Placeholders: no real keys are kept in the source.
 */
public class ZhangShangIds {

    /**
     * Sets 19 fields and returns; nothing is checked or read. Because the sibling id classes set
     * the same fields, the last setIds to run decides every value, and anything that read ClassIDs
     * before the call keeps the old value.
     */
    public static void setIds() {
        ClassIDs.alibaba_appid = "zhangshang_alibaba_appid";
        ClassIDs.alibaba_scrid = "zhangshang_alibaba_scrid";
        ClassIDs.bglyId = "zhangshang_bglyId";
        ClassIDs.wx_shrea_appid = "zhangshang_wx_shrea_appid";
        ClassIDs.wx_shrea_srcid = "zhangshang_wx_shrea_srcid";
        ClassIDs.qq_shrea_appid = "zhangshang_qq_shrea_appid";
        ClassIDs.qq_shrea_srcid = "zhangshang_qq_shrea_srcid";
        ClassIDs.um_init_appid = "zhangshang_um_init_appid";
        ClassIDs.um_init_srcid = "zhangshang_um_init_srcid";
        ClassIDs.um_push_oppo_appid = "zhangshang_um_push_oppo_appid";
        ClassIDs.um_push_oppo_scrid = "zhangshang_um_push_oppo_scrid";
        ClassIDs.um_push_meizu_appid = "zhangshang_um_push_meizu_appid";
        ClassIDs.um_push_meizu_scrid = "zhangshang_um_push_meizu_scrid";
        ClassIDs.um_push_xiaomi_appid = "zhangshang_um_push_xiaomi_appid";
        ClassIDs.um_push_xiaomi_scrid = "zhangshang_um_push_xiaomi_scrid";
        ClassIDs.letv_appid = "zhangshang_letv_appid";
        ClassIDs.letv_srcid = "zhangshang_letv_srcid";
        ClassIDs.read_appid = "zhangshang_read_appid";
        ClassIDs.read_scrid = "zhangshang_read_scrid";
    }
}
