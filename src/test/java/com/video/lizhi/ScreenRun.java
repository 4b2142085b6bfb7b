package com.video.lizhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, the way a person meets it: the content server stand-in,
 * the manifest's Application, then its launcher activity; then acts on the screen. Not a unit test (surefire's name patterns
 * skip it): run it through {@link Drive#main} or tools/drive.sh. Actions (system property
 * run.actions, comma separated): dump | click:ID | type:ID=TEXT | back | wait:SECONDS | shot:FILE.png
 * Activities the app starts itself are built and shown in turn; a finished one gives the screen
 * back to the one below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenRun {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        server.ContentServer.start();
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
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("dialog:");
                    dump(dialog.getWindow().getDecorView(), "  ");
                }
                dump(top().getWindow().getDecorView(), "");
            } else if (action.startsWith("click:")) {
                find(action.substring(6)).performClick();
            } else if (action.startsWith("type:")) {
                String[] kv = action.substring(5).split("=", 2);
                ((EditText) find(kv[0])).setText(kv[1]);
            } else if (action.equals("back")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
            } else if (action.startsWith("wait:")) {
                settle(Double.parseDouble(action.substring(5)));
            } else if (action.startsWith("shot:")) {
                shot(top().getWindow().getDecorView(), new File(action.substring(5)));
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
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(controller);
        Host.onTop(controller.get());
        controller.setup().visible();
    }

    /** Lets time pass while following the activities the app starts. */
    private void settle(double seconds) throws Exception {
        for (long i = 0; i < Math.max(1, Math.round(seconds * 10)); i++) {
            Host.settle(0.1);
            follow();
        }
    }

    /** Builds the activities the app started and drops the finished ones. */
    private void follow() throws ClassNotFoundException {
        while (!stack.isEmpty()) {
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                continue;
            }
            if (!top().isFinishing()) return;
            System.out.println("closes " + top().getClass().getName());
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                Host.onTop(top());
                stack.peek().restart().resume();
            }
        }
    }

    private View find(String idName) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (id != 0 && dialog != null && dialog.isShowing()) v = dialog.findViewById(id);
        if (id != 0 && v == null) v = activity.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName);
        return v;
    }

    private static void shot(View root, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
