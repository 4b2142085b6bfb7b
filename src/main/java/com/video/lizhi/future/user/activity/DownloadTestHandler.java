/*
 * Applies UI changes for the download list activity and ignores all messages once the activity is
 * finishing. Code 1201 sets the size text, and 1002 hides the empty layout and shows the size
 * text. Code 1003, sent by DownloadListLoader, refreshes the list and sets the empty view, the
 * rl_root bar, isDowload and the count label from dataList and downloadCount. Code 1004 refreshes
 * after a removal, closes the delete popup and reloads the ad. Other codes do nothing.
 */
package com.video.lizhi.future.user.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.video.lizhi.utils.DLUtils;

class DownloadTestHandler extends Handler {
    final DownloadTestActivity activity;

    DownloadTestHandler(DownloadTestActivity downloadTestActivity) {
        this.activity = downloadTestActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (!this.activity.isFinishing()) {
            int i = message.what;
            if (i != 1201) {
                switch (i) {
                    case 1002:
                        this.activity.emptyLayout.hide();
                        this.activity.tv_video_list_size.setVisibility(View.VISIBLE);
                        return;
                    case 1003:
                        this.activity.rl_pcb.setVisibility(View.GONE);
                        if (this.activity.adapter != null) {
                            this.activity.adapter.notifyDataSetChanged();
                            // arg1 values 1 and 2 both refresh the adapter again. Value 2 also
                            // sets the count label, which the end of this case sets anyway.
                            int i2 = message.arg1;
                            if (i2 == 1) {
                                this.activity.adapter.notifyDataSetChanged();
                            } else if (i2 == 2) {
                                this.activity.adapter.notifyDataSetChanged();
                                this.activity.tv_dowload_number.setText("" + this.activity.downloadCount);
                            }
                        }
                        // The no-data view shows only when both the visible list and the pending
                        // count are empty; his_edit is hidden in that case.
                        if (this.activity.dataList.size() == 0 && this.activity.downloadCount == 0) {
                            this.activity.mNodate.setVisibility(View.VISIBLE);
                            this.activity.his_edit.setVisibility(View.GONE);
                        } else {
                            this.activity.mNodate.setVisibility(View.GONE);
                        }
                        // isDowload follows the pending count: false at 0, true otherwise.
                        if (this.activity.downloadCount == 0) {
                            this.activity.rl_root.setVisibility(View.GONE);
                            this.activity.isDowload = false;
                        } else {
                            this.activity.isDowload = true;
                            this.activity.rl_root.setVisibility(View.VISIBLE);
                        }
                        this.activity.tv_dowload_number.setText("" + this.activity.downloadCount);
                        return;
                    case 1004:
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.item_remove_rel.setVisibility(View.GONE);
                        // performClick runs his_edit's click handler as if the user had tapped it.
                        this.activity.his_edit.performClick();
                        this.activity.tv_dowload_number.setText("" + this.activity.downloadCount);
                        if (this.activity.downloadCount == 0) {
                            this.activity.rl_root.setVisibility(View.GONE);
                        } else {
                            this.activity.rl_root.setVisibility(View.VISIBLE);
                        }
                        // The no-data view is only switched on here, judged by the stored download
                        // list rather than dataList; it is not hidden when entries remain.
                        if (DLUtils.ins().getDownLoadInfo().size() == 0) {
                            this.activity.mNodate.setVisibility(View.VISIBLE);
                        }
                        this.activity.tvDowloadDeletePopup.dismiss();
                        this.activity.initAD();
                        return;
                    default:
                        return;
                }
            } else {
                // The text arrives in obj, and the cast requires a SpannableStringBuilder.
                this.activity.tv_video_list_size.setText((SpannableStringBuilder) message.obj);
            }
        }
    }
}
