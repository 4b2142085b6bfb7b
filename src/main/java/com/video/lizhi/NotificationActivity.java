/*
 * Opens a dialog asking whether to cancel the download, with PrivacyDialogCallback handling the
 * answer, unless the activity was only brought to the front.
 */
package com.video.lizhi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.video.lizhi.utils.DialogUtils;

public class NotificationActivity extends Activity {

    public void dowloadAdCall() {
        DialogUtils.privacyDialog(this, true, new PrivacyDialogCallback(this), "是否取消下载？");
    }

    public void initView() {
        dowloadAdCall();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // An activity merely brought to the front of an existing task closes at once, with no
        // layout and no dialog.
        if (0 != (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_notifi);
        initView();
    }
}
