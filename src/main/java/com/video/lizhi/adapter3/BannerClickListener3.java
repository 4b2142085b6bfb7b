/*
 * Handles a tap on the banner at one position. It logs an "ad_banner_click" event carrying the
 * banner title. Then it opens the jump link in the in-app web page, or hands the link to
 * MainActivity's download method when it contains ".apk".
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class BannerClickListener3 implements View.OnClickListener {
    final BannerPagerAdapter2 owner;
    final int position;

    BannerClickListener3(BannerPagerAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try{
            HashMap<String, String> extras = new HashMap<>();
            if (!TextUtils.isEmpty(owner.banners.get(position).getTitle())){
                extras.put("title",owner.banners.get(position).getTitle());
            }else {
                // When the banner has no title, the fixed value "3" is logged instead.
                extras.put("title","3");
            }
            UMUpLog.upLog(owner.context, "ad_banner_click", extras);
            // The download branch needs owner.context to be a MainActivity. Every exception in
            // this handler, including a failed cast or a null link, is caught and discarded, so
            // the tap then does nothing.
            if (!owner.banners.get(position).getJump_link().contains(".apk"))
                GeneralWebActivity.start(owner.context,owner.banners.get(position).getTitle(), owner.banners.get(position).getJump_link(), owner.banners.get(position).getImg_url(), true);
            else
                ((MainActivity) owner.context).dowloadAPApp(owner.banners.get(position).getJump_link());
        }catch (Exception e){

        }
    }
}
