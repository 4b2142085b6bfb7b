/*
 * Runs later to restart the clicked download row, but only if no row in the owner's adapter list
 * has status 1 when it runs.
 */
package com.video.lizhi.adapter2;

import com.video.lizhi.utils.DowloadTransferUtils;

class AutoStartTask implements Runnable {
         final DownloadItemClickListener owner;

         AutoStartTask(DownloadItemClickListener owner) {
             this.owner = owner;
         }

         @Override
         public void run() {

             boolean isdown = false;
             for (int i = 0; i < owner.adapter.getDataList().size(); i++) {
                 if (owner.adapter.getDataList().get(i).getStatus() == 1) {
                     isdown = true;
                     break;
                 }
             }
             // The row is looked up by the position the listener captured at bind time, so that
             // index must still be in range when this runs.
             if (!isdown) {
                 DowloadTransferUtils.Companion.get().DowloadTruns(owner.adapter.getDataList().get(owner.position), owner.adapter.activity);
             }

         }
     }
