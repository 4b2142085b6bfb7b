/*
 * Every public method calls one show routine with a gravity and an optional screen-height
 * fraction; it works out the vertical offset and shows a short toast on the main thread.
 */
package com.video.lizhi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.video.lizhi.AppUtils;

/**
 * Short toasts at the bottom, the centre or the top of the screen. Calls from a worker thread
 * are posted to the main thread.
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so a toast asked for from another thread is built and shown there.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(AppUtils.getApplication(), msg, -1);
    }

    public static void showBottomToast(String msg) {
        show(AppUtils.getApplication(), msg, Gravity.BOTTOM);
    }

    public static void showCenterToast(String msg) {
        show(AppUtils.getApplication(), msg, Gravity.CENTER);
    }

    public static void showTopToast(String msg) {
        show(AppUtils.getApplication(), msg, Gravity.TOP);
    }

    /** A toast placed a little above the centre. */
    public static void showCenterTopToast(String msg) {
        show(AppUtils.getApplication(), msg, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0.3f);
    }

    /** A toast shown from the given screen's context. */
    public static void showToastForYy(Context context, String msg) {
        show(context == null ? AppUtils.getApplication() : context, msg, Gravity.CENTER);
    }

    private static void show(Context context, String msg, int gravity) {
        show(context, msg, gravity, 0f);
    }

    /**
     * topFraction counts only when gravity is not BOTTOM. A null context or an empty message shows
     * nothing.
     */
    private static void show(final Context context, final String msg, final int gravity, final float topFraction) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                // -1 keeps the toast's default placement; showToast passes it.
                if (gravity != -1) {
                    int yOffset = 0;
                    // BOTTOM and plain TOP get an 80 dp margin from their edge. Any other gravity
                    // with topFraction > 0 moves down by that share of screen height: 0.3 on a
                    // 2000 px screen gives 600 px. CENTER with no fraction stays at offset 0.
                    if (gravity == Gravity.BOTTOM) {
                        yOffset = DeviceUtil.dipToPixel(80, context);
                    } else if (topFraction > 0) {
                        yOffset = (int) (AppUtils.getScreenHeight() * topFraction);
                    } else if (gravity == Gravity.TOP) {
                        yOffset = DeviceUtil.dipToPixel(80, context);
                    }
                    toast.setGravity(gravity, 0, yOffset);
                }
                toast.show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
