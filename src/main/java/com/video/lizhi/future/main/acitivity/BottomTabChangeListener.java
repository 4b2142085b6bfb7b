/*
 * Re-skins the five bottom-tab icons and labels whenever the selected tab changes, using a
 * server-supplied theme kept as JSON in activity.stringShareData. On each qualifying change the
 * JSON is parsed anew into activity.appInit_info, so that field follows the latest string. Nothing
 * is skinned when the string is empty or the applock preference is 1. For the matched tab tag,
 * that slot gets its select icon and select text colour while the other slots get normal ones, and
 * slot 3 takes icon3_select in every branch.
 */
package com.video.lizhi.future.main.acitivity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TabHost;

import com.google.gson.Gson;
import com.video.lizhi.server.entry.AppSplashImageBean;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.PreferenceHelper;

class BottomTabChangeListener implements TabHost.OnTabChangeListener {

    /**
     * Supplies the theme string, receives the parsed bean in appInit_info, and owns the
     * iv_main_01..05 image views and tv_main_01..05 labels being re-skinned.
     */
    final MainActivity activity;

    BottomTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String s) {
        // applock reads 1 by default, so an unset preference also skips skinning; both conditions
        // must pass before any parsing happens.
        if (!TextUtils.isEmpty(activity.stringShareData) && !(PreferenceHelper.ins().getIntShareData("applock", 1) == 1)) {
            // Malformed JSON makes Gson's fromJson throw out of this listener, while a JSON null
            // literal yields null, which the check below covers.
            activity.appInit_info = new Gson().fromJson(activity.stringShareData, AppSplashImageBean.class);
            // Nothing is re-skinned unless every one of these theme strings is non-empty, so the
            // bar keeps its current look otherwise.
            if (activity.appInit_info != null && !TextUtils.isEmpty(activity.appInit_info.getDynamic_main_bottom_bg())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_main_bottom_bg())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_icon1_select())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_icon2_normal())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_icon3_select())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_icon4_normal())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_icon5_normal())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_main_bottom_textcolor_select())
                    && !TextUtils.isEmpty(activity.appInit_info.getDynamic_main_bottom_textcolor_nor())
            ) {
                // Tag 影院 highlights slot 1: icon1 select plus the select text colour on label 1,
                // and the normal colour on labels 2 to 5.
                if (s.equals("影院")) {
                    // BitmapLoader gets the activity as context, the theme string and the image
                    // view to fill.
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon1_select(), activity.iv_main_01);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon2_normal(), activity.iv_main_02);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon3_select(), activity.iv_main_03);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon4_normal(), activity.iv_main_04);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon5_normal(), activity.iv_main_05);
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException on other text, so the theme colours must use one of
                    // its formats.
                    activity.tv_main_01.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_select()));
                    activity.tv_main_02.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_03.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_04.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_05.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                } else if (s.equals("刷一刷")) {
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon1_normal(), activity.iv_main_01);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon2_select(), activity.iv_main_02);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon3_select(), activity.iv_main_03);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon4_normal(), activity.iv_main_04);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon5_normal(), activity.iv_main_05);
                    activity.tv_main_01.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_02.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_select()));
                    activity.tv_main_03.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_04.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_05.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                } else if (s.equals("发现")) {
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon1_normal(), activity.iv_main_01);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon2_normal(), activity.iv_main_02);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon3_select(), activity.iv_main_03);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon4_select(), activity.iv_main_04);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon5_normal(), activity.iv_main_05);
                    activity.tv_main_01.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_02.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_03.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_04.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_select()));
                    activity.tv_main_05.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                } else if (s.equals("我的")) {
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon1_normal(), activity.iv_main_01);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon2_normal(), activity.iv_main_02);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon3_select(), activity.iv_main_03);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon4_normal(), activity.iv_main_04);
                    BitmapLoader.ins().loadImage(activity, activity.appInit_info.getDynamic_icon5_select(), activity.iv_main_05);
                    activity.tv_main_01.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_02.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_03.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_04.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_nor()));
                    activity.tv_main_05.setTextColor(Color.parseColor(activity.appInit_info.getDynamic_main_bottom_textcolor_select()));
                }

            }


        }


    }
}
