package com.video.lizhi.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.lizhi.constants.AppConstants;
import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
import com.video.lizhi.utils.permission.OnPermissionListener;
import com.video.lizhi.utils.permission.PermissionUtil;

import java.util.ArrayList;

/**
 * Reserves an upcoming programme ("预约"/"订阅"): puts a reminder for its start time into the
 * system calendar and adds its cont_id to the JSON id list under pref MAKE_LIVE, which the cards
 * and programme lists read to show the reserved state. A programme already in the list is
 * reserved again (the calendar helper replaces the reminder of the same title).
 * The caller's LiveMackCall.succeed runs once the id is stored.
 */
public class LiveMakeUtils {

    /** Told when a reservation has been stored. */
    public interface LiveMackCall {
        void succeed();
    }

    private static final long DEFAULT_LENGTH = 60 * 60 * 1000L;

    public void setLiveMake(Context context, VideoThmeStyleModel model, LiveMackCall call) {
        setLiveMake(context, model.getCont_id(), model.getTitle(), model.getStart_time(), null, call);
    }

    public void setLiveMake(Context context, TvListBean bean, LiveMackCall call) {
        setLiveMake(context, bean.getCont_id(), bean.getTitle(), bean.getStart_time(), bean.getEnd_time(), call);
    }

    private void setLiveMake(final Context context, final String contId, final String title,
                             final String startTime, final String endTime, final LiveMackCall call) {
        if (TextUtils.isEmpty(contId) || TextUtils.isEmpty(startTime)) {
            ToastUtil.showBottomToast("预约失败");
            return;
        }
        if (!(context instanceof Activity)) {
            save(context, contId, title, startTime, endTime, call);
            return;
        }
        PermissionUtil.requestPermission((Activity) context,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new OnPermissionListener() {
                    @Override
                    public void onGranted() {
                        save(context, contId, title, startTime, endTime, call);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.showBottomToast("需要日历权限才能预约提醒");
                    }
                });
    }

    private void save(Context context, String contId, String title, String startTime, String endTime, LiveMackCall call) {
        long start = Long.parseLong(startTime) * 1000;
        long end = TextUtils.isEmpty(endTime) ? start + DEFAULT_LENGTH : Long.parseLong(endTime) * 1000;
        String name = TextUtils.isEmpty(title) ? "节目预约" : title;
        boolean reminded = new CalendarNotificationUtil(context).insertCalendarEvent(context, name, "您预约的《" + name + "》即将开始", start, end);

        ArrayList<String> ids = GsonUtils.jsonToList(PreferenceHelper.ins().getStringShareData(AppConstants.MAKE_LIVE, ""), String.class);
        if (!ids.contains(contId)) {
            ids.add(contId);
        }
        PreferenceHelper.ins().storeShareStringData(AppConstants.MAKE_LIVE, new Gson().toJson(ids));
        PreferenceHelper.ins().commit();
        ToastUtil.showBottomToast(reminded ? "预约成功，开播前会提醒您" : "预约成功");
        if (call != null) {
            call.succeed();
        }
    }
}
