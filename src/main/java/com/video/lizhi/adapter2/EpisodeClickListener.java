/*
 * Handles a tap on a downloaded-series row. When the row's remove layout is visible, it toggles
 * the bean's newsid in DownloadTestActivity.arrayList and swaps the remove button background.
 * Otherwise it opens DownloadDateTestActivity for that newsid.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.DownloadDateTestActivity;
import com.video.lizhi.future.user.activity.DownloadTestActivity;

import jaygoo.library.m3u8downloader.bean.DownBean;

class EpisodeClickListener implements View.OnClickListener {
         final DownloadAdapter adapter;
         final DownloadAdapter.DownloadViewHolder holder;
         final DownBean bean;

         EpisodeClickListener(DownloadAdapter adapter, DownloadAdapter.DownloadViewHolder holder, DownBean bean) {
             this.adapter = adapter;
             this.holder = holder;
             this.bean = bean;
         }

         @Override
         public void onClick(View v) {
             AppLogger.d("点击进入下载剧集详情000");
             if (holder.removeLayout.getVisibility() == View.VISIBLE) {
                 // This selection is keyed by newsid, whereas the cache and date lists key their
                 // selections by the bean id.
                 if (DownloadTestActivity.arrayList.contains(bean.getNewsid())) {
                     DownloadTestActivity.arrayList.remove(bean.getNewsid());
                     holder.removeButton.setBackgroundResource(R.drawable.his_item_normal);
                 } else {
                     DownloadTestActivity.arrayList.add(bean.getNewsid());
                     holder.removeButton.setBackgroundResource(R.drawable.his_item_select);
                 }
             } else {
                 AppLogger.d("点击进入下载剧集详情111");
                 // The context comes from the adapter, and the newsid says which series to list.
                 DownloadDateTestActivity.startActivity(adapter.context, bean.getNewsid());
             }

         }
     }
