package com.video.lizhi.future.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.collect;
import static com.video.lizhi.Views.playing;
import static com.video.lizhi.future.video.activity.VideoDetailTest.tapShown;
import static com.video.lizhi.Views.textOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.logic.UserManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The rest of the detail page: auto-next, the episode picker popup, the share-or-ad gate,
 * feedback and report; and the page of a title that cannot be played, with its reviews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoExtrasTest {
    private static final String MEDIA = "http://static.media.example/";
    /** The reward-video slot on GDT, the one the share gate's "watch an ad" shows. */
    private static final String REWARD_AD = "{\"stimulate\":{\"sti_switch\":1,\"adtype\":\"1\",\"isvideo\":\"1\","
            + "\"index\":\"0\",\"show_time\":\"0\",\"ad_substitute\":\"0\",\"ad_substitute_all\":[\"1\"],"
            + "\"hd\":{\"g_imgid\":\"sti-g\",\"g_videoid\":\"sti-gv\",\"c_imgid\":\"\",\"c_videoid\":\"\"}}}";
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        Host.freshInstall();
        java.lang.reflect.Field last = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        // on Wi-Fi, so no mobile-data warning holds the player
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        UserManager.ins().logout(null);
        srv.stop();
    }

    private static String episode(int n) {
        return MEDIA + "hls/2001/" + n + "/2/index.m3u8";
    }

    /** Lets the stand-in stream (10 minutes long) play to its end. */
    private static void playToTheEnd() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(605));
        Host.settle(3);
    }

    /** When an episode plays to its end the next one plays; the last one out ends on the finale panel. */
    @Test
    public void aFinishedEpisodeIsFollowedByTheNextAndTheLastEndsOnTheFinalePanel() throws Exception {
        TVParticularsActivity a = VideoDetailTest.open("2001");
        assertEquals(episode(1), playing(a.superVodPlayerView));
        playToTheEnd();
        assertEquals(episode(2), playing(a.superVodPlayerView));
        assertEquals(View.GONE, a.share_play_finally.getVisibility());

        // episode 8 is the last one out (8 of 12)
        tapShown(a.rv_pitch, 7);
        Host.settle(3);
        assertEquals(episode(8), playing(a.superVodPlayerView));
        playToTheEnd();
        assertEquals(episode(8), playing(a.superVodPlayerView));
        assertEquals(View.VISIBLE, a.share_play_finally.getVisibility());
    }

    /** The episode row opens the picker popup; an episode picked there plays and closes it. */
    @Test
    public void episodePickerPopupPlaysTheEpisodePicked() throws Exception {
        TVParticularsActivity a = VideoDetailTest.open("2001");
        a.headRootView.findViewById(R.id.rl_pitch_root).performClick();
        assertNotNull(a.tvSelectVideoPopup);
        assertTrue(a.tvSelectVideoPopup.isShowing());
        List<RecyclerView> lists = new ArrayList<>();
        collect(a.tvSelectVideoPopup.getContentView(), RecyclerView.class, lists);
        RecyclerView grid = lists.get(lists.size() - 1);
        assertEquals(8, grid.getAdapter().getItemCount());

        tapShown(grid, 4);
        Host.settle(3);
        assertFalse(a.tvSelectVideoPopup.isShowing());
        assertEquals(episode(5), playing(a.superVodPlayerView));
    }

    /**
     * A link that asks for a share (the catalogue's 2003) holds the player behind the share dialog
     * (reported as shown); watching the ad instead closes the dialog, plays on and reports the ad.
     */
    @Test
    public void aLinkAskingForAShareHoldsThePlayerUntilTheAdIsWatched() throws Exception {
        TvADEntry.saveADInfo(REWARD_AD);
        TVParticularsActivity a = VideoDetailTest.open("2003");
        assertEquals(MEDIA + "hls/2003/1/2/index.m3u8", playing(a.superVodPlayerView));
        assertNotNull(a.playShareDialog);
        assertTrue(a.playShareDialog.isShowing());
        assertTrue(srv.userReports().toString(), reported("type=1"));
        Host.settle(2);
        assertEquals("held while the dialog is up", 0, a.schedule);

        textOf(a.playShareDialog.getWindow().getDecorView(), "看广告继续观看").performClick();
        Host.settle(1);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(a.playShareDialog, ad);
        assertTrue(ad.isShowing());
        ad.dismiss();
        Host.settle(3);
        assertFalse(a.playShareDialog.isShowing());
        assertTrue(srv.userReports().toString(), reported("type=2"));
        assertTrue("plays on after the ad", a.schedule > 0);
    }

    /** Closing the share dialog without sharing or the ad reports the refusal and keeps the player held. */
    @Test
    public void closingTheShareDialogWithoutShareOrAdKeepsThePlayerHeld() throws Exception {
        TvADEntry.saveADInfo(REWARD_AD);
        TVParticularsActivity a = VideoDetailTest.open("2003");
        assertTrue(a.playShareDialog.isShowing());
        textOf(a.playShareDialog.getWindow().getDecorView(), "关闭").performClick();
        Host.settle(2);
        assertFalse(a.playShareDialog.isShowing());
        assertTrue(srv.userReports().toString(), reported("type=0"));
        assertFalse(srv.userReports().toString(), reported("type=2"));
        assertEquals(0, a.schedule);
    }

    private boolean reported(String type) {
        for (String r : srv.userReports()) {
            if (r.startsWith("user/share_upload") && r.contains("news_id=2003") && r.contains(type)) return true;
        }
        return false;
    }

    /** 1002 plays on a web page: on mobile data, going on to play opens its page in the web player. */
    @Test
    public void aTitleOnAWebPageOpensItInTheWebPlayer() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        TVParticularsActivity a = VideoDetailTest.open("1002");
        com.video.lizhi.Views.tapShown(textOf(a.superVodPlayerView, "继续播放"));
        Intent web = Host.nextStarted(a, 2);
        assertEquals(MyVideoPlayActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(MEDIA + "play/1002/1", web.getStringExtra("url"));
    }

    /** 3001 comes in parts: the first part plays first. */
    @Test
    public void aTitleInPartsPlaysItsFirstPart() throws Exception {
        TVParticularsActivity a = VideoDetailTest.open("3001");
        assertEquals(MEDIA + "hls/3001/1/2/1/index.m3u8", playing(a.superVodPlayerView));
    }

    /** 3002 plays through the cache proxy and skips its intro: playing starts at its start, 2 s. */
    @Test
    public void aTitleWithAnIntroStartsAfterIt() throws Exception {
        TVParticularsActivity a = VideoDetailTest.open("3002");
        assertEquals(MEDIA + "hls/3002/1/2/index.m3u8", playing(a.superVodPlayerView));
        assertTrue(a.superVodPlayerView.mMyTCVodControllerSmall.player().getCurrentPlaybackTime() >= 2);
    }

    /** The detail page's feedback button opens the feedback screen, which shows its loading animation. */
    @Test
    public void feedbackButtonOpensTheFeedbackScreen() throws Exception {
        TVParticularsActivity a = VideoDetailTest.open("2001");
        a.tv_bug_up.performClick();
        Intent next = Host.nextStarted(a, 1);
        assertNotNull(next);
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
        ImageView loading = feedback.findViewById(R.id.iv_loading);
        assertTrue(((AnimationDrawable) loading.getBackground()).isRunning());
    }

    /** A report needs at least 10 characters; a long enough one reaches the server with its category and closes. */
    @Test
    public void reportWithCategoryAndTextReachesTheServer() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("newsid", "2001");
        ReportActivity r = Robolectric.buildActivity(ReportActivity.class, i).setup().visible().get();
        r.findViewById(R.id.baoli).performClick();
        EditText edit = r.findViewById(R.id.edit);
        edit.setText("画面有血腥镜头");
        r.findViewById(R.id.commit).performClick();
        Host.settle(1);
        assertFalse(srv.userReports().toString().contains("report/index"));
        assertFalse(r.isFinishing());

        String text = "第三集有血腥暴力镜头，不适合未成年人";
        edit.setText(text);
        assertEquals(text.length() + "/400", r.editcount.getText().toString());
        r.findViewById(R.id.commit).performClick();
        Host.settle(2);
        String reports = srv.userReports().toString();
        assertTrue(reports, reports.contains("report/index"));
        assertTrue(reports, reports.contains("news_id=2001") && reports.contains("tag=暴力") && reports.contains("content=" + text));
        assertTrue(r.isFinishing());
    }

    /**
     * A title without a source shows its details, cast, stills and the first 20 reviews; scrolling
     * to the end loads the rest.
     */
    @Test
    public void titleWithoutSourceShowsDetailsAndPagesItsReviews() throws Exception {
        logIn("13800005678");
        for (int n = 1; n <= 21; n++) {
            final String content = "短评 " + n;
            call(h -> API_User.ins().issueComment("test", "1001", content, "", h));
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TVNotVideoActivity.class).putExtra("news_id", "1001");
        TVNotVideoActivity a = Robolectric.buildActivity(TVNotVideoActivity.class, i).setup().visible().get();
        Host.settle(2);
        assertNotNull("back's word", textOf((View) a.findViewById(R.id.iv_back).getParent(), "返回"));
        assertEquals("长河落日", a.tv_title.getText().toString());
        assertEquals("8.6", a.tv_grade.getText().toString());
        assertEquals("类型：剧情", a.tv_style.getText().toString());
        assertEquals("边塞小城里，一位老邮差送出最后一封信。", a.tv_desc.getText().toString());
        View head = a.tv_title.getRootView();
        assertNotNull(textOf(head, "林远"));
        assertNotNull(textOf(head, "苏晴"));
        assertEquals(3, ((ViewGroup) head.findViewById(R.id.ll_plot_bg)).getChildCount());
        assertEquals(20, a.FakeCommentNewBeans.size());
        assertEquals("短评 1", a.FakeCommentNewBeans.get(0).getContent());

        a.findViewById(R.id.wl_list).scrollBy(0, 100000);
        Host.settle(2);
        assertEquals(21, a.FakeCommentNewBeans.size());
        assertEquals("短评 21", a.FakeCommentNewBeans.get(20).getContent());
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
        assertTrue(done[0]);
        return out[0];
    }

    /** Logs in with an SMS code, as the login screen does, and keeps the user as it does. */
    private void logIn(String phone) throws Exception {
        call(h -> API_User.ins().sendCode("test", "", phone, 1, h));
        JSONObject login = call(h -> API_User.ins().login_note("test", phone, srv.lastSmsCode(phone), h));
        UserManager.ins().saveUserInfo(User.formatUser(login.toString()));
        assertTrue(UserManager.ins().isLogin());
    }
}
