/*
 * Runs account screens under Robolectric against a content server started for each test: SMS and
 * password login, the user centre, the nickname, city, avatar and password edits, log out, the
 * settings and about pages, cache clearing and the 联系客服 form. setUp logs out and resets static
 * state that would otherwise carry over between tests, namely the tap guard's last time and the
 * SMS countdown handler. tearDown logs out again before stopping the server, so the login held by
 * UserManager's singleton never reaches the next test. Most tests begin with login(true), which
 * drives the real login screen and reads the issued code back from the server, and then build the
 * screen under test with open.
 */
package com.video.lizhi.future.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.Views;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.information.SettingActivity;
import com.video.lizhi.rest.Acticity.UserServicerActivity;
import com.video.lizhi.usercenter.activity.AboutActivity;
import com.video.lizhi.usercenter.activity.UserModifyAddressActivity;
import com.video.lizhi.usercenter.activity.UserModifyNickActivity;
import com.video.lizhi.usercenter.activity.UserSettingActivity;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.views.SelectPicPop;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login by phone and SMS code, the nickname and password edits, log out, clearing the cache and the
 * 联系客服 form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * One number serves every login and code request, so srv.lastSmsCode can find the code the app
     * asked for.
     */
    private static final String PHONE = "13800138000";
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        // Clears any login left in UserManager's singleton, so every test starts logged out.
        UserManager.ins().logout(null);
        resetTapGuard();
        // the SMS countdown is kept in statics; an earlier test's run lost its looper and stays frozen
        new com.nextjoy.library.base.BaseActivity().removeHandler();
    }

    /** The tap guard's last time is static: a new test's clock starts again below it. */
    static void resetTapGuard() throws Exception {
        // lastClickTime is static, so setLong takes null as its target; 0 puts it below any time
        // the test clock can show.
        java.lang.reflect.Field last = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        UserManager.ins().logout(null);
        srv.stop();
    }

    /**
     * Host.onTop gets the activity before setup runs its lifecycle; the activity is returned after
     * setup, visible and one settle.
     */
    private static <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(cls);
        Host.onTop(c.get());
        c.setup().visible();
        Host.settle(1);
        return c.get();
    }

    /** Fills the phone, asks for a code and logs in with the code issued, or with another one. */
    private LoginActivity login(boolean issuedCode) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        shown(login.et_phone).setText(PHONE);
        // The toast check confirms the code request succeeded before the issued code is read back
        // from the server.
        tapShown(login.tv_yanzheng);
        Host.settle(2);
        assertEquals("发送成功请注意查收", ShadowToast.getTextOfLatestToast());
        String issued = srv.lastSmsCode(PHONE);
        assertNotNull(issued);
        tapShown(login.findViewById(R.id.checkbox));
        // Adds one and wraps to six digits, so the result never equals a six-digit issued code:
        // 123456 becomes 123457 and 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(issued) + 1) % 1000000);
        shown(login.et_verification).setText(issuedCode ? issued : wrong);
        Host.settle(1); // past the double-tap guard
        tapShown(login.bt_login);
        Host.settle(2);
        return login;
    }

    /**
     * Builds a fresh MainActivity with applock 0, switches to the user centre tab, and checks that
     * the logged-in panel shows and the logged-out one is gone, so any caller fails early if the
     * login did not hold.
     */
    private static TextView userCentreName() throws InterruptedException {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("applock", 0);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, start);
        Host.onTop(c.get());
        c.setup().visible();
        Host.settle(2);
        MainActivity main = c.get();
        TabHost tabs = main.findViewById(R.id.tabhost);
        tabs.setCurrentTab(3); // with applock 0 the fourth tab is the user centre
        Host.settle(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.usercenter_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.usercenter_info_no_login).getVisibility());
        return main.findViewById(R.id.user_name);
    }

    @Test
    public void wrongCodeIsRefusedWithServerMessage() throws Exception {
        // The wrong code goes to the server, and the expected toast is the server's answer; the
        // screen stays open and no login is saved.
        LoginActivity login = login(false);
        assertFalse(login.isFinishing());
        assertFalse(UserManager.ins().isLogin());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tapShown(login.findViewById(R.id.checkbox));
        shown(login.et_verification).setText("123456");
        Host.settle(1);
        tapShown(login.bt_login);
        Host.settle(1);
        // The phone check runs before any request: the message shows and the latest dialog is
        // either absent or not showing.
        assertEquals("请输入完整的手机号", ShadowToast.getTextOfLatestToast());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
        tapShown(login.tv_yanzheng);
        Host.settle(1);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No code was recorded for an empty number, so the code request was refused before it
        // reached the server.
        assertNull(srv.lastSmsCode(""));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.ins().isLogin());
    }

    @Test
    public void userCentreShowsTheInviteCodeAndGoldWhenTasksAreOn() throws Exception {
        login(true);
        // the mode the splash screen's config answer leaves (the user centre reads it)
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        // commit writes the stored applock so that the user centre built next reads 0.
        PreferenceHelper.ins().commit();
        View centre = userCentreName().getRootView();
        // With applock 0 and a login, both panels are expected to be visible, and the invite line
        // must be 我的邀请码: followed by the saved user's code.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_fz).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_gold_root).getVisibility());
        assertEquals("我的邀请码:" + UserManager.ins().getLoginUser().getCode(),
                ((TextView) centre.findViewById(R.id.tv_yqm)).getText().toString());
    }

    @Test
    public void nicknameEditReachesServerAndSurvivesRestart() throws Exception {
        login(true);
        UserModifyNickActivity edit = open(UserModifyNickActivity.class);
        ((TextView) shown(edit.findViewById(R.id.modify_edit))).setText("新的昵称");
        tapShown(edit.findViewById(R.id.modify_over));
        Host.settle(3);
        // Saving must close the edit screen before the saved nickname is checked in the user
        // centre and after a fresh login.
        assertTrue(edit.isFinishing());
        // a restart reads the login back from the preferences
        UserManager.ins().loadUserInfo(null);
        assertEquals("新的昵称", userCentreName().getText().toString());
        // the server kept it: a fresh login of the same phone gets it back
        UserManager.ins().logout(null);
        login(true);
        assertEquals("新的昵称", UserManager.ins().getNickname());
    }

    @Test
    public void avatarRowOffersTheWaysToPickAPicture() throws Exception {
        login(true);
        // Granted before the profile opens, so the avatar tap runs with camera and storage access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        UserSettingActivity profile = open(UserSettingActivity.class);
        tapShown(profile.findViewById(R.id.user_setting_icon));
        Host.settle(1);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // instanceof is false for null, so a missing popup fails here just as a popup of another
        // type does.
        assertTrue(pop instanceof SelectPicPop && pop.isShowing());
    }

    @Test
    public void aCityPickedFromItsProvinceIsKept() throws Exception {
        login(true);
        UserModifyAddressActivity address = open(UserModifyAddressActivity.class);
        Host.settle(2);
        ExpandableListView provinces = address.findViewById(R.id.rv_community);
        // Touching the province label lists its cities; touching 深圳 then saves the city, which the
        // toast, UserManager's city and the closing screen each confirm.
        Views.touch(Views.withText(provinces, "广东"));
        Host.settle(1);
        Views.touch(Views.withText(provinces, "深圳"));
        Host.settle(2);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("深圳", UserManager.ins().getCity());
        assertTrue(address.isFinishing());
    }

    @Test
    public void secondCodeWhileChangingThePasswordKeepsTheUserAndTheNewPasswordWorks() throws Exception {
        login(true);
        String nick = UserManager.ins().getNickname();
        UserSettingActivity profile = open(UserSettingActivity.class);
        tapShown(profile.findViewById(R.id.user_setting_pwd));
        // The dialog button sends the first code and starts RegisterActivity, which is built from
        // the intent that Host.nextStarted returns.
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)); // 发送验证码
        Host.settle(2);
        RegisterActivity change = Robolectric.buildActivity(RegisterActivity.class, Host.nextStarted(profile, 2))
                .setup().visible().get();
        // the first code's countdown runs out, and the user asks for a second code
        for (int i = 0; i < 61; i++) {
            // Moves the main looper on by 61 seconds in one-second steps; the send button is then
            // expected to read 获取验证码 again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TextView send = change.findViewById(R.id.sendcode);
        assertEquals("获取验证码", send.getText().toString());
        tapShown(send);
        Host.settle(2);
        assertEquals("发送成功请注意查收", ShadowToast.getTextOfLatestToast());
        // Asking for a second code must not close the screen, log the user out or change the
        // nickname.
        assertFalse(change.isFinishing());
        assertTrue(UserManager.ins().isLogin());
        assertEquals(nick, UserManager.ins().getNickname());

        ((TextView) shown(change.findViewById(R.id.phone_code))).setText(srv.lastSmsCode(PHONE));
        ((TextView) shown(change.findViewById(R.id.phone_pwd))).setText("newpass1");
        // Uses the newest code from the server with newpass1; the password login further down
        // shows that the change took effect.
        tapShown(change.findViewById(R.id.btn_register));
        Host.settle(2);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        UserManager.ins().logout(null);

        LoginActivity login = open(LoginActivity.class);
        // tv_pasword_login switches the screen to password login, where et_verification takes the
        // password instead of a code.
        tapShown(login.findViewById(R.id.tv_pasword_login));
        shown(login.et_phone).setText(PHONE);
        shown(login.et_verification).setText("newpass1");
        tapShown(login.findViewById(R.id.checkbox));
        Host.settle(1);
        tapShown(login.bt_login);
        Host.settle(2);
        assertTrue(UserManager.ins().isLogin());
        assertEquals(nick, UserManager.ins().getNickname());
    }

    @Test
    public void logoutClearsTheLogin() throws Exception {
        login(true);
        assertTrue(UserManager.ins().isLogin());
        SettingActivity setting = open(SettingActivity.class);
        tapShown(setting.findViewById(R.id.return_login));
        Host.settle(2);
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.ins().isLogin());
        // Reloading the login from the preferences must not restore it, so logout also cleared the
        // saved copy.
        UserManager.ins().loadUserInfo(null);
        assertFalse(UserManager.ins().isLogin());
    }

    @Test
    public void settingsAndAboutShowTheManifestsVersion() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        // startsWith accepts any further part after 1.6.0., while the about page must show exactly
        // 版本 1.6.0.
        assertTrue(((TextView) shown(setting.findViewById(R.id.version_tx))).getText().toString().startsWith("1.6.0."));
        tapShown(setting.findViewById(R.id.user_about));
        Intent about = Host.nextStarted(setting, 2);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().visible().get();
        assertEquals("版本 1.6.0", ((TextView) shown(page.findViewById(R.id.tv_version))).getText().toString());
    }

    @Test
    public void clearCacheEmptiesWhatItMeasured() throws Exception {
        // 1 MiB goes in a subfolder and 512 KiB at the top: 1,048,576 + 524,288 = 1,572,864 bytes,
        // which is 1.5 times 1,048,576 and is expected to show as 1.50M.
        File dir = RuntimeEnvironment.getApplication().getExternalCacheDir();
        File sub = new File(dir, "images");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sub, "a.bin"))) {
            out.write(new byte[1024 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "b.bin"))) {
            out.write(new byte[512 * 1024]);
        }
        SettingActivity setting = open(SettingActivity.class);
        TextView size = shown(setting.findViewById(R.id.tv_cache));
        assertEquals("1.50M", size.getText().toString());
        tapShown(setting.findViewById(R.id.rl_eliminate_cache));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming with tv_queding must empty the directory, subfolder included, and set the
        // label to 0 kb.
        tapShown(confirm.findViewById(R.id.tv_queding));
        Host.settle(1);
        assertEquals("0 kb", size.getText().toString());
        assertEquals(0, dir.listFiles().length);
    }

    /** A logged-in user's 联系客服 form shows its title, words, hints and count, and takes a message. */
    @Test
    public void serviceFormTakesAMessage() throws Exception {
        login(true);
        SettingActivity setting = open(SettingActivity.class);
        tapShown(setting.findViewById(R.id.setting_service));
        // The intent the tap recorded is read from the activity's shadow and built into the form
        // here.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(UserServicerActivity.class.getName(), next.getComponent().getClassName());
        UserServicerActivity form = Robolectric.buildActivity(UserServicerActivity.class, next).setup().visible().get();
        View root = form.getWindow().getDecorView();
        shown(com.video.lizhi.Views.textOf(root, "联系客服"));
        shown(com.video.lizhi.Views.textOf(root, "返回"));
        TextView content = shown(form.findViewById(R.id.user_content));
        assertTrue(content.getHint().length() > 0);
        assertTrue(shown((TextView) form.findViewById(R.id.user_contract)).getHint().length() > 0);
        TextView count = shown(form.findViewById(R.id.tv_number));
        // The counter shows the characters typed out of 300: empty gives 0/300, and the four
        // characters of 画面卡顿 give 4/300.
        assertEquals("0/300", count.getText().toString());

        TextView submit = shown(form.findViewById(R.id.user_commit));
        assertEquals("提交", submit.getText().toString());
        tapShown(submit);
        // Submitting with no content gives this toast; once content is typed, submitting shows the
        // thanks toast and closes the form.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        content.setText("画面卡顿");
        assertEquals("4/300", count.getText().toString());
        tapShown(submit);
        assertEquals("感谢您的反馈，我们会及时处理。", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
