/*
 * Handler for the splash screen with two messages. 1002 marks the oaid wait as timed out and sets
 * the hosts. 1001 leaves for MainActivity.
 */
package com.video.lizhi.future.main.acitivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.AppUtils;

class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity m){
        activity = m;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                AppLogger.d("oaid", "收到   SET_HOST");
                activity.isTimeOut = true;
                activity.setMoveHost();
                break;
            case 1001:
                // With isback=true the splash only closes, going back to whatever was beneath it.
                if (activity.getIntent().getBooleanExtra("isback", false)) {
                    activity.finish();
                    return;
                }
                Intent agIntent = activity.getIntent();
                String newid = "";
                if (null != agIntent) {
                    // An intent whose data scheme is nextjoy supplies its newsid query parameter,
                    // which stays empty if parsing throws. It goes to MainActivity at once,
                    // skipping the on-top check below.
                    if (null != activity.getIntent().getData() && null != activity.getIntent().getData().getScheme()
                            && TextUtils.equals("nextjoy", activity.getIntent().getData().getScheme())){
                        try {
                            newid = activity.getIntent().getData().getQueryParameter("newsid");
                        }catch (Exception e){
                            // 解析失败时保持空id
                        }
                        activity.toMain(newid);
                        return;
                    }
                }
                // Otherwise the switch happens only while the splash is on top. If it is not,
                // nothing is rescheduled here; onResume posts 1001 again when isAded is set.
                if (!AppUtils.isActivityOnTop(activity))
                    return;
                activity.toMain(newid);
                break;
        }
    }
}
