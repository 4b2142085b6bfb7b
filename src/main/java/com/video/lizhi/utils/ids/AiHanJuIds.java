/*
 * Loads this build's service ids into the static fields of ClassIDs: paired app-id fields for the
 * alibaba, wx, qq, um, letv and read prefixes, plus bglyId. setIds reads nothing, so running it
 * more than once gives the same result.
 */
package com.video.lizhi.utils.ids;

import com.video.lizhi.utils.ClassIDs;

/**
 * Service ids of the aihanju build (com.video.hj). Placeholders: no real keys are kept in the source.
 */
public class AiHanJuIds {

    /**
     * Writes all 19 fields in turn. The other id classes in this package write the same 19, so
     * whichever setIds runs last decides every value, and code that read ClassIDs earlier keeps
     * the old ones.
     */
    public static void setIds() {
        ClassIDs.alibaba_appid = "aihanju_alibaba_appid";
        ClassIDs.alibaba_scrid = "aihanju_alibaba_scrid";
        ClassIDs.bglyId = "aihanju_bglyId";
        ClassIDs.wx_shrea_appid = "aihanju_wx_shrea_appid";
        ClassIDs.wx_shrea_srcid = "aihanju_wx_shrea_srcid";
        ClassIDs.qq_shrea_appid = "aihanju_qq_shrea_appid";
        ClassIDs.qq_shrea_srcid = "aihanju_qq_shrea_srcid";
        ClassIDs.um_init_appid = "aihanju_um_init_appid";
        ClassIDs.um_init_srcid = "aihanju_um_init_srcid";
        ClassIDs.um_push_oppo_appid = "aihanju_um_push_oppo_appid";
        ClassIDs.um_push_oppo_scrid = "aihanju_um_push_oppo_scrid";
        ClassIDs.um_push_meizu_appid = "aihanju_um_push_meizu_appid";
        ClassIDs.um_push_meizu_scrid = "aihanju_um_push_meizu_scrid";
        ClassIDs.um_push_xiaomi_appid = "aihanju_um_push_xiaomi_appid";
        ClassIDs.um_push_xiaomi_scrid = "aihanju_um_push_xiaomi_scrid";
        ClassIDs.letv_appid = "aihanju_letv_appid";
        ClassIDs.letv_srcid = "aihanju_letv_srcid";
        ClassIDs.read_appid = "aihanju_read_appid";
        ClassIDs.read_scrid = "aihanju_read_scrid";
    }
}
