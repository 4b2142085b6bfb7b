/*
 * Robolectric tests drive the title detail page and the live screen against a local content server
 * that each test starts anew. A test opens an activity, lets Host.settle run the app for a given
 * number of seconds so server answers and player starts land, then asserts on the page's fields
 * and on the URL that playing reads from the player view. The favourite test first logs in through
 * API_User calls whose callbacks fill arrays read after a settle. tearDown clears the user
 * singleton and stops the server, so each test begins logged out with a new server.
 */
package com.video.lizhi.future.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.playing;
import static com.video.lizhi.Views.textOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.Host;
import com.video.lizhi.R;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The detail page loads a title from the server and plays its episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoDetailTest {
    /**
     * Prefix of every media URL the server returns; in the episode URLs the number after the title
     * id is the episode and the last number changes from 2 to 3 when another quality is picked.
     */
    private static final String MEDIA = "http://static.media.example/";
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        // @After runs even when a test fails, so the server started here is always stopped.
        srv = server.ContentServer.start();
        Host.freshInstall();
    }

    @After
    public void tearDown() {
        // the logged-in user is kept in a singleton: drop it so later tests start logged out
        UserManager.ins().logout(RuntimeEnvironment.getApplication());
        srv.stop();
    }

    /**
     * Static so other test classes in the package open the detail page the same way; the page
     * reads the title id from the news_id extra.
     */
    static TVParticularsActivity open(String newsId) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TVParticularsActivity.class)
                .putExtra("news_id", newsId);
        ActivityController<TVParticularsActivity> c = Robolectric.buildActivity(TVParticularsActivity.class, i);
        // The activity is handed to Host before setup and visible drive it through its lifecycle.
        Host.onTop(c.get());
        c.setup().visible();
        // Four seconds covers the detail request and the player's start; the assertions that
        // follow depend on both having happened.
        Host.settle(4);
        return c.get();
    }

    /**
     * Taps the list's item at position where the window shows it: a frame is drawn (a pager's
     * scroll moves on as the screen draws), the list scrolls to the item, the item must lie inside
     * the window, and its first clickable view is clicked.
     */
    static void tapShown(RecyclerView list, int position) throws InterruptedException {
        // 720 by 1280 pixels is the screen the qualifiers give: 360dp by 640dp at xhdpi's factor
        // of 2.
        list.getRootView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        list.scrollToPosition(position);
        Host.settle(0.3);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is not laid out", holder);
        Rect shown = new Rect();
        // 1280 is the screen's height in pixels, so an item below the bottom edge fails here
        // instead of being clicked off screen.
        assertTrue("item " + position + " is not in the window",
                holder.itemView.getGlobalVisibleRect(shown) && shown.height() > 0 && shown.bottom <= 1280);
        java.util.List<View> views = new java.util.ArrayList<>();
        com.video.lizhi.Views.collect(holder.itemView, View.class, views);
        // Only the first clickable, visible view in collect's order is clicked; an item with none
        // ends in the AssertionError below.
        for (View v : views) {
            if (v.hasOnClickListeners() && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap in item " + position);
    }

    @Test
    public void detailShowsTitleEpisodesSynopsisAndPlaysTheFirstEpisode() throws Exception {
        TVParticularsActivity a = open("2001");
        assertEquals("青石巷", a.tv_title.getText().toString());
        assertEquals("更新至第8集", a.tv_pitch_number.getText().toString());
        // One list item per episode out, matching the update count of 8.
        assertEquals(8, a.rv_pitch.getAdapter().getItemCount());
        // With no saved place the page starts on episode 1 at quality 2.
        assertEquals(MEDIA + "hls/2001/1/2/index.m3u8", playing(a.superVodPlayerView));

        // The intro popup is only created by this click, hence the null check before isShowing.
        a.headRootView.findViewById(R.id.ll_intro).performClick();
        assertNotNull(a.tvParticularsIntroPopup);
        assertTrue(a.tvParticularsIntroPopup.isShowing());
        assertNotNull(textOf(a.tvParticularsIntroPopup.getContentView(), "江南小镇三代人的悲欢离合。"));
    }

    @Test
    public void pickingAnEpisodeOrAQualityPlaysThatOne() throws Exception {
        TVParticularsActivity a = open("2001");
        // Position 2 is the third item, so the URL below holds episode 3.
        tapShown(a.rv_pitch, 2);
        Host.settle(3);
        assertEquals(MEDIA + "hls/2001/3/2/index.m3u8", playing(a.superVodPlayerView));

        // textOf looks up the view carrying this label inside the player view; clicking it moves
        // the quality segment from 2 to 3.
        TextView quality = textOf(a.superVodPlayerView, "高清");
        assertNotNull(quality);
        quality.performClick();
        Host.settle(3);
        assertEquals(MEDIA + "hls/2001/3/3/index.m3u8", playing(a.superVodPlayerView));
    }

    @Test
    public void reopeningATitleResumesTheEpisodeLeft() throws Exception {
        TVParticularsActivity a = open("2001");
        tapShown(a.rv_pitch, 2);
        Host.settle(3);
        // leaving saves the place, as the page does on pause
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        Host.settle(1);
        TVParticularsActivity again = open("2001");
        // The reopened page resumes at episode 3 instead of starting again at episode 1.
        assertEquals(MEDIA + "hls/2001/3/2/index.m3u8", playing(again.superVodPlayerView));
    }

    @Test
    public void encryptedLinkIsDecryptedBeforePlaying() throws Exception {
        TVParticularsActivity a = open("1003");
        assertEquals("雾中森林", a.tv_title.getText().toString());
        assertEquals(MEDIA + "hls/1003/1/2/index.m3u8", playing(a.superVodPlayerView));
    }

    @Test
    public void favouriteAddsToAndRemovesFromTheServersCollectList() throws Exception {
        // Logging in before open lets the page see a logged-in user when it builds its favourite
        // button.
        logIn("13800001234");
        TVParticularsActivity a = open("1001");
        // The first click adds the title and the second removes it; each settle lets the request
        // reach the server before collectList reads the list back.
        a.iv_collect.performClick();
        Host.settle(2);
        assertTrue(collectList().contains("\"news_id\":\"1001\""));
        a.iv_collect.performClick();
        Host.settle(2);
        assertFalse(collectList().contains("\"news_id\":\"1001\""));
    }

    /** Logs in with an SMS code, as the login screen does, and keeps the user as it does. */
    private void logIn(String phone) throws Exception {
        // The answer is ignored: the call only makes the server issue a code, which lastSmsCode
        // then reads back for the login.
        API_User.ins().sendCode("test", "", phone, 1, new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject o, int status, String msg, int code, boolean cached) {
                return false;
            }
        });
        Host.settle(1);
        // One-element arrays let the anonymous handler hand results back to this method after the
        // settle.
        final boolean[] done = {false};
        API_User.ins().login_note("test", phone, srv.lastSmsCode(phone), new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject o, int status, String msg, int code, boolean cached) {
                // Saving the user the way the app does is what makes isLogin true for the page and
                // later calls.
                UserManager.ins().saveUserInfo(User.formatUser(o.toString()));
                done[0] = true;
                return false;
            }
        });
        Host.settle(1);
        // Fails if the login answer did not arrive within the one-second settle.
        assertTrue(done[0] && UserManager.ins().isLogin());
    }

    private String collectList() throws InterruptedException {
        final String[] out = {null};
        API_User.ins().getCollectList("test", 0, 1, new HttpCallback() {
            @Override
            public boolean onStringResponse(String str, int status, String err, int code, boolean invalid) {
                // The raw response string is kept so callers can test it for the title's news_id
                // entry.
                out[0] = str;
                return false;
            }
        });
        Host.settle(1);
        // Null here means the server did not answer within the settle.
        assertNotNull(out[0]);
        return out[0];
    }

    /**
     * The live screen shows the channel's programmes for today on its first open, however soon the
     * server answers, and plays the one on air (a live stream, not a replay); the channel picker
     * lists the server's channels of the menu, and picking one plays its programme on air.
     */
    @Test
    public void liveScreenShowsTheSchedulePlaysTheOneOnAirAndSwitchesChannel() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TVLiveActivity.class)
                .putExtra("vid", "101").putExtra("cpid", "0").putExtra("Iscollect", "0").putExtra("position", 0);
        ActivityController<TVLiveActivity> c = Robolectric.buildActivity(TVLiveActivity.class, i);
        Host.onTop(c.get());
        c.setup().visible();
        Host.settle(3);
        TVLiveActivity a = c.get();
        RecyclerView schedule = a.findViewById(R.id.wl_pl_list);
        assertEquals(24, schedule.getAdapter().getItemCount());
        // Channel 101 from the vid extra plays its live stream.
        assertEquals(MEDIA + "live/101/1/index.m3u8", playing(a.findViewById(R.id.superVodPlayerView)));

        a.findViewById(R.id.tv_exchange).performClick();
        Host.settle(2);
        RecyclerView channels = a.findViewById(R.id.recylerRight);
        // The picker shows two channels; tapping position 1 switches playback to channel 102's
        // stream.
        assertEquals(2, channels.getAdapter().getItemCount());
        tapShown(channels, 1);
        Host.settle(3);
        assertEquals(MEDIA + "live/102/1/index.m3u8", playing(a.findViewById(R.id.superVodPlayerView)));
    }
}
