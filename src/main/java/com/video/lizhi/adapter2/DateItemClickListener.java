/*
 * Handles a tap on a finished-download row. In edit mode it adds or removes the bean's id in the
 * shared selection list DownloadDateTestActivity.arrayList and swaps the check icon. Otherwise it
 * may clear the saved watch position for the file, then opens full-screen playback with a PlayBean
 * built from the DownBean.
 */
package com.video.lizhi.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.DownloadDateTestActivity;
import com.video.lizhi.future.user.activity.FullScreenM3U8Activity;
import com.video.lizhi.utils.PreferenceHelper;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.PlayBean;

class DateItemClickListener implements View.OnClickListener {
         final DownloadDateAdapter adapter;
         final DownloadDateAdapter.DateViewHolder holder;
         final DownBean bean;

         DateItemClickListener(DownloadDateAdapter adapter, DownloadDateAdapter.DateViewHolder holder, DownBean bean) {
             this.adapter = adapter;
             this.holder = holder;
             this.bean = bean;
         }

         @Override
         public void onClick(View v) {
             // Edit mode is read from the remove layout's visibility, which DownloadDateAdapter
             // sets from its editMode flag on every bind.
             if (holder.removeLayout.getVisibility() == View.VISIBLE) {
                 if (DownloadDateTestActivity.arrayList.contains(bean.getId())) {
                     DownloadDateTestActivity.arrayList.remove(bean.getId());
                     holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
                 } else {
                     DownloadDateTestActivity.arrayList.add(bean.getId());
                     holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
                 }
             } else {
                 // The watch state takes two lookups: the path gives a position string, and that
                 // string is itself the key for a second value, used here as the total.
                 String pos = PreferenceHelper.ins().getStringShareData(bean.getPath(), "");
                 String min = PreferenceHelper.ins().getStringShareData(pos, "");
                 if (!TextUtils.isEmpty(pos) && !TextUtils.isEmpty(min)) {
                     try {
                         long posl = Long.parseLong(pos);
                         long minl = Long.parseLong(min);
                         // Integer percentage, e.g. pos 980 and min 1000 give 98, which is above
                         // 97, so the path's saved position is blanked. A ratio of 97.9% truncates
                         // to 97 and is kept.
                         if (posl * 100 / minl > 97) {
                             PreferenceHelper.ins().storeShareStringData(bean.getPath(), "");
                             PreferenceHelper.ins().commit();
                         }
                     } catch (Exception e) {
                     }
                 }
                 // The player gets only these seven fields copied from the DownBean.
                 PlayBean playBean = new PlayBean();
                 playBean.setDloadtype(bean.getDloadType());
                 playBean.setMaxSchedule(bean.getMaxSchedule());
                 playBean.setPath(bean.getPath());
                 playBean.setSurl(bean.getSurl());
                 playBean.setSchedules(bean.getSchedules());
                 playBean.setVmname(bean.getVmname());
                 playBean.setVname(bean.getVname());
                 FullScreenM3U8Activity.startActivit(adapter.context, playBean);
             }
         }
     }
