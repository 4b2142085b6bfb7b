/*
 * Tracks the foreground activity through one eagerly built shared instance. Each recordTopActivity
 * call holds the activity only weakly, drops finished or destroyed entries from floatActivities,
 * sets the static isWebActivity flag, and for matching activities overlays a back button with
 * showFloatView before adding them to that list. The button's FloatCloseListener later finishes
 * everything in that list and clears it, so the two classes share it.
 */
package com.video.lizhi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.constants.EventCodes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityTracker {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ActivityTracker instance = new ActivityTracker();
    public static boolean isWebActivity = false;
    private WeakReference<Activity> topActivityRef;
    /**
     * Held strongly until the float button's click finishes them and clears the list; entries that
     * are finishing or destroyed are dropped whenever a top activity is recorded.
     */
    ArrayList<Activity> floatActivities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * Returns null before any activity is recorded, and also once the recorded activity has been
     * garbage-collected.
     */
    public Activity getTopActivity() {
        if (topActivityRef != null) {
            return topActivityRef.get();
        }
        return null;
    }

    /**
     * 记录当前顶部界面
     */
    public void recordTopActivity(Activity activity) {
        topActivityRef = new WeakReference<>(activity);
        // Walks backwards so that removing index i leaves the indexes still to be visited
        // unchanged.
        for (int i = floatActivities.size() - 1; i >= 0; i--) {
            Activity tracked = floatActivities.get(i);
            if (tracked.isFinishing() || tracked.isDestroyed()) {
                floatActivities.remove(i);
            }
        }
        AppLogger.d("打印栈顶ACTIVITY---" + activity.getLocalClassName());
        // Anything thrown from here on is swallowed. The reference and pruning above have already
        // happened, and if showFloatView throws, the activity is not added to the list.
        try {
            if (activity.getLocalClassName().contains("GeneralWebActivity")) {
                isWebActivity = true;
            } else {
                isWebActivity = false;
            }
            // getLocalClassName gives the full class name for activities outside the app's
            // package, so contains matches, for example, any class under com.lzx.sdk.
            if (activity.getLocalClassName().contains("com.lzx.sdk")||
                    activity.getLocalClassName().contains("BookCityActivity")){
                showFloatView(activity);

                floatActivities.add(activity);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 在界面内容上方添加悬浮返回按钮
     */
    public void showFloatView(Activity activity){
        EventManager.getInstance().broadcastEvent(EventCodes.EVENT_FLOAT_SHOW,0,0,activity.getLocalClassName());

        ViewGroup contentViews;
        contentViews = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        View floatRoot = LayoutInflater.from(activity).inflate(R.layout.xuanfu, null);
        // Added last, the button draws over the existing content. Because it was inflated with a
        // null parent, it gets addView's default layout params.
        contentViews.addView(floatRoot);
        floatRoot.findViewById(R.id.iv_back).setOnClickListener(new FloatCloseListener(this));
    }


}
