/*
 * Sets the static service ids in ClassIDs for this build. Each prefix (alibaba, wx, qq, um, letv,
 * read) gets an app-id field and a second field, plus the single bglyId.
 */
package com.video.lizhi.utils.ids;

import com.video.lizhi.utils.ClassIDs;

/**
 * Service ids of the fengqing build (com.fengqing.tv). Placeholders: no real keys are kept in the source.
 */
public class FengQingIds {

    /**
     * Assigns the same 19 fields as every other setIds in this package, so calling two of them
     * leaves the later one's values. Reads of ClassIDs made before this runs are not updated
     * afterwards.
     */
    public static void setIds() {
        ClassIDs.alibaba_appid = "fengqing_alibaba_appid";
        ClassIDs.alibaba_scrid = "fengqing_alibaba_scrid";
        ClassIDs.bglyId = "fengqing_bglyId";
        ClassIDs.wx_shrea_appid = "fengqing_wx_shrea_appid";
        ClassIDs.wx_shrea_srcid = "fengqing_wx_shrea_srcid";
        ClassIDs.qq_shrea_appid = "fengqing_qq_shrea_appid";
        ClassIDs.qq_shrea_srcid = "fengqing_qq_shrea_srcid";
        // um has one init pair here and one push pair for each of three vendors below.
        ClassIDs.um_init_appid = "fengqing_um_init_appid";
        ClassIDs.um_init_srcid = "fengqing_um_init_srcid";
        ClassIDs.um_push_oppo_appid = "fengqing_um_push_oppo_appid";
        ClassIDs.um_push_oppo_scrid = "fengqing_um_push_oppo_scrid";
        ClassIDs.um_push_meizu_appid = "fengqing_um_push_meizu_appid";
        ClassIDs.um_push_meizu_scrid = "fengqing_um_push_meizu_scrid";
        ClassIDs.um_push_xiaomi_appid = "fengqing_um_push_xiaomi_appid";
        ClassIDs.um_push_xiaomi_scrid = "fengqing_um_push_xiaomi_scrid";
        ClassIDs.letv_appid = "fengqing_letv_appid";
        ClassIDs.letv_srcid = "fengqing_letv_srcid";
        ClassIDs.read_appid = "fengqing_read_appid";
        ClassIDs.read_scrid = "fengqing_read_scrid";
    }
}
