/*
 * Runs the login screen under Robolectric against a content server started for each test, with
 * UserManager logged out and the tap guard reset in setUp. smsLogin types the phone, asks for a
 * code, ticks the checkbox, taps login and then polls until UserManager reports a login. userInfo
 * calls get_user_info directly and waits for its handler, so a test can check whether later
 * requests carry the saved login. One test checks that the login event reaches a second open login
 * screen but not a destroyed one, another sets a password through the API and tries a wrong and
 * then a right one, and the last opens the find-password screen and asks for a code.
 */
package com.video.lizhi.future.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;

import android.content.Intent;
import android.widget.EditText;

import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Login through the login screen against the content-server stand-in: the login event one screen
 * sends reaches the other screens' listeners (and not a removed one), the login handler's 200 and
 * error branches, and the login state HttpUtils then adds to requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    private static final String PHONE = "13800138000";
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        UserManager.ins().logout(null);
        // the tap guard's last time is kept across tests, while the clock starts again in each
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        UserManager.ins().logout(null);
        srv.stop();
    }

    /**
     * Builds, sets up and shows a login screen, then gives it Host.settle(0.6) before the test
     * starts typing.
     */
    private static LoginActivity open() throws InterruptedException {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        Host.onTop(a);
        Host.settle(0.6);
        return a;
    }

    /**
     * Every tap is followed by Host.settle(0.6), so each step has the same settle time before the
     * next one.
     */
    private static void click(android.app.Activity a, int id) throws InterruptedException {
        tapShown(a.findViewById(id));
        Host.settle(0.6);
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) shown(a.findViewById(id))).setText(text);
    }

    /** An SMS-code login on the login screen, as a user makes it. */
    private LoginActivity smsLogin() throws InterruptedException {
        LoginActivity login = open();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_yanzheng);
        // The code is read from the server after a further settle; if no code was sent, the
        // assertion message names that step.
        Host.settle(1.5);
        String code = srv.lastSmsCode(PHONE);
        assertTrue("an SMS code was sent", code != null);
        type(login, R.id.et_verification, code);
        click(login, R.id.checkbox);
        click(login, R.id.bt_login);
        // Polls up to 30 times with Host.settle(0.1) and stops as soon as a login is saved;
        // callers then assert the outcome themselves.
        for (int i = 0; i < 30 && !UserManager.ins().isLogin(); i++) {
            Host.settle(0.1);
        }
        return login;
    }

    /** Calls get_user_info, which the server answers only for a signed-in request. */
    private static int[] userInfo(String[] uid) throws InterruptedException {
        // -99 marks that no answer has come yet; it differs from the codes asserted here (200 and
        // 1601), and the loop below waits until the handler overwrites it or 50 rounds pass.
        int[] code = {-99};
        API_User.ins().getUserInfo("test", new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int c, String msg, int id, boolean fromCache) {
                code[0] = c;
                // uid is written only when the answer holds a userinfo object, so a refused call
                // leaves the earlier value in place.
                if (result != null && result.optJSONObject("userinfo") != null) {
                    uid[0] = result.optJSONObject("userinfo").optString("uid");
                }
                return false;
            }
        });
        for (int i = 0; i < 50 && code[0] == -99; i++) {
            Host.settle(0.1);
        }
        return code;
    }

    @Test
    public void smsLoginReachesListeningScreensAndSignsLaterRequests() throws Exception {
        LoginActivity listening = open();
        // This screen is created and destroyed before the login, so the listener it registered is
        // removed; it must still not be finishing afterwards.
        ActivityController<LoginActivity> closed = Robolectric.buildActivity(LoginActivity.class).setup();
        closed.pause().stop().destroy();

        LoginActivity login = smsLogin();

        assertTrue("login saved in UserManager", UserManager.ins().isLogin());
        assertTrue(login.isFinishing());
        // The first screen, which was left open, finishing shows that it received the login event.
        assertTrue("event 4097 reached the other login screen's listener", listening.isFinishing());
        assertFalse("a destroyed screen's removed listener gets no event", closed.get().isFinishing());

        String[] uid = {null};
        assertEquals("token and uid from UserManager are accepted", 200, userInfo(uid)[0]);
        // The uid the server answers with must be the one UserManager holds.
        assertEquals(UserManager.ins().getUid(), uid[0]);

        UserManager.ins().logout(null);
        // After logout the same call is expected to return 1601 instead of 200.
        assertEquals("without a saved login the request carries no token", 1601, userInfo(uid)[0]);
    }

    @Test
    public void passwordLoginErrorStaysAndSuccessSavesTheUser() throws Exception {
        // an account with a password: SMS login, then a password set with a new code
        smsLogin();
        int[] done = {-99};
        JsonResponseHandler step = new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int c, String msg, int id, boolean fromCache) {
                done[0] = c;
                return false;
            }
        };
        // A new code is requested and then used by modifyPwd to set secret123; both calls share
        // one handler, so done holds the last answer, and 200 there means the password was set.
        API_User.ins().sendCode("test", "", PHONE, 7, step);
        Host.settle(1.5);
        API_User.ins().modifyPwd("test", PHONE, srv.lastSmsCode(PHONE), "secret123", step);
        Host.settle(1.5);
        assertEquals(200, done[0]);
        UserManager.ins().logout(null);

        LoginActivity login = open();
        click(login, R.id.tv_pasword_login);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.checkbox);
        type(login, R.id.et_verification, "wrong123");
        click(login, R.id.bt_login);
        Host.settle(1.5);
        // A wrong password must show the server's message and leave the user logged out and the
        // screen open; the right password then saves the user with the same phone.
        assertEquals("the server's error message is shown", "手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.ins().isLogin());
        assertFalse(login.isFinishing());

        type(login, R.id.et_verification, "secret123");
        click(login, R.id.bt_login);
        Host.settle(1.5);
        assertTrue("code 200 saves the user", UserManager.ins().isLogin());
        assertEquals(PHONE, UserManager.ins().getMobile());
        assertTrue(login.isFinishing());
    }

    @Test
    public void findPasswordSendsACodeToThePhone() throws Exception {
        LoginActivity login = open();
        click(login, R.id.tv_pasword_login);
        click(login, R.id.tv_yanzheng); // 找回密码
        // In password mode the tv_yanzheng tap starts RegisterActivity, which is built from the
        // intent that Host.nextStarted returns.
        Intent next = Host.nextStarted(login, 1);
        RegisterActivity find = Robolectric.buildActivity(RegisterActivity.class, next).setup().visible().get();
        Host.settle(0.6);
        type(find, R.id.et_phone, PHONE);
        click(find, R.id.sendcode);
        Host.settle(1.5);
        assertTrue("the server sent a code", srv.lastSmsCode(PHONE) != null);
        assertEquals("发送成功请注意查收", ShadowToast.getTextOfLatestToast());
        // Sending the code must leave the find-password screen open.
        assertFalse(find.isFinishing());
    }
}
