/*
 * Reacts to a date picked in the birthday dialog: it formats the date as text, shows it on the
 * settings screen, sends it to the server as the new birthday with the activity's briCallback, and
 * records the date for that callback.
 */
package com.video.lizhi.usercenter.activity;

import android.widget.DatePicker;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.SttingUserBean;
import com.video.lizhi.utils.DateUtils;
import com.video.lizhi.utils.views.DateDialog;

class BirthdayDateSetListener implements DateDialog.OnDateSetListener{
    final UserSettingActivity activity;
    BirthdayDateSetListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DateUtils.dateToMill(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        StringBuilder sb = new StringBuilder();
        // monthOfYear is zero-based, so one is added; parts are not zero-padded, e.g. year 2000,
        // month 0, day 5 gives "2000-1-5".
        sb.append(year).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth);
        activity.user_bri.setText(sb.toString());

        SttingUserBean stttingUserBean = new SttingUserBean();
        stttingUserBean.setBirthday(sb.toString());
        API_User.ins().sttingUser(activity.TAG,stttingUserBean,activity.briCallback);
        activity.showLoadingDialog(true);
        // stored in seconds
        activity.lastClickTime = DateUtils.dateToMill(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth) / 1000L;
    }
}
