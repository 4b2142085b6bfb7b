/*
 * Fills the global static id fields of ClassIDs for this build, each service prefix getting an
 * app-id field and a matching second field, along with bglyId.
 */
package com.video.lizhi.utils.ids;

import com.video.lizhi.utils.ClassIDs;

/**
 * Service ids of the wanneng build (com.video.wanneng). Placeholders: no real keys are kept in the source.
 */
public class WanNeng {

    /**
     * Unconditionally assigns the same 19 fields that every sibling id class assigns, so the
     * setIds called last wins. Values copied out of ClassIDs before this call are not refreshed.
     */
    public static void setIds() {
        ClassIDs.alibaba_appid = "wanneng_alibaba_appid";
        ClassIDs.alibaba_scrid = "wanneng_alibaba_scrid";
        ClassIDs.bglyId = "wanneng_bglyId";
        ClassIDs.wx_shrea_appid = "wanneng_wx_shrea_appid";
        ClassIDs.wx_shrea_srcid = "wanneng_wx_shrea_srcid";
        ClassIDs.qq_shrea_appid = "wanneng_qq_shrea_appid";
        ClassIDs.qq_shrea_srcid = "wanneng_qq_shrea_srcid";
        // um needs one init pair, then one push pair for each of three phone vendors.
        ClassIDs.um_init_appid = "wanneng_um_init_appid";
        ClassIDs.um_init_srcid = "wanneng_um_init_srcid";
        ClassIDs.um_push_oppo_appid = "wanneng_um_push_oppo_appid";
        ClassIDs.um_push_oppo_scrid = "wanneng_um_push_oppo_scrid";
        ClassIDs.um_push_meizu_appid = "wanneng_um_push_meizu_appid";
        ClassIDs.um_push_meizu_scrid = "wanneng_um_push_meizu_scrid";
        ClassIDs.um_push_xiaomi_appid = "wanneng_um_push_xiaomi_appid";
        ClassIDs.um_push_xiaomi_scrid = "wanneng_um_push_xiaomi_scrid";
        ClassIDs.letv_appid = "wanneng_letv_appid";
        ClassIDs.letv_srcid = "wanneng_letv_srcid";
        ClassIDs.read_appid = "wanneng_read_appid";
        ClassIDs.read_scrid = "wanneng_read_scrid";
    }
}
