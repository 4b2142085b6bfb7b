/*
 * Drives a title's comment tab and the weekly follow calendar through the app's own API classes
 * and screens against a local content server. Each test starts with a new server, a fresh install
 * and no logged-in user. Each test ends logged out, with the server stopped. login runs the
 * SMS-code flow: it asks for a code, reads that code back from the server, and saves the user the
 * server returns. call blocks the test by settling the main looper until the handler answers. tap
 * resets ClickUtil's static lastClickTime to zero, then taps and settles.
 */
package com.video.lizhi.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.main.acitivity.ChaseCalendarActivity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.logic.UserManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A title's comment tab (CommentFragment; no first-commit class hosts it, so it sits in a bare
 * activity) and the follow-updates calendar (CommunityVideoFragment pages of ChaseCalendarActivity),
 * both against the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentAndFollowTest {
    /**
     * One server per test: setUp creates it, tearDown stops it, and login reads each phone's last
     * SMS code from it.
     */
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        Host.freshInstall();
        // Starting logged out means every test picks its signed-in user itself through login.
        UserManager.ins().logout(null);
    }

    @After
    public void tearDown() {
        // Logging out before stopping the server keeps this test's user from carrying into the
        // next test.
        UserManager.ins().logout(null);
        srv.stop();
    }

    @Test
    public void commentTabListsServerCommentsAndPostsOneWhenLoggedIn() throws Exception {
        // One user posts the first comment through the API and then logs out. The tab therefore
        // opens for a guest and finds exactly one comment on the server.
        login("13900139001");
        call(h -> API_User.ins().issueComment("test", "1001", "先到一步", "", h));
        UserManager.ins().logout(null);

        AppCompatActivity page = bareActivity();
        CommentFragment tab = openComments(page, "1001");
        assertEquals(1, tab.comments.size());
        assertEquals("先到一步", tab.comments.get(0).getContent());

        // a guest who wants to write is sent to login
        tab.openCommentInput();
        // A guest's tap does not show the input bar; the asserts expect LoginActivity as the next
        // started screen instead.
        Intent next = Host.nextStarted(page, 1);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // A second phone gives a second user, so the new comment's nickname is this user's, not
        // the first poster's.
        login("13900139002");
        tab.openCommentInput();
        assertTrue(tab.inputPop.isShowing());
        // The casts and the click assume child 0 of the input bar is the text field and child 1 is
        // the send button.
        ViewGroup bar = (ViewGroup) tab.inputPop.getContentView();
        ((EditText) bar.getChildAt(0)).setText("好看");
        bar.getChildAt(1).performClick();
        Host.settle(2);
        assertFalse(tab.inputPop.isShowing());
        // The posted comment goes to position 0 of the list, so the count goes from 1 to 2 and the
        // adapter shows the same 2.
        assertEquals(2, tab.comments.size());
        assertEquals("好看", tab.comments.get(0).getContent());
        assertEquals(UserManager.ins().getNickname(), tab.comments.get(0).getNickname());
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());

        // on the server: the tab opened again lists it first
        CommentFragment again = openComments(bareActivity(), "1001");
        // A fresh activity and fragment reload from the server, which lists the newest comment
        // first.
        assertEquals("好看", again.comments.get(0).getContent());
        assertEquals("先到一步", again.comments.get(1).getContent());
    }

    @Test
    public void firstCommentOnATitleWithoutCommentsReplacesTheEmptyNote() throws Exception {
        login("13900139003");
        CommentFragment tab = openComments(bareActivity(), "1002");
        // Title 1002 has no comments, so the empty-state view shows until the first post hides it.
        assertEquals(View.VISIBLE, tab.stateHelper.getVisibility());
        tab.openCommentInput();
        ViewGroup bar = (ViewGroup) tab.inputPop.getContentView();
        ((EditText) bar.getChildAt(0)).setText("沙发");
        bar.getChildAt(1).performClick();
        Host.settle(2);
        assertEquals(1, tab.comments.size());
        assertEquals(View.GONE, tab.stateHelper.getVisibility());
    }

    @Test
    public void calendarDayLoadsOnShowAndFollowButtonTogglesOnServer() throws Exception {
        ChaseCalendarActivity cal = Robolectric.buildActivity(ChaseCalendarActivity.class).setup().visible().get();
        Host.onTop(cal);
        // onTop before settling lets the screen's day loads answer before the pager is read.
        Host.settle(3);
        FragmentPagerAdapter days = (FragmentPagerAdapter) ((ViewPager) cal.findViewById(R.id.v_page)).getAdapter();
        // One page per weekday, with index 0 as Monday.
        assertEquals(7, days.getCount());

        // Monday's tab: the catalogue's Monday title, not followed yet
        CommunityVideoFragment monday = (CommunityVideoFragment) days.getItem(0);
        showDay(cal, 0);
        assertEquals(1, monday.videos.size());
        VideoModel shown = monday.videos.get(0);
        // As these asserts use it, is_traceup is "1" for followed and "0" for not followed.
        assertEquals("0", shown.getIs_traceup());

        TextView follow = followButton(monday);
        tap(follow);
        assertEquals("追更成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已追更", follow.getText().toString());
        assertEquals("1", shown.getIs_traceup());

        // shown again, the day reloads from the server, which keeps the follow
        showDay(cal, 2);
        // Switching to day 2 and back reloads the day. assertNotSame proves the row is a new
        // object, so the "1" comes from the server.
        showDay(cal, 0);
        assertNotSame(shown, monday.videos.get(0));
        assertEquals("1", monday.videos.get(0).getIs_traceup());

        tap(followButton(monday));
        // After unfollowing, the button's text is empty.
        assertEquals("", followButton(monday).getText().toString());
        assertEquals("0", monday.videos.get(0).getIs_traceup());
        showDay(cal, 2);
        showDay(cal, 0);
        assertEquals("0", monday.videos.get(0).getIs_traceup());
    }

    // ---- driving

    private static AppCompatActivity bareActivity() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        Host.onTop(page);
        return page;
    }

    private static CommentFragment openComments(AppCompatActivity page, String newsId) throws Exception {
        // A container with a generated id gives the fragment a place in a bare activity that has
        // no layout of its own.
        FrameLayout frame = new FrameLayout(page);
        frame.setId(View.generateViewId());
        page.setContentView(frame);
        CommentFragment tab = CommentFragment.newInstance(newsId);
        // commitNow attaches the fragment at once, so the settle that follows covers its first
        // load.
        page.getSupportFragmentManager().beginTransaction().add(frame.getId(), tab).commitNow();
        Host.settle(2);
        return tab;
    }

    /** Taps the day's tab in the calendar's tab row. */
    private static void showDay(ChaseCalendarActivity cal, int day) throws Exception {
        RecyclerView tabs = cal.findViewById(R.id.rv_tab);
        // The tab's adapter position equals the day index.
        tap(tabs.getLayoutManager().findViewByPosition(day));
    }

    /** The follow button of the day's first row. */
    private static TextView followButton(CommunityVideoFragment day) {
        RecyclerView list = day.getView().findViewById(R.id.rv_community);
        return list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_btn);
    }

    private static void tap(View v) throws Exception {
        java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so null is passed as the target object.
        last.setLong(null, 0L);
        com.video.lizhi.Views.tap(v);
        Host.settle(2);
    }

    private void login(String phone) throws Exception {
        call(h -> API_User.ins().sendCode("test", "", phone, 2, h));
        JSONObject user = call(h -> API_User.ins().login_note("test", phone, srv.lastSmsCode(phone), h));
        UserManager.ins().saveUserInfo(User.formatUser(user.toString()));
    }

    /** Runs an API call of the app and waits for its answer; returns the answer's data. */
    private static JSONObject call(java.util.function.Consumer<JsonResponseHandler> request) throws InterruptedException {
        // One-element arrays let the anonymous handler write results that this method reads
        // afterwards.
        final JSONObject[] out = {null};
        final boolean[] done = {false};
        request.accept(new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int code, String msg, int id, boolean fromCache) {
                // Any code other than 200 fails the test, with the server's message as the failure
                // text.
                assertEquals(msg, 200, code);
                out[0] = result;
                done[0] = true;
                return false;
            }
        });
        // At most 50 settles of 0.1 each, about five of settle's units. If no answer comes in that
        // time, the method returns null.
        for (int i = 0; i < 50 && !done[0]; i++) {
            Host.settle(0.1);
        }
        return out[0];
    }
}
