/*
 * Drives the welfare centre, withdrawal, invite, recharge and WeChat pay-result screens end to end
 * under Robolectric, against a local content server started fresh for each test. Most tests first
 * log a user in through the app's own API: call and keepUser send the request, then poll
 * Host.settle until the callback has fired. They then open screens through open so tearDown can
 * destroy them, tap views with tapShown, and check toasts, dialogs, started intents and view text.
 * setUp clears the static tap-guard time and the preference singleton before each test, so state
 * from an earlier test in the same JVM cannot leak in. Rows are located by their visible text
 * through row, find and text, not by position.
 */
package com.video.lizhi.future.user.activity;

import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.pay.activity.PayActionActivity;
import com.video.lizhi.pay.activity.PayH5Activity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.usercenter.activity.BindPhoneActivity;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Welfare centre: sign-in and its bill, withdrawals against the balance, the invite code screen,
 * and a recharge order that the stand-in never pays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelfareTest {
    /**
     * Started in setUp and stopped in tearDown. Tests also use it to read the SMS code it issued
     * and to mark an order paid, and one test stops it early so that requests fail.
     */
    private server.ContentServer srv;
    /**
     * Every activity opened through open is recorded here so tearDown can take it down. Activities
     * built directly with Robolectric.buildActivity are not in the list.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        resetTapGuard();
        // AppUtils and the preference helper keep the first test's application in statics; bind
        // them to this test's application and its fresh preferences.
        com.video.lizhi.AppUtils.application = org.robolectric.RuntimeEnvironment.getApplication();
        // The singleton field is private and static, so it is reached by reflection and cleared
        // with a null target.
        java.lang.reflect.Field prefs = com.video.lizhi.utils.PreferenceHelper.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : opened) {
            try {
                // Pause, stop, destroy follows the lifecycle order. A screen that finished itself
                // during the test can throw here; that is swallowed so the remaining controllers
                // and srv.stop still run.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        srv.stop();
    }

    @Test
    public void signInAddsTheDaysGoldOnceAndTheBillShowsIt() throws Exception {
        login("13800000001");
        WelfareCentreActivity welfare = open(WelfareCentreActivity.class, null);
        Host.settle(3);
        // every task can be scrolled to
        ViewGroup tasks = welfare.findViewById(R.id.wrcl_task_list);
        // Seven task rows are expected, and each must be reachable by shown before any row is
        // tapped.
        assertEquals(7, tasks.getChildCount());
        for (int i = 0; i < tasks.getChildCount(); i++) {
            shown(tasks.getChildAt(i));
        }
        // The row is picked by its text, so reordering the task list does not break the test.
        View signRow = row(welfare, R.id.wrcl_task_list, "每日签到");
        TextView button = signRow.findViewById(R.id.tv_btn);
        assertEquals("去签到", button.getText().toString());
        tapShown(button);
        Host.settle(3);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The gold total is the first day's reward; the task row shows the same amount as "+10" in
        // another test.
        assertEquals("10", welfare.tv_gold.getText().toString());

        // The sign-in dialog tries again the same day: the server refuses and the gold stays.
        AlertDialog dialog = DialogUtils.partySignInDialog(welfare);
        Host.settle(3);
        // seven day cells side by side, the sign-in button below them
        ViewGroup days = dialog.findViewById(R.id.wl_jb);
        assertEquals(7, days.getChildCount());
        int[] first = new int[2];
        shown(days.getChildAt(0)).getLocationOnScreen(first);
        // Every cell must share the first cell's top, and cell i must start at least i cell widths
        // to the right. With cells 80 px wide, cell 3 must start at least 240 px right of cell 0,
        // which keeps the seven cells in one row without overlap.
        for (int i = 1; i < 7; i++) {
            int[] xy = new int[2];
            shown(days.getChildAt(i)).getLocationOnScreen(xy);
            assertEquals(first[1], xy[1]);
            assertTrue(xy[0] >= first[0] + i * days.getChildAt(0).getWidth());
        }
        int[] qd = new int[2];
        shown(dialog.findViewById(R.id.iv_qd)).getLocationOnScreen(qd);
        // The button's top must be at least one cell height below the row's top, so it sits under
        // the days, not beside them.
        assertTrue(qd[1] >= first[1] + days.getChildAt(0).getHeight());
        tapShown(dialog.findViewById(R.id.iv_qd));
        Host.settle(3);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        dialog.dismiss();
        tapShown(welfare.findViewById(R.id.rl_gold_root));
        Intent next = Host.nextStarted(welfare, 2);
        assertEquals(WelfareEarningsListActivity.class.getName(), next.getComponent().getClassName());
        WelfareEarningsListActivity bills = open(WelfareEarningsListActivity.class, next);
        Host.settle(3);
        View bill = row(bills, R.id.wrl_gold_lst, "签到奖励");
        assertTrue(text(bill).contains("10"));
        // one row: the amount on the right, level with the title on the left
        int[] title = new int[2];
        int[] amount = new int[2];
        shown(bill.findViewById(R.id.tv_title)).getLocationOnScreen(title);
        shown(bill.findViewById(R.id.tv_num)).getLocationOnScreen(amount);
        // The qualifiers give 360dp at xhdpi, which is 720 px, so x > 360 puts the amount in the
        // right half of the screen. Its top may differ from the title's by less than half the row
        // height.
        assertTrue(amount[0] > 360 && Math.abs(amount[1] - title[1]) < bill.getHeight() / 2);
        assertEquals("10", bills.tv_gold.getText().toString());
        // the rate under the totals reads in words, not bare digits
        assertEquals("汇率：10000金币=1元", shown(bills.tv_huilv).getText().toString());
    }

    @Test
    public void withdrawalBelowTheBalanceIsRecordedAndOneAboveIsRefused() throws Exception {
        // Two friends enter the user's invite code; the invite task then pays 1 yuan each.
        login("13800000011");
        // The inviter's code is read before switching users, because each login replaces the user
        // held by UserManager.
        String code = UserManager.ins().getCode();
        for (String friend : new String[]{"13800000012", "13800000013"}) {
            login(friend);
            // Each friend, now logged in, submits the first user's code, and each submission must
            // answer 200.
            assertEquals(200, call(h -> API_User.ins().upCode("t", UserManager.ins().getUid(), code, h)));
        }
        login("13800000011");
        // Back as the inviter, task "6" is completed; with two invites at 1 yuan each, the screen
        // below shows 2.00.
        assertEquals(200, call(h -> API_User.ins().taskCompleteSucceed("t", UserManager.ins().getUid(), "6", h)));

        // The payee name and phone are stored before the screen is created, so it has them when it
        // builds its form.
        UserManager.ins().setPlayName("张三");
        UserManager.ins().setPlayPhoneNumber("13800000011");
        WithdrawDispositActivity screen = open(WithdrawDispositActivity.class, null);
        Host.settle(3);
        assertEquals("可提现余额 2.00 元", screen.tv_content.getText().toString());
        // The second amount (5 yuan) is above the balance: refused with the server's message.
        ViewGroup amounts = screen.findViewById(R.id.select_deposit_list_view);
        // The second amount is 5 yuan, more than the 2.00 balance. The short settle lets the
        // selection apply before the button is tapped.
        tapShown(amounts.getChildAt(1));
        Host.settle(1);
        tapShown(screen.findViewById(R.id.tv_deposit_btn));
        Host.settle(3);
        assertEquals("提交失败:零钱不足", ShadowToast.getTextOfLatestToast());
        // A refused withdrawal leaves the screen open, so the same screen can retry below.
        assertFalse(screen.isFinishing());
        // The first amount (1 yuan) goes through and the record screen opens.
        tapShown(amounts.getChildAt(0));
        Host.settle(1);
        tapShown(screen.findViewById(R.id.tv_deposit_btn));
        Host.settle(3);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Intent next = Host.nextStarted(screen, 2);
        assertEquals(DispositRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity record = open(DispositRecordActivity.class, next);
        Host.settle(3);
        assertTrue(text(record.getWindow().getDecorView()).contains("1"));

        WithdrawDispositActivity again = open(WithdrawDispositActivity.class, null);
        Host.settle(3);
        // 2.00 minus the 1.00 withdrawn leaves 1.00. This shows that the refused 5-yuan request
        // took nothing.
        assertEquals("可提现余额 1.00 元", again.tv_content.getText().toString());
    }

    @Test
    public void withdrawingWhenTheAmountsFailedToLoadKeepsTheScreen() throws Exception {
        login("13800000014");
        UserManager.ins().setPlayName("张三");
        UserManager.ins().setPlayPhoneNumber("13800000014");
        // The server is stopped before the screen opens, so its amount list never loads and the
        // withdraw tap has no amount to submit.
        srv.stop();
        WithdrawDispositActivity screen = open(WithdrawDispositActivity.class, null);
        Host.settle(3);
        tapShown(screen.findViewById(R.id.tv_deposit_btn));
        Host.settle(1);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void inviteScreenShowsTheCodeAndAQrImage() throws Exception {
        login("13800000021");
        WelfareCentreActivity welfare = open(WelfareCentreActivity.class, null);
        Host.settle(3);
        // The QR entry on the welfare screen starts the face-to-face invite screen.
        tapShown(welfare.findViewById(R.id.ll_ewm));
        Intent next = Host.nextStarted(welfare, 2);
        Activity invite = open(FaceToFaceScanAQRCodeActivity.class, next);
        Host.settle(1);
        TextView code = invite.findViewById(R.id.tv_code);
        assertEquals("我的邀请码：" + UserManager.ins().getCode(), code.getText().toString());
        ImageView qr = invite.findViewById(R.id.iv_erweima);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The QR must be a real bitmap of non-zero width, not a placeholder drawable.
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void rechargeOrderStaysUnpaidUntilTheServerMarksIt() throws Exception {
        login("13800000031");
        PayActionActivity pay = open(PayActionActivity.class, null);
        Host.settle(2);
        // The pay sheet is a PopupWindow, so it is found through the application shadow rather
        // than the activity's views.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(sheet);
        View payButton = find((ViewGroup) sheet.getContentView(), "立即支付");
        tapShown(payButton);
        Host.settle(3);
        Intent next = Host.nextStarted(pay, 2);
        assertEquals(PayH5Activity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("pay_h5_url");
        // The order number is everything after "orderno=", which is 8 characters. For
        // "...pay?orderno=A17" this gives "A17", so the parameter must be the URL's last one.
        String orderno = url.substring(url.indexOf("orderno=") + 8);
        // Closing the pay page starts the order check; the order is unpaid, so it keeps asking.
        ActivityController<PayH5Activity> page = Robolectric.buildActivity(PayH5Activity.class, next).setup();
        page.pause().stop().destroy();
        // Toasts are cleared so that a null afterwards proves no toast appeared while the order
        // was unpaid.
        ShadowToast.reset();
        Host.settle(6);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Once the server reports the order paid, the next poll shows the success toast.
        srv.markOrderPaid(orderno);
        Host.settle(6);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultScreenSaysTheOrderIsNotPaid() throws Exception {
        // WeChat answers the pay request with a failure, as it does for an order that is not paid.
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        // A failed response is serialised into the bundle the SDK delivers. The token key in the
        // bundle must match args.token.
        resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_COMM;
        resp.prepayId = "P1";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper reports WeChat's package name, so the message is sent as if it came from
        // WeChat.
        android.content.Context wechat = new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        // The message is addressed to the app's own WXPayEntryActivity.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = com.video.lizhi.wxapi.WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send starts an activity; Robolectric records that intent rather than launching it, and
        // the intent is then opened by hand.
        com.tencent.mm.opensdk.channel.MMessageActV2.send(wechat, args);
        Intent fromWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        open(com.video.lizhi.wxapi.WXPayEntryActivity.class, fromWechat);
        Host.settle(1);
        android.app.Dialog result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(result);
        // The latest dialog must report the failure in its text.
        assertTrue(text(result.getWindow().getDecorView()).contains("支付失败"));
    }

    // ---------------------------------------------------------------- helpers

    /** A guest's first start of the day shows the sign-in popup, its seven days from the server. */
    @Test
    public void aGuestsSignInPopupListsTheSevenDays() throws Exception {
        // With privacy false and no app lock, stored and committed before MainActivity reads them,
        // start-up goes straight to the home screen, and no user is logged in.
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        PreferenceHelper.ins().commit();
        open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0));
        Host.settle(4);
        Dialog sign = null;
        // Of all dialogs shown, the last one still showing that holds the day list is taken.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.wl_jb) != null) sign = d;
        }
        assertNotNull("the sign-in popup", sign);
        RecyclerView days = sign.findViewById(R.id.wl_jb);
        assertEquals(7, days.getAdapter().getItemCount());
        // A guest has no sign-ins yet, so the count reads "0".
        assertEquals("0", ((TextView) sign.findViewById(R.id.tv_sn_num)).getText().toString());
    }

    /** The tasks of binding a phone and entering an invite code open their screens. */
    @Test
    public void bindPhoneAndInviteCodeTasksOpenTheirScreens() throws Exception {
        // a WeChat login: no phone bound yet
        keepUser(h -> API_User.ins().thirdLogin("t", "wx-open-9", "token", "1", h));
        WelfareCentreActivity welfare = open(WelfareCentreActivity.class, null);
        Host.settle(3);
        // the whole task list laid out, as a person scrolls down to it
        View tasks = welfare.findViewById(R.id.wrcl_task_list);
        // The list is measured and laid out at 720×3000 px so that rows below the fold exist and
        // can be clicked; performClick then needs no on-screen check.
        tasks.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        tasks.layout(0, 0, 720, 3000);
        row(welfare, R.id.wrcl_task_list, "绑定手机号").findViewById(R.id.tv_btn).performClick();
        Intent next = Host.nextStarted(welfare, 2);
        assertNotNull(next);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        // The second click comes right after the first, so the shared last-tap time is cleared to
        // keep the guard from dropping it.
        resetTapGuard();
        row(welfare, R.id.wrcl_task_list, "填写邀请码").findViewById(R.id.tv_btn).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        // The invite code task opens a dialog with a confirm button, not a new screen.
        assertTrue(code != null && code.isShowing() && code.findViewById(R.id.tv_confirm) != null);
    }

    /** Each task row shows its reward; only the invite row shows the code; a bound phone's task, once taken, reads done. */
    @Test
    public void taskRowsShowTheirRewardTheInviteCodeOnceAndABoundPhoneDone() throws Exception {
        login("13800000008");
        WelfareCentreActivity welfare = open(WelfareCentreActivity.class, null);
        Host.settle(3);
        assertEquals("+10", ((TextView) row(welfare, R.id.wrcl_task_list, "每日签到").findViewById(R.id.tv_add_num)).getText().toString());
        ViewGroup tasks = welfare.findViewById(R.id.wrcl_task_list);
        for (int i = 0; i < tasks.getChildCount(); i++) {
            TextView code = tasks.getChildAt(i).findViewById(R.id.tv_code);
            // The row's text is the failure message. The code label must be visible exactly on the
            // invite row and hidden on every other row.
            assertEquals(text(tasks.getChildAt(i)), text(tasks.getChildAt(i)).contains("邀请好友"), code.getVisibility() == View.VISIBLE);
        }
        assertEquals("我的邀请码 " + UserManager.ins().getCode() + " | 复制邀请码",
                ((TextView) row(welfare, R.id.wrcl_task_list, "邀请好友").findViewById(R.id.tv_code)).getText().toString());

        TextView bind = row(welfare, R.id.wrcl_task_list, "绑定手机号").findViewById(R.id.tv_btn);
        assertEquals("领取", bind.getText().toString());
        tapShown(bind);
        // Polls in 0.1 steps, up to 30 times, until the row reads as bound. The phone login
        // already bound a phone, so taking the reward flips the button to done.
        for (int i = 0; i < 30 && !text(row(welfare, R.id.wrcl_task_list, "绑定手机号")).contains("已绑定"); i++) {
            Host.settle(0.1);
        }
        assertEquals("已绑定", ((TextView) row(welfare, R.id.wrcl_task_list, "绑定手机号").findViewById(R.id.tv_btn)).getText().toString());
    }

    /** The tap guard keeps one last-tap time for the whole JVM; a new test's clock starts over. */
    private static void resetTapGuard() throws ReflectiveOperationException {
        // lastClickTime is a private static long, set back to 0 so the first tap of a test is
        // never taken for a double tap.
        java.lang.reflect.Field last = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Lets an API method that takes an HttpCallback be passed as a lambda to call.
     */
    private interface Request {
        void send(HttpCallback handler);
    }

    /** Sends one request through the app's API and returns the answer's code. */
    private static int call(Request request) throws Exception {
        // -1 means no answer yet. Polling stops at the first answer or after 50 steps of 0.1, and
        // -1 is returned if none came.
        final int[] code = {-1};
        request.send(new HttpCallback() {
            @Override
            public boolean onStringResponse(String result, int c, String msg, int id, boolean fromCache) {
                code[0] = c;
                return false;
            }
        });
        for (int i = 0; i < 50 && code[0] == -1; i++) {
            Host.settle(0.1);
        }
        return code[0];
    }

    /** Logs in by SMS code, as the phone login screen does. */
    private void login(String phone) throws Exception {
        // Asks the server for an SMS code, then logs in with the code the server recorded for that
        // phone.
        assertEquals(200, call(h -> API_User.ins().sendCode("t", "", phone, 2, h)));
        keepUser(h -> API_User.ins().login_note("t", phone, srv.lastSmsCode(phone), h));
    }

    /** Keeps the user a login answers with, as the login screens do. */
    private static void keepUser(java.util.function.Consumer<JsonResponseHandler> login) throws Exception {
        // The answer's JSON is turned into a User and saved, as a login screen would. The poll
        // waits up to 50 steps of 0.1, and the test fails unless a user is logged in afterwards.
        final boolean[] done = {false};
        login.accept(new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int status, String msg, int id, boolean fromCache) {
                UserManager.ins().saveUserInfo(User.formatUser(result.toString()));
                done[0] = true;
                return false;
            }
        });
        for (int i = 0; i < 50 && !done[0]; i++) {
            Host.settle(0.1);
        }
        assertTrue(UserManager.ins().isLogin());
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so tearDown still reaches it if setup throws.
        opened.add(c);
        Host.onTop(c.get());
        // visible attaches the window, so views are laid out and getLocationOnScreen returns real
        // positions.
        c.setup().visible();
        return c.get();
    }

    /** The row of a list whose text holds the given words. */
    private static View row(Activity activity, int listId, String words) {
        // Only direct children are searched, and the first match wins. With no match, the error
        // lists the whole list's text.
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(words)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + words + " in " + text(list));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the words; returns null if none
     * does.
     */
    private static View find(ViewGroup root, String words) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(words)) {
                return v;
            }
            if (v instanceof ViewGroup) {
                View f = find((ViewGroup) v, words);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Concatenates the text of every TextView depth-first, each followed by a space. A row holding
     * "A" and "B" gives "A B ", and views that are not text views add nothing.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
