/*
 * Copies this build's service ids into the global static fields of ClassIDs, giving an app-id
 * field and a second field for each service prefix and one bglyId.
 */
package com.video.lizhi.utils.ids;

import com.video.lizhi.utils.ClassIDs;

/**
 * Service ids of the haokan build (com.video.lizhi). Placeholders: no real keys are kept in the source.
 */
public class HaokanIds {

    /**
     * Writes 19 fields without reading any. Sibling id classes write the same set, so only the
     * last setIds to run counts, and values taken from ClassIDs before the call stay stale.
     */
    public static void setIds() {
        ClassIDs.alibaba_appid = "haokan_alibaba_appid";
        ClassIDs.alibaba_scrid = "haokan_alibaba_scrid";
        ClassIDs.bglyId = "haokan_bglyId";
        ClassIDs.wx_shrea_appid = "haokan_wx_shrea_appid";
        ClassIDs.wx_shrea_srcid = "haokan_wx_shrea_srcid";
        ClassIDs.qq_shrea_appid = "haokan_qq_shrea_appid";
        ClassIDs.qq_shrea_srcid = "haokan_qq_shrea_srcid";
        ClassIDs.um_init_appid = "haokan_um_init_appid";
        ClassIDs.um_init_srcid = "haokan_um_init_srcid";
        // A separate appid/scrid pair is kept for each phone vendor's push channel.
        ClassIDs.um_push_oppo_appid = "haokan_um_push_oppo_appid";
        ClassIDs.um_push_oppo_scrid = "haokan_um_push_oppo_scrid";
        ClassIDs.um_push_meizu_appid = "haokan_um_push_meizu_appid";
        ClassIDs.um_push_meizu_scrid = "haokan_um_push_meizu_scrid";
        ClassIDs.um_push_xiaomi_appid = "haokan_um_push_xiaomi_appid";
        ClassIDs.um_push_xiaomi_scrid = "haokan_um_push_xiaomi_scrid";
        ClassIDs.letv_appid = "haokan_letv_appid";
        ClassIDs.letv_srcid = "haokan_letv_srcid";
        ClassIDs.read_appid = "haokan_read_appid";
        ClassIDs.read_scrid = "haokan_read_scrid";
    }
}
