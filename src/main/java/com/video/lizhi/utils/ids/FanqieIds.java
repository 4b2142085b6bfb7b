/*
 * Puts this build's ids into the shared static fields of ClassIDs, one app-id field and one
 * partner field for each service prefix, plus bglyId.
 */
package com.video.lizhi.utils.ids;

import com.video.lizhi.utils.ClassIDs;

/**
 * Service ids of the fanqie build (com.fanqie.lizhi). Placeholders: no real keys are kept in the source.
 */
public class FanqieIds {

    /**
     * Covers the same 19 fields as the sibling id classes, so the last setIds to run decides every
     * field. Anything that reads ClassIDs before this call sees the earlier values.
     */
    public static void setIds() {
        ClassIDs.alibaba_appid = "fanqie_alibaba_appid";
        ClassIDs.alibaba_scrid = "fanqie_alibaba_scrid";
        ClassIDs.bglyId = "fanqie_bglyId";
        ClassIDs.wx_shrea_appid = "fanqie_wx_shrea_appid";
        ClassIDs.wx_shrea_srcid = "fanqie_wx_shrea_srcid";
        ClassIDs.qq_shrea_appid = "fanqie_qq_shrea_appid";
        ClassIDs.qq_shrea_srcid = "fanqie_qq_shrea_srcid";
        ClassIDs.um_init_appid = "fanqie_um_init_appid";
        ClassIDs.um_init_srcid = "fanqie_um_init_srcid";
        // Push ids come in one pair for each phone vendor (oppo, meizu, xiaomi).
        ClassIDs.um_push_oppo_appid = "fanqie_um_push_oppo_appid";
        ClassIDs.um_push_oppo_scrid = "fanqie_um_push_oppo_scrid";
        ClassIDs.um_push_meizu_appid = "fanqie_um_push_meizu_appid";
        ClassIDs.um_push_meizu_scrid = "fanqie_um_push_meizu_scrid";
        ClassIDs.um_push_xiaomi_appid = "fanqie_um_push_xiaomi_appid";
        ClassIDs.um_push_xiaomi_scrid = "fanqie_um_push_xiaomi_scrid";
        ClassIDs.letv_appid = "fanqie_letv_appid";
        ClassIDs.letv_srcid = "fanqie_letv_srcid";
        ClassIDs.read_appid = "fanqie_read_appid";
        ClassIDs.read_scrid = "fanqie_read_scrid";
    }
}
