/*
 * Handles the confirm action of the download delete popup by first switching the popup into its
 * deleting state and then calling the activity's delectFile.
 */
package com.video.lizhi.future.user.activity;

import com.video.lizhi.utils.views.popup.TVDowloadDeletePopup;

class DeleteConfirmCallback2 implements TVDowloadDeletePopup.DeleteCallBack {
    final DownloadTestActivity activity;

    DeleteConfirmCallback2(DownloadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void query() {
        this.activity.tvDowloadDeletePopup.deletIng();
        this.activity.delectFile();
    }
}
