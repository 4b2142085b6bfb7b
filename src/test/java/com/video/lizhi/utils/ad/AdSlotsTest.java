package com.video.lizhi.utils.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;
import static com.video.lizhi.Views.withText;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.rtmp.TXVodPlayer;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.main.acitivity.SplashActivity;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;
import com.video.lizhi.utils.views.tencentview.MyTCVodControllerSmall;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The ad slots besides the splash and the feeds, each where the app's own screens call it on the
 * GDT and CSJ stand-ins: the day's interstitial of the main screen, the detail page's pre-roll
 * and pause ad, the full-screen video that gates an episode's download, the reward video that
 * stands in for sharing before an episode goes on, and the ad of the history page; and the detail
 * page going on when no network has an ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdSlotsTest {
    private static final String HD = "{\"g_imgid\":\"%1$s-g\",\"g_videoid\":\"%1$s-gv\",\"c_imgid\":\"%1$s-c\",\"c_videoid\":\"%1$s-cv\"}";

    private server.ContentServer srv;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        Host.freshInstall();
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        // the device is on mobile data: the user let the player run on it
        PreferenceHelper.ins().storeBooleanShareData("OPERATOR_RAMIND", true);
        PreferenceHelper.ins().commit();
        java.lang.reflect.Field f = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        com.qq.e.AdStandIn.fail = false;
        com.bytedance.sdk.openadsdk.AdStandIn.fail = false;
        for (ActivityController<? extends Activity> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        srv.stop();
    }

    /** Saves an ad config of the given sections, each "name":{...}. */
    private static void config(String... sections) {
        TvADEntry.saveADInfo("{" + String.join(",", sections) + "}");
    }

    private static String slot(String name, String adtype, String isvideo, String extra) {
        return "\"" + name + "\":{\"adtype\":\"" + adtype + "\",\"isvideo\":\"" + isvideo + "\",\"index\":\"0\","
                + extra + "\"hd\":" + String.format(HD, name) + "}";
    }

    @Test
    public void interstitialShowsOnTheDaysFirstStartOfMainOnly() throws Exception {
        config(slot("table_plaque", "1", "0", ""));
        open(MainActivity.class, new Intent().putExtra("applock", 0));
        Host.settle(3);
        Dialog ad = adDialog();
        assertNotNull(ad);
        assertEquals(srv.adReports().toString(), 1, reports("adTablePlaque"));
        ad.dismiss();

        // a second start the same day shows none
        open(MainActivity.class, new Intent().putExtra("applock", 0));
        Host.settle(3);
        assertNull(adDialog());
        assertEquals(1, reports("adTablePlaque"));
    }

    @Test
    public void preRollShowsBeforeTheEpisodeWhichPlaysAfterIt() throws Exception {
        // GDT first, CSJ next: GDT has no ad, so the pre-roll comes from CSJ
        com.qq.e.AdStandIn.fail = true;
        config(slot("player", "1", "0", "\"show_time\":4,\"skip_time\":0,\"ad_substitute_all\":[\"1\",\"2\"],"));
        TVParticularsActivity a = open(TVParticularsActivity.class, new Intent().putExtra("news_id", "2001"));
        Host.settle(2);
        ViewGroup adRoot = a.findViewById(R.id.rl_Ad_video);
        assertTrue(hasAdMark(adRoot));
        assertFalse(player(a).isPlaying());
        assertEquals(1, reports("adVideoPlay"));

        Host.settle(5);
        assertFalse(hasAdMark(adRoot));
        assertTrue(player(a).isPlaying());
    }

    /** The ad config as the splash fetches it: the title the catalogue gives a pre-roll shows it before playing. */
    @Test
    public void theServersPreRollTitleShowsItsAdBeforePlaying() throws Exception {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        assertNotNull(Host.nextStarted(splash, 10));
        TVParticularsActivity a = open(TVParticularsActivity.class, new Intent().putExtra("news_id", "1004"));
        Host.settle(3);
        Dialog ad = adDialog();
        assertNotNull(ad);
        assertEquals(srv.adReports().toString(), 1, reports("adFullScreen"));
        assertFalse(player(a).isPlaying());

        ad.onBackPressed();
        Host.settle(3);
        assertTrue(player(a).isPlaying());
    }

    /** The catalogue's corner ad opens its page; the 懒人 icon marks the day's money tasks seen, as 天天赚钱 shows. */
    @Test
    public void cornerAdOpensItsPageAndTheLanrenIconMarksTheMoneyTasksSeen() throws Exception {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        assertNotNull(Host.nextStarted(splash, 10));
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        PreferenceHelper.ins().commit();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("applock", 0));
        Host.settle(3);
        tapShown(main.findViewById(R.id.ad_rel));
        Intent page = Host.nextStarted(main, 2);
        assertEquals(GeneralWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("http://static.media.example/share/page?id=corner"));

        // 我的 lists 天天赚钱 with its badge while the money tasks are unseen; 懒人 marks them seen
        com.video.lizhi.Views.tapTab(main, "我的");
        Host.settle(2);
        assertTrue(earnRow(main).findViewById(R.id.jieqian_red).isShown());
        tapShown(main.findViewById(R.id.iv_fls));
        com.video.lizhi.Views.tapTab(main, "影院");
        Host.settle(1);
        com.video.lizhi.Views.tapTab(main, "我的");
        Host.settle(2);
        assertFalse(earnRow(main).findViewById(R.id.jieqian_red).isShown());
    }

    @Test
    public void pausingThePlayerShowsThePauseAd() throws Exception {
        config(slot("videopause", "1", "0", ""));
        TVParticularsActivity a = open(TVParticularsActivity.class, new Intent().putExtra("news_id", "2001"));
        Host.settle(4);
        ViewGroup adRoot = a.findViewById(R.id.rl_Ad_video);
        assertTrue(player(a).isPlaying());
        assertFalse(hasAdMark(adRoot));

        View pause = withText(controls(a), "暂停");
        assertNotNull(pause);
        pause.performClick();
        Host.settle(1);
        assertFalse(player(a).isPlaying());
        assertTrue(hasAdMark(adRoot));
        assertEquals(1, reports("adVideoPause"));
    }

    @Test
    public void downloadWaitsForTheFullScreenVideoToClose() throws Exception {
        allowDownloads();
        config(slot("fullscreen", "1", "1", ""));
        TVParticularsActivity a = open(TVParticularsActivity.class,
                new Intent().putExtra("news_id", "2002").putExtra("current", "0"));
        Host.settle(4);
        ((View) field(a, "headRootView")).findViewById(R.id.iv_dowload).performClick();
        Host.settle(1);
        Dialog ad = adDialog();
        assertNotNull(ad);
        assertEquals(1, reports("adFullScreen"));
        assertFalse(downloadPopupShowing(a));

        ad.onBackPressed();
        Host.settle(2);
        assertTrue(downloadPopupShowing(a));
    }

    @Test
    public void withNoNetworkHavingAnAdTheEpisodePlaysAndTheDownloadOpensAtOnce() throws Exception {
        com.qq.e.AdStandIn.fail = true;
        com.bytedance.sdk.openadsdk.AdStandIn.fail = true;
        allowDownloads();
        config(slot("player", "1", "0", "\"show_time\":4,\"skip_time\":0,\"ad_substitute_all\":[\"1\",\"2\"],"),
                slot("fullscreen", "1", "1", ""));
        TVParticularsActivity a = open(TVParticularsActivity.class,
                new Intent().putExtra("news_id", "2002").putExtra("current", "0"));
        Host.settle(2);
        assertFalse(hasAdMark(a.findViewById(R.id.rl_Ad_video)));
        assertTrue(player(a).isPlaying());

        ((View) field(a, "headRootView")).findViewById(R.id.iv_dowload).performClick();
        Host.settle(1);
        assertNull(adDialog());
        assertTrue(downloadPopupShowing(a));
        assertEquals(0, reports("adVideoPlay") + reports("adFullScreen"));
    }

    @Test
    public void historyPageShowsTheDownloadAd() throws Exception {
        config(slot("user", "1", "0", ""), slot("download", "1", "0", ""));
        HistoryActivity h = open(HistoryActivity.class, new Intent().putExtra("isCollect", 1));
        Host.settle(2);
        assertTrue(hasAdMark(h.findViewById(R.id.fl_ad)));
        assertEquals(1, reports("adDownload"));
    }

    // ---------------------------------------------------------------- helpers

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        Host.onTop(c.get());
        c.setup().visible();
        return c.get();
    }

    /** Storage granted, downloads allowed on mobile data, and no download started just before. */
    private static void allowDownloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", true);
        PreferenceHelper.ins().commit();
        java.lang.reflect.Field last = com.nextjoy.library.util.DownloadCheck.class.getDeclaredField("lastStart");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** How many exposures of the slot reached the server's own-ad report. */
    private int reports(String slot) {
        int n = 0;
        for (String r : srv.adReports()) {
            if (r.startsWith("news/ad/showOwnAdvertisingReport") && (r.contains("index=" + slot + ",") || r.contains("index=" + slot + "}")) && r.contains("show=1")) {
                n++;
            }
        }
        return n;
    }

    /** The user centre's 天天赚钱 row, scrolled into the window. */
    private static View earnRow(MainActivity main) {
        View earn = withText(main.findViewById(R.id.user_itims), "天天赚钱");
        while (!(earn.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) earn = (View) earn.getParent();
        return shown(earn);
    }

    /** A showing dialog that holds a stand-in ad, or null. */
    private static Dialog adDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && hasAdMark(d.getWindow().getDecorView())) {
                return d;
            }
        }
        return null;
    }

    private static boolean downloadPopupShowing(TVParticularsActivity a) throws Exception {
        PopupWindow popup = (PopupWindow) field(a, "tvSelectVideoDowloadPopup");
        return popup != null && popup.isShowing();
    }

    /** The controls of the detail page's player in its window. */
    private static MyTCVodControllerSmall controls(TVParticularsActivity a) throws Exception {
        return ((MySuperPlayerView) field(a, "superVodPlayerView")).mMyTCVodControllerSmall;
    }

    /** The detail page's player, as its controls drive it. */
    private static TXVodPlayer player(TVParticularsActivity a) throws Exception {
        return controls(a).player();
    }

    /** A field the detail page keeps to itself (declared on it or its layout base). */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Whether a stand-in ad (its "AD" placeholder or mark) is drawn inside v. */
    private static boolean hasAdMark(View v) {
        return withText(v, "AD") != null;
    }
}
