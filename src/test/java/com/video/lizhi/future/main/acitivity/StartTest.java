/*
 * Drives the app's first screens in Robolectric against a local content server that each test
 * starts fresh and stops afterwards, with Host resetting the install state first. Tests either
 * build the splash from the package's launch intent and follow the intent it starts, or build
 * MainActivity directly with an applock extra. They then settle the main looper before asserting
 * on dialogs, tab titles, the current fragment and the next started activity. Server settings
 * (setAppLock, offerUpdate, and the server.latest property read when the server starts) decide
 * which tabs and which update prompt appear. AppUtils.lastIndex is static and shared across tests,
 * so tearDown puts it back to -1.
 */
package com.video.lizhi.future.main.acitivity;

import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;
import static com.video.lizhi.Views.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.nextjoy.library.dialog.UpdataDialog;
import com.video.lizhi.AppUtils;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.widget.MyFragmentTabHost;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.Arrays;
import java.util.List;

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

/**
 * The start as a user meets it: the privacy dialog of the splash, the main screen's tabs in both
 * modes the config can ask for, the forced update prompt, the exit question on back, and the
 * splash coming back after a long time away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Reassigned in the newer-version test, which restarts the server, so tearDown always stops
     * whichever instance is current.
     */
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and Host's fresh-install state before any activity is
        // built, so no consent or mode carries over.
        srv = server.ContentServer.start();
        Host.freshInstall();
    }

    @After
    public void tearDown() {
        // The background test sets this static to 1; restoring -1 keeps that one-second limit from
        // reaching later tests in the same JVM.
        AppUtils.lastIndex = -1;
        srv.stop();
    }

    @Test
    public void firstStartAsksPrivacyThenAgreeOpensFourTabs() throws Exception {
        // Mode 0 is the one whose bar holds 影院 and 刷一刷, as asserted below; the review-mode test
        // passes 1 instead.
        srv.setAppLock(0);
        SplashActivity splash = startSplash();
        // The privacy notice is expected to be the latest dialog once the splash has settled for
        // half a second.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue("privacy dialog on first start", privacy != null && privacy.isShowing());

        tapShown(privacy.findViewById(R.id.tv_queding));
        assertFalse(privacy.isShowing());
        // The default of true means this passes only if agreeing actually wrote false; mainIntent
        // and the second-start test preset the same false to skip the notice.
        assertFalse(PreferenceHelper.ins().getBooleanShareData("user_privacy", true));

        // The splash goes on only after its config answer, so this waits for the next intent
        // instead of reading it at once.
        Intent next = Host.nextStarted(splash, 20);
        assertNotNull("agree goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = startMain(next);
        // Checks order and count, and that the review-mode tab 本地视频 is absent in mode 0.
        assertTabs(main, Arrays.asList("影院", "刷一刷", "发现", "我的"), "本地视频");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabhost).getVisibility());
        // In mode 0 the first tab, 影院, holds VideoTabFragment.
        assertEquals("VideoTabFragment", currentFragment(main).getClass().getSimpleName());
        // the server's skin, fetched by the splash, dresses the bottom bar
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_main_bottom).getVisibility());
        // its words are its items: 我的 opens 我的, and 活动, which selects no tab, leaves it there
        TabHost tabs = main.findViewById(R.id.tabhost);
        // tv_main_05 is the skin's 我的 item and moves the tab; tv_main_03, tapped next, selects no
        // tab, so the tag must still read 我的 after it.
        touch(main.findViewById(R.id.tv_main_05));
        Host.settle(1);
        assertEquals("我的", tabs.getCurrentTabTag());
        touch(main.findViewById(R.id.tv_main_03));
        Host.settle(1);
        assertEquals("我的", tabs.getCurrentTabTag());
        // and the splash's channel report reached the server
        assertTrue(srv.appReports().toString(), srv.appReports().toString().contains("user/update_chid"));
    }

    @Test
    public void refusingTwiceClosesTheApp() throws Exception {
        // No setAppLock call, so whatever mode the server defaults to applies; this test ends at
        // the splash and never reaches the tabs.
        SplashActivity splash = startSplash();
        Dialog privacy = ShadowDialog.getLatestDialog();

        // the first refusal only turns the notice into the second question
        tapShown(privacy.findViewById(R.id.tv_cancel));
        assertTrue(privacy.isShowing());
        assertFalse(splash.isFinishing());

        // The second question's own cancel is a separate view, tv_cancel2, and it both dismisses
        // the dialog and finishes the splash.
        tapShown(privacy.findViewById(R.id.tv_cancel2));
        assertFalse(privacy.isShowing());
        assertTrue("cancel closes the app", splash.isFinishing());
        // A null next intent shows the splash closed without opening MainActivity.
        assertNull(Host.nextStarted(splash, 3));
        // Still reading as the default true shows a refusal stores no consent.
        assertTrue(PreferenceHelper.ins().getBooleanShareData("user_privacy", true));
    }

    @Test
    public void secondStartSkipsPrivacyAndReviewModeHasThreeTabs() throws Exception {
        // Consent is stored and committed before the splash is built, which is what makes this a
        // second start.
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().commit();
        // Mode 1 is review mode: the splash forwards it as the applock extra, and the main screen
        // drops 影院 and 刷一刷.
        srv.setAppLock(1);
        SplashActivity splash = startSplash();
        assertNull("no privacy dialog on a second start", ShadowDialog.getLatestDialog());

        Intent next = Host.nextStarted(splash, 20);
        assertNotNull(next);
        assertEquals(1, next.getIntExtra("applock", 0));

        MainActivity main = startMain(next);
        assertTabs(main, Arrays.asList("本地视频", "发现", "我的"), "影院", "刷一刷");
        // In review mode the first tab, 本地视频, holds LocalVideoFragment.
        assertEquals("LocalVideoFragment", currentFragment(main).getClass().getSimpleName());
    }

    @Test
    public void forcedUpdateBlocksAndItsCancelFinishes() throws Exception {
        // A version above the app's, 1 for forced and empty notes; the long-notes test passes 0,
        // and its prompt then offers 以后再说.
        srv.offerUpdate("99999", 1, "");
        MainActivity main = startMain(mainIntent());
        // The update check answers after the main screen is up, so the prompt is polled for
        // instead of read at once.
        UpdataDialog update = shownUpdateDialog(10);
        assertNotNull("the update prompt", update);

        // Back is sent to the dialog itself, so this checks the dialog's own back handling rather
        // than the activity's.
        update.onBackPressed();
        assertTrue("back does not close a forced update", update.isShowing());
        assertFalse(main.isFinishing());

        // Found by label, because a forced prompt's cancel reads 退出应用 where a normal one reads
        // 以后再说.
        View cancel = viewWithText(update.getWindow().getDecorView(), "退出应用");
        assertNotNull("a forced update offers leaving the app", cancel);
        tapShown(cancel);
        assertFalse(update.isShowing());
        assertTrue("cancelling a forced update finishes", main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedOnStartAndItsCancelGoesOn() throws Exception {
        // the server's latest version, above the app's, as tools/drive.sh passes LATEST
        srv.stop();
        // The property is read when the server starts, so the server is restarted with it set, and
        // the finally clears it so later servers start without it.
        System.setProperty("server.latest", "99999");
        try {
            srv = server.ContentServer.start();
        } finally {
            System.clearProperty("server.latest");
        }
        // mainIntent bypasses the splash, so the prompt here comes from the main screen's own
        // version check.
        MainActivity main = startMain(mainIntent());
        UpdataDialog update = shownUpdateDialog(10);
        assertNotNull("the update prompt", update);
        View cancel = viewWithText(update.getWindow().getDecorView(), "以后再说");
        assertNotNull("an update that is not forced can be put off", cancel);
        cancel.performClick();
        assertFalse(update.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void releaseNotesLongerThanTheScreenLeaveBothButtonsInTheWindow() throws Exception {
        // Eighty copies of one line joined by newlines make notes far taller than the 640dp screen
        // in @Config, with forced 0 so both buttons exist.
        srv.offerUpdate("99999", 0, String.join("\n", java.util.Collections.nCopies(80, "修复了一些问题")));
        MainActivity main = startMain(mainIntent());
        UpdataDialog update = shownUpdateDialog(10);
        assertNotNull("the update prompt", update);
        // 立即更新 is only required to be shown and 以后再说 is tapped, so both buttons have to stay
        // reachable under the long notes.
        shown(viewWithText(update.getWindow().getDecorView(), "立即更新"));
        tapShown(viewWithText(update.getWindow().getDecorView(), "以后再说"));
        assertFalse(update.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnMainScreenAsksBeforeExiting() throws Exception {
        MainActivity main = startMain(mainIntent());
        // Down and up are dispatched as a pair, like a real key press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Settling lets the exit question be added before the fragment manager is searched.
        Host.settle(0.3);
        assertFalse("back alone does not leave", main.isFinishing());

        // The exit question is a DialogFragment added under the tag exit, so it is found through
        // the fragment manager rather than ShadowDialog.
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit");
        assertNotNull("back asks before exiting", exit);
        AlertDialog question = (AlertDialog) exit.getDialog();
        assertTrue(question.isShowing());

        // The negative button is the cancel: it must dismiss the question and leave the activity
        // running.
        tapShown(question.getButton(DialogInterface.BUTTON_NEGATIVE));
        Host.settle(0.3);
        assertFalse(question.isShowing());
        assertFalse("cancel keeps the app", main.isFinishing());
    }

    @Test
    public void longTimeInBackgroundBringsTheSplashBack() throws Exception {
        Intent intent = mainIntent();
        // Built by hand instead of through startMain, because leaveFor needs the controller to
        // move the activity to the background and back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        Host.onTop(controller.get());
        controller.setup();
        Host.settle(1);
        // the time away allowed, in seconds, as the settings answer sets it (the stand-in's 0
        // means 15): 1 s keeps the test short
        AppUtils.lastIndex = 1;

        // a short time away: the screen comes back as it was
        Host.leaveFor(controller, 0.3);
        // After 0.3 s away, under the one-second limit, nothing has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // longer than the app allows: the splash comes back for its ad, marked as a return
        Host.leaveFor(controller, 1.3);
        // Read from the application's shadow, the same queue that was empty after the short
        // absence.
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("splash after a long time away", splash);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("isback", false));
    }

    // ------------------------------------------------------------------ helpers

    private static SplashActivity startSplash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent starts the splash as the launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launch);
        // onTop gets the activity before setup, the same order startMain and the background test
        // use.
        Host.onTop(c.get());
        c.setup();
        Host.settle(0.5);
        return c.get();
    }

    /** The main screen as the splash opens it after the config answer (applock 0). */
    private static Intent mainIntent() {
        // Consent is stored so no privacy notice comes up, and the stored applock and the extra
        // both say 0; commit writes them before the activity is built.
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        PreferenceHelper.ins().commit();
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0);
    }

    private static MainActivity startMain(Intent intent) throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent);
        Host.onTop(c.get());
        // visible() attaches the window, so visibility checks and taps act on a laid-out screen.
        c.setup().visible();
        Host.settle(1);
        return c.get();
    }

    /** The bottom tabs' titles as the tab bar shows them, and none of the other mode's. */
    private static void assertTabs(MainActivity main, List<String> titles, String... absent) {
        // Reads each tab's tv_title text, so the check is on what the bar shows rather than on tab
        // tags.
        TabWidget bar = ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            shown.add(((TextView) bar.getChildTabViewAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        // List equality checks order and count, e.g. four titles in mode 0 against three in mode
        // 1.
        assertEquals(titles, shown);
        for (String title : absent) {
            assertFalse("no tab " + title, shown.contains(title));
        }
    }

    private static Fragment currentFragment(MainActivity main) {
        MyFragmentTabHost host = main.findViewById(R.id.tabhost);
        // The lookup relies on each tab's fragment being added under its tab's tag.
        return main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    private static UpdataDialog shownUpdateDialog(double seconds) throws Exception {
        // seconds * 10 rounds of settle(0.1): 10 gives 100 checks, and null means no UpdataDialog
        // was showing in that time.
        for (int i = 0; i < seconds * 10; i++) {
            // Scans every shown dialog rather than the latest, so a dialog shown after the prompt
            // does not hide it.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof UpdataDialog && d.isShowing()) return (UpdataDialog) d;
            }
            Host.settle(0.1);
        }
        return null;
    }

    private static View viewWithText(View v, String text) {
        // contentEquals compares any CharSequence, a Spanned included, by its characters; the
        // search is depth-first, so the first match in child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = viewWithText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
