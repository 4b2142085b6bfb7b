/*
 * Checks the user's comment list against a local content server, creating its data through the
 * app's own API_User calls. call wraps one request in a JsonResponseHandler and polls settle(0.1)
 * up to 50 times until the answer arrives, asserting code 200 and returning its data, or null if
 * no answer came. login sends an SMS code, reads it back from the server and saves the logged-in
 * user in UserManager, so comments are posted as that user. setUp and tearDown both log out, so no
 * user carries over between tests.
 */
package com.video.lizhi.future.user.activity;

import static com.video.lizhi.Views.shown;
import static org.junit.Assert.assertEquals;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * The paged list of the user's own comments (CommentActivity): scrolling to the end loads the next
 * page from the server through the app's load-more handler, and pulling down reloads page one
 * through its pull-to-refresh handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // One-element arrays, because the anonymous handler can only capture effectively final
        // locals.
        final JSONObject[] out = {null};
        final boolean[] done = {false};
        request.accept(new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int code, String msg, int id, boolean fromCache) {
                // A non-200 answer fails the test from inside the callback, with the server's
                // message as the reason.
                assertEquals(msg, 200, code);
                out[0] = result;
                done[0] = true;
                return false;
            }
        });
        // At most 50 rounds of 0.1 s; on timeout out[0] stays null, and callers that read fields
        // from it then fail.
        for (int i = 0; i < 50 && !done[0]; i++) {
            Host.settle(0.1);
        }
        return out[0];
    }

    private static void comment(int n) throws InterruptedException {
        // Posts on item 1001 with an empty parent id, i.e. a top-level comment.
        call(h -> API_User.ins().issueComment("test", "1001", "comment " + n, "", h));
    }

    /** Logs in by SMS code as the phone's user. */
    private void login(String phone) throws InterruptedException {
        call(h -> API_User.ins().sendCode("test", "", phone, 2, h));
        // lastSmsCode reads back the code the server issued to this phone, so sendCode has to run
        // first.
        JSONObject login = call(h -> API_User.ins().login_note("test", phone, srv.lastSmsCode(phone), h));
        UserManager.ins().saveUserInfo(User.formatUser(login.toString()));
    }

    /** A comment with no parent shows no reply line; a reply shows "@nick:content" of the comment it answers. */
    @Test
    public void aReplyShowsItsParentAndAPlainCommentNone() throws Exception {
        login("13900139001");
        // The comment_id from the answer becomes the reply's parent id.
        String parent = call(h -> API_User.ins().issueComment("test", "1001", "好看", "", h)).getString("comment_id");
        call(h -> API_User.ins().issueComment("test", "1001", "同感", parent, h));

        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class).setup().visible().get();
        Host.onTop(screen);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.video.lizhi.R.id.rv_community);
        // Waits at most 30 rounds of 0.1 s for both rows to be bound.
        for (int i = 0; i < 30 && list.getChildCount() < 2; i++) {
            Host.settle(0.1);
        }
        // Newest first, so row 0 is the reply, showing its parent as @nick:好看, and row 1, the
        // parent itself, has comment_dec GONE.
        android.widget.TextView reply = shown(list.getChildAt(0)).findViewById(com.video.lizhi.R.id.comment_dec);
        assertEquals("@" + UserManager.ins().getNickname() + ":好看", shown(reply).getText().toString());
        assertEquals(android.view.View.GONE, list.getChildAt(1).findViewById(com.video.lizhi.R.id.comment_dec).getVisibility());
    }

    @Test
    public void scrollToEndLoadsNextPageAndPullReloadsFirst() throws Exception {
        login("13900139000");
        // Twelve comments make one full page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) {
            comment(i);
        }

        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class).setup().visible().get();
        Host.onTop(screen);
        Host.settle(2);
        assertEquals("first page", 10, screen.dataList.size());
        // Newest first: comment 12 tops page 1.
        assertEquals("comment 12", screen.dataList.get(0).getContent());

        // A scroll far past the end reaches the bottom whatever the row heights.
        shown(screen.findViewById(com.video.lizhi.R.id.rv_community)).scrollBy(0, 100000);
        Host.settle(2);
        // Page 2 is appended: 10 + 2 = 12 rows and the page counter at 2.
        assertEquals("the load-more handler appended page 2", 12, screen.dataList.size());
        assertEquals(2, screen.page);

        // Posted after both pages loaded, so only a real reload of page 1 can show it.
        comment(13);
        // Back to the top first, so the drag starts where pull-to-refresh reacts.
        screen.findViewById(com.video.lizhi.R.id.rv_community).scrollBy(0, -100000);
        Host.settle(0.5);
        Host.drag(screen.refresh_layout, 10, 600);
        Host.frames(4);
        assertEquals("the refresh handler reloaded page 1", 1, screen.page);
        // The reload replaces rather than appends: 10 rows again, with comment 13 first.
        assertEquals(10, screen.dataList.size());
        assertEquals("comment 13", screen.dataList.get(0).getContent());
    }
}
