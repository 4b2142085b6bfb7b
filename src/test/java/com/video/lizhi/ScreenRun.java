package com.video.lizhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric, the way a person meets it: the content server stand-in,
 * the manifest's Application, then its launcher activity; then acts on the screen. Not a unit test (surefire's name patterns
 * skip it): run it through {@link Drive#main} or tools/drive.sh. Actions (system property
 * run.actions, comma separated; README.md, "Run the app"): dump | click:ID | type:ID=TEXT | ime:ID |
 * tap:TEXT | item:ID:N | swipe:ID | pull:ID | code:ID=PHONE | back | key:NAME | wait:SECONDS | away:SECONDS | shot:FILE.png
 * Activities the app starts itself are built and shown in turn over the one below, which pauses
 * and stops; a finished one gives the screen back to the one below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenRun {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toasts;
    private server.ContentServer contentServer;

    @Test
    public void run() throws Exception {
        contentServer = server.ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        String name = System.getProperty("run.activity", "");
        Intent start;
        if (name.isEmpty()) {
            start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (start == null) {
                throw new IllegalStateException("no launcher activity in the build yet:"
                        + " SplashActivity is still on pom.xml's exclude list (README.md)");
            }
        } else {
            start = new Intent().setComponent(new ComponentName(app, name));
        }
        open(start);
        settle(2);
        for (String action : System.getProperty("run.actions", "dump").split(",")) {
            action = action.trim();
            System.out.println("> " + action + "   [" + top().getClass().getSimpleName() + "]");
            if (action.equals("dump")) {
                for (View w : windows()) {
                    boolean screen = w == top().getWindow().getDecorView();
                    if (!screen) System.out.println("window (dialog or popup):");
                    dump(w, screen ? "" : "  ");
                }
            } else if (action.startsWith("click:")) {
                find(action.substring(6)).performClick();
            } else if (action.startsWith("type:")) {
                String[] kv = action.substring(5).split("=", 2);
                ((EditText) find(kv[0])).setText(kv[1]);
            } else if (action.startsWith("code:")) {
                String[] kv = action.substring(5).split("=", 2);
                ((EditText) find(kv[0])).setText(contentServer.lastSmsCode(kv[1]));
            } else if (action.startsWith("ime:")) {
                TextView field = (TextView) find(action.substring(4));
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            } else if (action.startsWith("swipe:")) {
                swipe(find(action.substring(6)));
            } else if (action.startsWith("pull:")) {
                Host.drag(find(action.substring(5)), 10, 600);
                Host.frames(4);
            } else if (action.startsWith("tap:")) {
                touch(byText(action.substring(4)));
            } else if (action.startsWith("item:")) {
                String[] list = action.substring(5).split(":");
                tapRow(find(list[0]), Integer.parseInt(list[1]));
            } else if (action.equals("back") || action.startsWith("key:")) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + (action.equals("back") ? "BACK" : action.substring(4)));
                List<View> windows = windows();
                View w = windows.get(windows.size() - 1);
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            } else if (action.startsWith("wait:")) {
                settle(Double.parseDouble(action.substring(5)));
            } else if (action.startsWith("away:")) {
                Host.leaveFor(stack.peek(), Double.parseDouble(action.substring(5)));
            } else if (action.startsWith("shot:")) {
                shot(windows(), new File(action.substring(5)));
            } else {
                throw new IllegalArgumentException("unknown action " + action);
            }
            settle(0.5);
            if (stack.isEmpty()) {
                System.out.println("the app has closed");
                return;
            }
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName(), true,
                getClass().getClassLoader()).asSubclass(Activity.class);
        System.out.println("opens " + cls.getName());
        ActivityController<? extends Activity> below = stack.peek();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(controller);
        Host.onTop(controller.get());
        if (below != null) below.pause();
        controller.setup().visible();
        if (below != null) below.stop();
    }

    /** Lets time pass while following the activities the app starts; prints each new toast. */
    private void settle(double seconds) throws Exception {
        for (long i = 0; i < Math.max(1, Math.round(seconds * 10)); i++) {
            Host.settle(0.1);
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            follow();
        }
    }

    /**
     * Builds the activities the app started, answers a permission prompt as a person who allows
     * it, and drops the finished activities; the one below a finished one is fully resumed.
     */
    private void follow() throws ClassNotFoundException {
        while (!stack.isEmpty()) {
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                continue;
            }
            ShadowActivity.PermissionsRequest ask = shadowOf(top()).getLastRequestedPermission();
            if (next != null && ask != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                System.out.println("allows " + String.join(", ", ask.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
                int[] granted = new int[ask.requestedPermissions.length];
                top().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
                continue;
            }
            ActivityController<? extends Activity> done = stack.stream()
                    .filter(c -> c.get().isFinishing()).findFirst().orElse(null);
            if (done == null) return;
            System.out.println("closes " + done.get().getClass().getName());
            boolean wasTop = done == stack.peek();
            stack.remove(done);
            done.close();
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                Host.onTop(top());
                stack.peek().restart().resume().postResume();
            }
        }
    }

    /** The top activity's window and, above it, the dialogs and popup windows it shows. */
    private List<View> windows() {
        List<View> list = new ArrayList<>();
        list.add(top().getWindow().getDecorView());
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context c = w.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == top() && w.isShown() && !list.contains(w)) list.add(w);
        }
        return list;
    }

    /** The view with that id, on screen if one is. */
    private View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        Predicate<View> match = v -> id != 0 && v.getId() == id;
        View v = first(match.and(ScreenRun::onScreen));
        if (v == null) v = first(match);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName);
        return v;
    }

    /** The view on screen with that text. */
    private View byText(String text) {
        View v = first(t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()) && onScreen(t));
        if (v == null) throw new IllegalArgumentException("no view on screen shows " + text);
        return v;
    }

    private static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new Rect());
    }

    /** The first shown view that matches, in the topmost window that has one. */
    private View first(Predicate<View> p) {
        List<View> windows = windows();
        View v = null;
        for (int i = windows.size() - 1; v == null && i >= 0; i--) v = first(windows.get(i), p);
        return v;
    }

    private static View first(View v, Predicate<View> p) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The next page of a pager, or a list or scroll view scrolled on by its own length; over a view
     * that does not scroll, the one holding it that does.
     */
    private static void swipe(View v) {
        while (!(v instanceof ViewPager) && !v.canScrollHorizontally(1) && !v.canScrollHorizontally(-1)
                && !v.canScrollVertically(1) && !v.canScrollVertically(-1) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + 1, false);
        } else if (v.canScrollHorizontally(1)) {
            ((RecyclerView) v).smoothScrollBy(v.getWidth(), 0);
        } else if (v instanceof RecyclerView) {
            ((RecyclerView) v).smoothScrollBy(0, v.getHeight());
        } else {
            v.scrollBy(0, v.getHeight()); // a ScrollView or NestedScrollView stops at its content's end
        }
    }

    /** A finger tapping the middle of row n of a list, once the list has scrolled it into view. */
    private void tapRow(View list, int n) throws Exception {
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(n);
        else ((AbsListView) list).setSelection(n);
        settle(0.3);
        touch(list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(n)
                : ((AbsListView) list).getChildAt(n - ((AbsListView) list).getFirstVisiblePosition()));
    }

    /**
     * A finger tapping the middle of the view: as on a touch screen, the topmost window (a dialog or
     * popup if one shows) takes the touch, and one touched outside itself may close.
     */
    private void touch(View row) {
        List<View> windows = windows();
                View w = windows.get(windows.size() - 1);
        int[] at = new int[2];
        int[] win = new int[2];
        row.getLocationOnScreen(at);
        w.getLocationOnScreen(win);
        float x = at[0] - win[0] + row.getWidth() / 2f;
        float y = at[1] - win[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The screen with its dialogs and popup windows drawn over it where they stand. */
    private static void shot(List<View> windows, File out) throws Exception {
        View root = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows) {
            int[] xy = new int[2];
            w.getLocationOnScreen(xy);
            canvas.save();
            canvas.translate(xy[0], xy[1]);
            w.draw(canvas);
            canvas.restore();
        }
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  wrote " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        line.append(" @").append(xy[0]).append(',').append(xy[1])
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
