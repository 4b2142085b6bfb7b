package com.video.lizhi.future.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.Host;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The paged list of the user's own comments (CommentActivity): scrolling to the end loads the next
 * page from the server through the app's load-more handler, and pulling down reloads page one
 * through its pull-to-refresh handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentListTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        UserManager.ins().logout(null);
    }

    @After
    public void tearDown() {
        UserManager.ins().logout(null);
        srv.stop();
    }

    /** Runs an API call of the app and waits for its answer; returns the answer's data. */
    private static JSONObject call(java.util.function.Consumer<JsonResponseHandler> request) throws InterruptedException {
        final JSONObject[] out = {null};
        final boolean[] done = {false};
        request.accept(new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int code, String msg, int id, boolean fromCache) {
                assertEquals(msg, 200, code);
                out[0] = result;
                done[0] = true;
                return false;
            }
        });
        for (int i = 0; i < 50 && !done[0]; i++) {
            Host.settle(0.1);
        }
        return out[0];
    }

    private static void comment(int n) throws InterruptedException {
        call(h -> API_User.ins().issueComment("test", "1001", "comment " + n, "", h));
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * Lets time pass frame by frame: the refresh header's scroller reposts itself without delay,
     * which Host.settle's idleFor would run forever at one instant.
     */
    private static void frames(double seconds) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < seconds * 100; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int k = 0; k < 50 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void scrollToEndLoadsNextPageAndPullReloadsFirst() throws Exception {
        String phone = "13900139000";
        call(h -> API_User.ins().sendCode("test", "", phone, 2, h));
        JSONObject login = call(h -> API_User.ins().login_note("test", phone, srv.lastSmsCode(phone), h));
        UserManager.ins().saveUserInfo(User.formatUser(login.toString()));
        for (int i = 1; i <= 12; i++) {
            comment(i);
        }

        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class).setup().visible().get();
        Host.onTop(screen);
        Host.settle(2);
        assertEquals("first page", 10, screen.dataList.size());
        assertEquals("comment 12", screen.dataList.get(0).getContent());

        screen.findViewById(com.video.lizhi.R.id.rv_community).scrollBy(0, 100000);
        Host.settle(2);
        assertEquals("the load-more handler appended page 2", 12, screen.dataList.size());
        assertEquals(2, screen.page);

        comment(13);
        screen.findViewById(com.video.lizhi.R.id.rv_community).scrollBy(0, -100000);
        Host.settle(0.5);
        drag(screen.refresh_layout, 10, 600);
        frames(4);
        assertEquals("the refresh handler reloaded page 1", 1, screen.page);
        assertEquals(10, screen.dataList.size());
        assertEquals("comment 13", screen.dataList.get(0).getContent());
    }
}
