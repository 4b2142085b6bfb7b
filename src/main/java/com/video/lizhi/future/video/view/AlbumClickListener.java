/*
 * Opens the special-album page set on a section when its banner is tapped. The album's is_new flag
 * picks one of two detail screens, and the click is logged with the column name.
 */
package com.video.lizhi.future.video.view;

import android.content.Context;
import android.view.View;

import com.video.lizhi.AppUtils;
import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class AlbumClickListener implements View.OnClickListener {
    final MyVideoThmeRecyclerView owner;
    final TVSectionList sectionList;
    final String columnName;
    final Context context;

    AlbumClickListener(MyVideoThmeRecyclerView owner, TVSectionList sectionList, String columnName, Context context) {
        this.owner = owner;
        this.sectionList = sectionList;
        this.columnName = columnName;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Any exception while building the log map or starting the screen is caught and shown as a
        // generic toast instead of propagating.
        try{
            // Without a special list there is nothing to open; the toast appears only when
            // AppUtils.debugEnabled is set, otherwise the tap does nothing.
            if(sectionList.getSpecial_list()==null){
                if(AppUtils.debugEnabled){
                    ToastUtil.showBottomToast("专题配置出错");
                }
                return;
            }
            HashMap hashMap=new HashMap();
            hashMap.put("speccial_id",sectionList.getSpecial_list().getId());
            hashMap.put("title",sectionList.getSpecial_list().getTitle());
            hashMap.put("column_name",columnName);
            hashMap.put("column_name_id",columnName+"_"+sectionList.getSpecial_list().getId());
            hashMap.put("column_name_title",columnName+"_"+sectionList.getSpecial_list().getTitle());
            hashMap.put("column_click_location",columnName+"_"+"单独");
            // An is_new of 1 opens AllBumNewActivity and any other value opens
            // AlbumDetailActivity; both get the album id and the column name.
            if(sectionList.getSpecial_list().getIs_new()==1){
                hashMap.put("is_new","新版");
                AllBumNewActivity.startActivity(context,sectionList.getSpecial_list().getId(),columnName);
            }else{
                hashMap.put("is_new","老版");
                AlbumDetailActivity.startActivity(context,sectionList.getSpecial_list().getId(),columnName);
            }
            // Logged after the screen is started, so an exception while starting it skips the log.
            UMUpLog.upLog(context,"click_album_list_item",hashMap);
        }catch (Exception e){
            ToastUtil.showBottomToast("意外的异常");
        }
    }
}
