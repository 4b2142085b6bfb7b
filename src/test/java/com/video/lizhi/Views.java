package com.video.lizhi;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.ArrayList;
import java.util.List;

/** Finding, measuring and tapping the app's views as the tests look at a screen. */
public final class Views {
    private Views() {
    }

    /** Every view of the type under v, v included, in drawing order. */
    public static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), type, out);
        }
    }

    /** The non-empty texts under v, in drawing order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The first view under v that shows the text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text view under root that shows the text, or null. */
    public static TextView textOf(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if (t.getText().toString().equals(text)) return t;
        }
        return null;
    }

    /**
     * Taps v as a person finds it: scrolled into view, shown, at least 16 px each way and inside
     * the 720x1280 window; a view the layout hides or squeezes fails the test.
     */
    public static void tapShown(View v) {
        shown(v).performClick();
    }

    /** v, once scrolled into view, after checking that the window shows it (see tapShown). */
    public static <T extends View> T shown(T v) {
        // a frame passes first, so a change made since the last one is laid out
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        if (!v.isShown() || v.getWidth() < 16 || v.getHeight() < 16 || xy[0] < 0 || xy[1] < 0
                || xy[0] + v.getWidth() > 720 || xy[1] + v.getHeight() > 1280) {
            throw new AssertionError("not shown in the window: " + v + " " + v.getWidth() + "x" + v.getHeight()
                    + " at " + xy[0] + "," + xy[1]);
        }
        return v;
    }

    /** The URL the player was last given: the stand-in player shows it on its render view. */
    public static String playing(View player) {
        List<TextView> texts = new ArrayList<>();
        collect(player, TextView.class, texts);
        String url = null;
        for (TextView t : texts) {
            if (t.getParent() instanceof TXCloudVideoView && t.getText().toString().startsWith("http")) {
                url = t.getText().toString();
            }
        }
        return url;
    }

    /** The activity's fragment of the class (the first one). */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Clicks v as a finger does, which it can only where the laid-out window shows it. */
    public static void tap(View v) {
        Rect shown = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("not shown in the window: " + v);
        }
        v.performClick();
    }

    /** A finger tapping the middle of v through its window: the touch reaches whatever handles it there. */
    public static void touch(View v) {
        int[] at = new int[2];
        shown(v).getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the main screen's bottom tab that shows the title. */
    public static void tapTab(Activity main, String title) {
        TabWidget bar = ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        for (int i = 0; i < bar.getTabCount(); i++) {
            if (withText(bar.getChildTabViewAt(i), title) != null) {
                tap(bar.getChildTabViewAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }
}
