/*
 * Handles taps on an in-progress download row. Unless the preference flag OPERATOR_DOWLOAD is true
 * or NetworkUtil reports type 4, a tap only shows the network dialog. Otherwise, in edit mode it
 * toggles the bean's id in DownloadCacheTestActivity.arrayList. Outside edit mode it acts on the
 * bean's status: 0 starts it, 1 pauses it and starts one waiting row, and 2 or 5 sets it back to
 * waiting and schedules AutoStartTask. Each status branch hands a copy of the list to DLUtils and
 * redraws the adapter, and checkDownloads runs after every tap.
 */
package com.video.lizhi.adapter2;

import android.graphics.Color;
import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.R;
import com.video.lizhi.future.user.activity.DownloadCacheTestActivity;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.DowloadTransferUtils;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.p;
import jaygoo.library.m3u8downloader.bean.DownBean;

class DownloadItemClickListener implements View.OnClickListener {
         final DownloadCacheAdapter adapter;
         final DownloadCacheAdapter.CacheViewHolder holder;
         final DownBean bean;
         /**
          * Index captured at bind time; the pause and resume branches use it to reach the bean in
          * the adapter list.
          */
         final int position;

         DownloadItemClickListener(DownloadCacheAdapter adapter, DownloadCacheAdapter.CacheViewHolder holder, DownBean bean, int position) {
             this.adapter = adapter;
             this.holder = holder;
             this.bean = bean;
             this.position = position;
         }

         @Override
         public void onClick(View v) {
             // The dialog call casts the adapter's activity to BaseActivity, so a host activity of
             // any other type throws here.
             if (!PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false) && NetworkUtil.getNetworkType(adapter.activity) != 4) {
                 DialogUtils.networkDowloadDialog((BaseActivity) adapter.activity, false);
             } else {
                 if (holder.removeLayout.getVisibility() == View.VISIBLE) {
                     if (DownloadCacheTestActivity.arrayList.contains(bean.getId())) {
                         DownloadCacheTestActivity.arrayList.remove(bean.getId());
                         holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
                     } else {
                         DownloadCacheTestActivity.arrayList.add(bean.getId());
                         holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
                     }
                 } else {
                     // Stops the current transfer and sets any running (status 1) row back to 0.
                     // This bean stays at 0 until updateTask sets it to 1 when its first progress
                     // report arrives.
                     if (bean.getStatus() == 0) {
                         DowloadTransferUtils.Companion.get().dStop();
                         // Bind keeps this label while the holder stays bound to the same bean, so
                         // the notifyDataSetChanged below does not overwrite it with "等待下载".
                         holder.statusText.setText("准备下载...");
                         for (int i = 0; i < adapter.getDataList().size(); i++) {
                             if (adapter.getDataList().get(i).getStatus() == 1) {
                                 adapter.getDataList().get(i).setStatus(0);
                             }
                         }
                         holder.statusText.setTextColor(Color.parseColor("#666666"));
                         DowloadTransferUtils.Companion.get().DowloadTruns(bean, adapter.activity);
                         // DLUtils gets a new LinkedList; it is a shallow copy, so the beans are
                         // the same objects the adapter holds.
                         DLUtils.ins().setAdapterDownLoadInfo(new LinkedList(adapter.getDataList()));
                         adapter.notifyDataSetChanged();
                         AppLogger.d("开始下载---" + bean.getPath() + "---------------------Dowtype" + bean.getDloadType());
                     } else if (bean.getStatus() == 1) {
                         holder.statusText.setTextColor(Color.parseColor("#FE0636"));
                         holder.statusText.setText("已暂停");
                         // Marks the row as paused before stopping, so updateTask ignores any late
                         // progress for it.
                         adapter.getDataList().get(position).setStatus(2);
                         DowloadTransferUtils.Companion.get().dStop();
                         DLUtils.ins().setAdapterDownLoadInfo(new LinkedList(adapter.getDataList()));
                         // Starts at most one row: the first for which p.c().a returns false and
                         // whose status is 0, then stops looking.
                         for (int i = 0; i < adapter.getDataList().size(); i++) {
                             AppLogger.d("打印游标状态" + position + "---" + adapter.getDataList().get(position).getStatus());
                             if (!p.c().a(adapter.getDataList().get(i))) {
                                 if (adapter.getDataList().get(i).getStatus() == 0) {
                                     DowloadTransferUtils.Companion.get().DowloadTruns(adapter.getDataList().get(i), adapter.activity);
                                     break;
                                 }
                             }
                         }
                         adapter.notifyDataSetChanged();
                     } else if (bean.getStatus() == 2 || bean.getStatus() == 5) {
                         bean.getPath();
                         // Sets the row to waiting now; 1500 ms later AutoStartTask starts it only
                         // if no row has status 1 by then.
                         adapter.getDataList().get(position).setStatus(0);
                         holder.statusText.setTextColor(Color.parseColor("#666666"));
                         holder.statusText.setText("等待下载");
                         DLUtils.ins().setAdapterDownLoadInfo(new LinkedList(adapter.getDataList()));
                         holder.statusText.postDelayed(new AutoStartTask(this), 1500);
                         DLUtils.ins().setAdapterDownLoadInfo(new LinkedList(adapter.getDataList()));
                         adapter.notifyDataSetChanged();
                     }
                 }
                 // Sent on every tap that passes the network check, including edit-mode toggles.
                 EventManager.getInstance().sendEvent(20496, 0, 0, null);

             }
             // Runs even when only the network dialog was shown, so the callback reflects the
             // list's current statuses.
             adapter.checkDownloads();
         }
     }
