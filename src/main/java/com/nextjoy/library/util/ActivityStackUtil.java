package com.nextjoy.library.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The activity on top of this app's task.
 */
public final class ActivityStackUtil {

    private ActivityStackUtil() {
    }

    /**
     * Full class name of the top activity of this app's current task, "" when there is none.
     */
    @SuppressWarnings("deprecation")
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
