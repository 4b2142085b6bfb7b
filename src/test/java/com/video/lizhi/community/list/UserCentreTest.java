/*
 * Drives watch history, the film-request board, post comments and the logged-out user centre
 * through Robolectric activities, against a content server started for each test and stopped after
 * it. Screens open through open, which marks the activity as top, runs it to visible and settles;
 * taps go through tap, which clicks with no layout check and then settles. Setup and teardown both
 * log out, so each test begins logged out, and setUp also empties the local watch history and
 * resets the click time. Helpers chain: submitRequest returns the title it sent so onBoard can
 * look it up, and the board's record gives the id that post opens.
 */
package com.video.lizhi.community.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.fragment;
import static com.video.lizhi.Views.tapTab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lzy.okgo.OkGo;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.user.activity.ForumActivity;
import com.video.lizhi.future.user.activity.ForumComentListActivity;
import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.future.user.activity.ForumRecordActivity;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.logic.UserManager;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Watch history, the film-request board with its comments, and the logged-out user centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserCentreTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        UserManager.ins().logout(null);
        // Local history is read through static calls on HistoryActivity, so it is cleared here, or
        // titles watched in an earlier test would show in this test's lists.
        HistoryActivity.clearHis();
        // ClickUtil keeps its last click time in a static field; setting it to 0 means the first
        // tap of a test is not taken as a repeat of a tap from the test before.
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
     * A null intent becomes a plain explicit intent for cls. The activity is marked as top before
     * setup runs it through create, start, resume and visible, and the 2 s settle lets its first
     * requests be answered before callers read the screen.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent)
            throws InterruptedException {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        Host.onTop(c.get());
        c.setup().visible();
        Host.settle(2);
        return c;
    }

    /**
     * performClick alone, so a view the layout hides or squeezes still takes the tap here.
     */
    private static void tap(View v) throws InterruptedException {
        v.performClick();
        Host.settle(1.5); // answers arrive, and the next tap is past the double-tap guard
    }

    /** Opens the title's detail screen and leaves it, as a viewer does after watching. */
    private static void watch(String newsId) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TVParticularsActivity.class)
                .putExtra("news_id", newsId);
        // Built by hand rather than through open, so the controller can be paused, stopped and
        // destroyed in turn; the 3 s settle gives the detail page time to load first.
        ActivityController<TVParticularsActivity> c = Robolectric.buildActivity(TVParticularsActivity.class, i);
        Host.onTop(c.get());
        c.setup().visible();
        Host.settle(3);
        c.pause();
        // the pause sends the watch progress; closing the page cancels its requests still on the way
        List<?> running = ReflectionHelpers.getField(OkGo.getInstance(), "calls");
        // Up to 50 rounds of 0.1 s, about 5 s, while OkGo's call list is not empty; the list is
        // fetched once and checked again each round, and the loop simply ends when the rounds run
        // out.
        for (int k = 0; k < 50 && !running.isEmpty(); k++) Host.settle(0.1);
        c.stop().destroy();
        Host.settle(1);
    }

    private static List<String> titles(List<VideoModel> list) {
        List<String> out = new ArrayList<>();
        for (VideoModel m : list) out.add(m.getTitle());
        return out;
    }

    /**
     * isCollect 1 opens watch history; the returned fragment's videos field is what the tests
     * compare.
     */
    private static VideoHistoryFragment history() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra("isCollect", 1);
        return fragment(open(HistoryActivity.class, intent).get(), VideoHistoryFragment.class);
    }

    /**
     * Logs out first, since tests switch between users. Asks for a code, ticks the agreement box
     * directly, types back the code the server recorded for that phone and submits; the assert
     * fails the test when the login did not take.
     */
    private void login(String phone) throws Exception {
        UserManager.ins().logout(null);
        LoginActivity login = open(LoginActivity.class, null).get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        tap(login.findViewById(R.id.tv_yanzheng));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_verification)).setText(srv.lastSmsCode(phone));
        tap(login.findViewById(R.id.bt_login));
        assertTrue(UserManager.ins().isLogin());
    }

    @Test
    public void historyListsBothNewestFirstAndDeleteKeepsTheOther() throws Exception {
        // 1002 is watched last, so with newest first it heads both the stored history and the
        // list.
        watch("1001");
        watch("1002");
        assertEquals(List.of("星港追击", "长河落日"), titles(HistoryActivity.getLocalHis()));
        VideoHistoryFragment his = history();
        assertEquals(List.of("星港追击", "长河落日"), titles(his.videos));

        // Edit mode first; in it a tap on row 1's rel marks the second row, and detele removes the
        // marked rows.
        tap(his.getActivity().findViewById(R.id.his_edit));
        RecyclerView rows = his.getView().findViewById(R.id.rv_community);
        tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel));
        tap(his.getView().findViewById(R.id.detele));
        Host.settle(1);
        assertEquals(List.of("星港追击"), titles(his.videos));
        // A freshly opened history screen agrees, so the delete reached the stored history and not
        // only this fragment's list.
        assertEquals(List.of("星港追击"), titles(history().videos));
    }

    @Test
    public void clearAllEmptiesOnlyAfterConfirm() throws Exception {
        watch("1001");
        VideoHistoryFragment his = history();
        // Clear all asks first: cancelling keeps the one title in a newly opened list, while
        // confirming empties both his, the first fragment, and a new one.
        tap(his.getView().findViewById(R.id.all));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals(1, history().videos.size());

        tap(his.getView().findViewById(R.id.all));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        Host.settle(1);
        assertTrue(his.videos.isEmpty());
        assertTrue(history().videos.isEmpty());
    }

    /**
     * Only the title field is filled; the form finishing is the sign the submit went through.
     */
    private static String submitRequest(String name) throws InterruptedException {
        ForumEarnestlyActivity ask = open(ForumEarnestlyActivity.class, null).get();
        ((TextView) ask.findViewById(R.id.video_name)).setText(name);
        tap(ask.findViewById(R.id.commit));
        assertTrue(ask.isFinishing());
        return name;
    }

    private static ForumRecordListInfo find(List<ForumRecordListInfo> list, String title) {
        for (ForumRecordListInfo r : list) if (title.equals(r.getTitle())) return r;
        return null;
    }

    /**
     * One more second after open's 2 s before the records are read; null when no record has the
     * title.
     */
    private static ForumRecordListInfo onBoard(String title) throws InterruptedException {
        ForumActivity board = open(ForumActivity.class, null).get();
        Host.settle(1);
        return find(fragment(board, ForumListFragment.class).records, title);
    }

    @Test
    public void filmRequestShowsInMyRequestsAndOnTheBoard() throws Exception {
        submitRequest("山海之间");
        // a request of a title the catalogue holds is solved
        submitRequest("长河落日");
        ForumRecordActivity mine = open(ForumRecordActivity.class, null).get();
        Host.settle(1);
        assertNotNull(find(fragment(mine, AskRecordFragment.class).records, "山海之间"));
        assertNotNull(onBoard("山海之间"));
        // the 已解决 page lists the solved request only
        AskRecordFragment solved = null;
        // With several AskRecordFragments in the activity, the one whose statusFilter matches is
        // kept, and if more than one matches the last wins.
        for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof AskRecordFragment && "已解决".equals(((AskRecordFragment) f).statusFilter)) solved = (AskRecordFragment) f;
        }
        assertNotNull(solved);
        assertNotNull(find(solved.records, "长河落日"));
        assertNull(find(solved.records, "山海之间"));
    }

    /**
     * Depth-first, parent before children, adding every view whose id matches.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The delete link of the row showing the comment, or null when no row shows it. */
    private static View deleteOf(Activity post, String comment) {
        // collect walks the RecyclerView's child views, so only rows it has laid out are searched;
        // a comment in a row not bound counts as absent.
        RecyclerView rows = post.findViewById(R.id.rv_community);
        List<View> texts = new ArrayList<>();
        collect(rows, R.id.tv_comment, texts);
        for (View t : texts) {
            if (comment.equals(((TextView) t).getText().toString())) {
                // The delete link is looked up from the comment text's direct parent, so both must
                // sit in the same group of the row.
                return ((View) t.getParent()).findViewById(R.id.tv_delect);
            }
        }
        return null;
    }

    private static Activity post(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumComentListActivity.class)
                .putExtra("id", id);
        return open(ForumComentListActivity.class, intent).get();
    }

    @Test
    public void commentShowsUnderPostAndOnlyItsAuthorMayDelete() throws Exception {
        // The first phone makes the post and comment, so that user is the comment's author when
        // checking who may delete.
        login("13900000001");
        String id = onBoard(submitRequest("远方来信")).getId();
        Activity post = post(id);
        // The tap opens a popup input bar; its content is a row holding the text field at child 0
        // and the send button at child 1.
        tap(post.findViewById(R.id.rl_input_touch));
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup row = (ViewGroup) bar.getContentView();
        ((EditText) row.getChildAt(0)).setText("求高清版");
        tap(row.getChildAt(1));
        Host.settle(1);
        assertEquals(View.VISIBLE, deleteOf(post, "求高清版").getVisibility());

        login("13900000002");
        // Another user opening the same post gets the row with its delete link gone.
        assertEquals(View.GONE, deleteOf(post(id), "求高清版").getVisibility());

        login("13900000001");
        post = post(id);
        // Deleting asks for confirmation; afterwards neither this page nor a freshly opened one
        // shows the comment.
        tap(deleteOf(post, "求高清版"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        assertEquals(null, deleteOf(post, "求高清版"));
        assertEquals(null, deleteOf(post(id), "求高清版"));
    }

    @Test
    public void loggedOutUserCentreShowsLoginEntries() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0);
        MainActivity main = open(MainActivity.class, start).get();
        tapTab(main, "我的");
        Host.settle(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.usercenter_info_no_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.usercenter_info).getVisibility());
        // Logged out, the phone icon starts the login screen; Host.nextStarted returns the intent
        // the main screen started next.
        tap(main.findViewById(R.id.iv_phone));
        Intent next = Host.nextStarted(main, 2);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
