/*
 * Holds ID strings grouped as per-package source sets, marked by the HK_, FQ_, FENGQING_ and ZS_
 * prefixes, plus unprefixed active fields. setADID copies one source set into the active fields
 * based on the running app's package name, so it must run before anything reads them; until then
 * they keep their initial values. All fields are public, static and non-final, so the copy is a
 * plain assignment shared by the whole process. A package name that matches no branch leaves every
 * active field unchanged.
 */
package com.video.lizhi.utils;

import android.content.Context;
import android.text.TextUtils;

public class AdIDUtils {
    /**
     * Source values for package "com.fengqing.tv"; setADID copies all seven of them into the HL
     * and KJ72 active fields.
     */
    public static String FENGQING_HL_INIT = "YOUR_FENGQING_HL_INIT";
    public static String FENGQING_HL_KP_ID = "YOUR_FENGQING_HL_KP_ID";
    public static String FENGQING_HL_QT_ID = "YOUR_FENGQING_HL_QT_ID";

    public static String FENGQING_KJ72_INIT = "YOUR_FENGQING_KJ72_INIT";
    public static String FENGQING_KJ72_KP_ID = "YOUR_FENGQING_KJ72_KP_ID";
    public static String FENGQING_KJ72_QT_ID = "YOUR_FENGQING_KJ72_QT_ID";
    public static String FENGQING_KJ72_JL_ID = "YOUR_FENGQING_KJ72_JL_ID";

    /**
     * HK_ fields are the source values for package "com.video.lizhi", and the FQ_ fields further
     * down are those for "com.fanqie.lizhi".
     */
    public static String HK_HL_INIT = "YOUR_HK_HL_INIT";
    public static String HK_HL_KP_ID = "YOUR_HK_HL_KP_ID";
    public static String HK_HL_QT_ID = "YOUR_HK_HL_QT_ID";

    public static String FQ_HL_INIT = "YOUR_FQ_HL_INIT";
    public static String FQ_HL_KP_ID = "YOUR_FQ_HL_KP_ID";
    public static String FQ_HL_QT_ID = "YOUR_FQ_HL_QT_ID";

    /**
     * Active HL values; each of the four branches in setADID assigns all three.
     */
    public static String HL_INIT = "";
    public static String HL_KP_ID = "";
    public static String HL_QT_ID = "";

    public static String HK_FX_INIT = "YOUR_HK_FX_INIT";
    public static String HK_FX_KP_ID = "YOUR_HK_FX_KP_ID";
    public static String HK_FX_QT_ID = "YOUR_HK_FX_QT_ID";

    public static String FQ_FX_INIT = "YOUR_FQ_FX_INIT";
    public static String FQ_FX_KP_ID = "YOUR_FQ_FX_KP_ID";
    public static String FQ_FX_QT_ID = "YOUR_FQ_FX_QT_ID";

    /**
     * Active FX values, assigned only for "com.video.lizhi" and "com.fanqie.lizhi".
     */
    public static String FX_INIT = "";
    public static String FX_KP_ID = "";
    public static String FX_QT_ID = "";

    /**
     * HY has no FQ_ counterpart, so HY_INIT, HY_KP_ID and HY_JL_ID are assigned only for
     * "com.video.lizhi".
     */
    public static String HK_HY_INIT = "YOUR_HK_HY_INIT";
    public static String HK_HY_KP_ID = "YOUR_HK_HY_KP_ID";
    public static String HK_HY_JL_ID = "YOUR_HK_HY_JL_ID";

    public static String HY_INIT = "";
    public static String HY_KP_ID = "";
    public static String HY_JL_ID = "";

    public static String HK_SM_INIT = "YOUR_HK_SM_INIT";
    public static String HK_SM_KP_ID = "YOUR_HK_SM_KP_ID";
    public static String HK_SM_QT_ID = "YOUR_HK_SM_QT_ID";
    public static String HK_SM_JL_ID = "YOUR_HK_SM_JL_ID";//激励视频

    /**
     * FQ_SM has only INIT and KP, so for "com.fanqie.lizhi" SM_QT_ID and SM_JL_ID keep their
     * initial values.
     */
    public static String FQ_SM_INIT = "YOUR_FQ_SM_INIT";
    public static String FQ_SM_KP_ID = "YOUR_FQ_SM_KP_ID";

    public static String SM_INIT = "";
    public static String SM_KP_ID = "";
    public static String SM_QT_ID = "";
    public static String SM_JL_ID = "";//激励视频

    public static String HK_KJ72_INIT = "YOUR_HK_KJ72_INIT";
    public static String HK_KJ72_KP_ID = "YOUR_HK_KJ72_KP_ID";
    public static String HK_KJ72_QT_ID = "YOUR_HK_KJ72_QT_ID";
    public static String HK_KJ72_JL_ID = "YOUR_HK_KJ72_JL_ID";

    public static String FQ_KJ72_INIT = "YOUR_FQ_KJ72_INIT";
    public static String FQ_KJ72_KP_ID = "YOUR_FQ_KJ72_KP_ID";
    public static String FQ_KJ72_QT_ID = "YOUR_FQ_KJ72_QT_ID";
    public static String FQ_KJ72_JL_ID = "YOUR_FQ_KJ72_JL_ID";

    /**
     * Active KJ72 values, assigned by all four branches, each from its own prefix group.
     */
    public static String KJ72_INIT = "";
    public static String KJ72_KP_ID = "";
    public static String KJ72_QT_ID = "";
    public static String KJ72_JL_ID = "";

    /**
     * DUONIU has no INIT field, so only its three IDs are copied, and only for "com.video.lizhi"
     * and "com.fanqie.lizhi".
     */
    public static String HK_DUONIU_KP_ID = "YOUR_HK_DUONIU_KP_ID";
    public static String HK_DUONIU_QT_ID = "YOUR_HK_DUONIU_QT_ID";
    public static String HK_DUONIU_JL_ID = "YOUR_HK_DUONIU_JL_ID";

    public static String FQ_DUONIU_KP_ID = "YOUR_FQ_DUONIU_KP_ID";
    public static String FQ_DUONIU_QT_ID = "YOUR_FQ_DUONIU_QT_ID";
    public static String FQ_DUONIU_JL_ID = "YOUR_FQ_DUONIU_JL_ID";

    public static String DUONIU_KP_ID = "";
    public static String DUONIU_QT_ID = "";
    public static String DUONIU_JL_ID = "";

    public static String HK_MULING_INIT = "YOUR_HK_MULING_INIT";
    public static String HK_MULING_KP_ID = "YOUR_HK_MULING_KP_ID";
    public static String HK_MULING_QT_ID = "";
    public static String HK_MULING_JL_ID = "YOUR_HK_MULING_JL_ID";

    public static String FQ_MULING_INIT = "YOUR_FQ_MULING_INIT";
    public static String FQ_MULING_KP_ID = "YOUR_FQ_MULING_KP_ID";
    public static String FQ_MULING_QT_ID = "";
    public static String FQ_MULING_JL_ID = "YOUR_FQ_MULING_JL_ID";

    /**
     * Active MULING values, copied from the HK_MULING_ or FQ_MULING_ fields by the first two
     * branches.
     */
    public static String MULING_INIT = "";
    public static String MULING_KP_ID = "";
    public static String MULING_QT_ID = "";
    public static String MULING_JL_ID = "";

    /**
     * Source values for package "com.video.zs"; setADID copies its HL and KJ72 entries.
     */
    public static String ZS_HL_INIT = "YOUR_ZS_HL_INIT";
    public static String ZS_HL_KP_ID = "YOUR_ZS_HL_KP_ID";
    public static String ZS_HL_QT_ID = "YOUR_ZS_HL_QT_ID";

    public static String ZS_KJ72_INIT = "YOUR_ZS_KJ72_INIT";
    public static String ZS_KJ72_KP_ID = "YOUR_ZS_KJ72_KP_ID";
    public static String ZS_KJ72_QT_ID = "YOUR_ZS_KJ72_QT_ID";
    public static String ZS_KJ72_JL_ID = "YOUR_ZS_KJ72_JL_ID";

    /**
     * Compares the package name exactly against four literals and takes the first match; each
     * branch only overwrites the fields it names, so any field it skips keeps whatever value it
     * already held.
     */
    public static void setADID (Context context){
        // The only branch that fills all 24 active fields.
        if (TextUtils.equals(context.getPackageName(), "com.video.lizhi")) {
            HL_INIT = HK_HL_INIT;
            SM_INIT = HK_SM_INIT;
            FX_INIT = HK_FX_INIT;
            KJ72_INIT = HK_KJ72_INIT;
            HY_INIT = HK_HY_INIT;
            MULING_INIT = HK_MULING_INIT;
            HL_KP_ID = HK_HL_KP_ID;
            HL_QT_ID = HK_HL_QT_ID;
            FX_KP_ID = HK_FX_KP_ID;
            FX_QT_ID = HK_FX_QT_ID;
            HY_KP_ID = HK_HY_KP_ID;
            HY_JL_ID = HK_HY_JL_ID;
            SM_KP_ID = HK_SM_KP_ID;
            SM_QT_ID = HK_SM_QT_ID;
            SM_JL_ID = HK_SM_JL_ID;
            KJ72_KP_ID = HK_KJ72_KP_ID;
            KJ72_QT_ID = HK_KJ72_QT_ID;
            KJ72_JL_ID = HK_KJ72_JL_ID;
            DUONIU_KP_ID = HK_DUONIU_KP_ID;
            DUONIU_QT_ID = HK_DUONIU_QT_ID;
            DUONIU_JL_ID = HK_DUONIU_JL_ID;
            MULING_KP_ID = HK_MULING_KP_ID;
            MULING_QT_ID = HK_MULING_QT_ID;
            MULING_JL_ID = HK_MULING_JL_ID;
        } else if (TextUtils.equals(context.getPackageName(), "com.fanqie.lizhi")) {
            HL_INIT = FQ_HL_INIT;
            SM_INIT = FQ_SM_INIT;
            FX_INIT = FQ_FX_INIT;
            KJ72_INIT = FQ_KJ72_INIT;
            MULING_INIT = FQ_MULING_INIT;
            HL_KP_ID = FQ_HL_KP_ID;
            HL_QT_ID = FQ_HL_QT_ID;
            FX_KP_ID = FQ_FX_KP_ID;
            FX_QT_ID = FQ_FX_QT_ID;
            SM_KP_ID = FQ_SM_KP_ID;
            KJ72_KP_ID = FQ_KJ72_KP_ID;
            KJ72_QT_ID = FQ_KJ72_QT_ID;
            KJ72_JL_ID = FQ_KJ72_JL_ID;
            DUONIU_KP_ID = FQ_DUONIU_KP_ID;
            DUONIU_QT_ID = FQ_DUONIU_QT_ID;
            DUONIU_JL_ID = FQ_DUONIU_JL_ID;
            MULING_KP_ID = FQ_MULING_KP_ID;
            MULING_QT_ID = FQ_MULING_QT_ID;
            MULING_JL_ID = FQ_MULING_JL_ID;
        } else if (TextUtils.equals(context.getPackageName(), "com.fengqing.tv")) {
            HL_INIT = FENGQING_HL_INIT;
            KJ72_INIT = FENGQING_KJ72_INIT;
            HL_KP_ID = FENGQING_HL_KP_ID;
            HL_QT_ID = FENGQING_HL_QT_ID;
            KJ72_KP_ID = FENGQING_KJ72_KP_ID;
            KJ72_QT_ID = FENGQING_KJ72_QT_ID;
            KJ72_JL_ID = FENGQING_KJ72_JL_ID;
        }else if (TextUtils.equals(context.getPackageName(), "com.video.zs")) {
            HL_INIT = ZS_HL_INIT;
            KJ72_INIT = ZS_KJ72_INIT;
            KJ72_KP_ID = ZS_KJ72_KP_ID;
            KJ72_QT_ID = ZS_KJ72_QT_ID;
            KJ72_JL_ID = ZS_KJ72_JL_ID;
            HL_KP_ID = ZS_HL_KP_ID;
            HL_QT_ID = ZS_HL_QT_ID;
        }
    }
}
