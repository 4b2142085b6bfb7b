package com.video.lizhi.utils.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.withText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.main.acitivity.SplashActivity;
import com.video.lizhi.home.feed.AllVideoFragment;
import com.video.lizhi.server.entry.TvADEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad slots on the GDT and CSJ stand-ins: a feed slot at its configured index with its exposure
 * report, the same screen when the stand-ins fail, and review mode; the splash goes on without its ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {
    /** Splash and the all-videos feed on GDT; the feed slot after every 3 rows (index 1). */
    private static final String CONFIG = "{"
            + "\"open\":{\"adtype\":\"1\",\"isvideo\":\"0\",\"index\":\"0\",\"show_time\":0,"
            + "\"hd\":{\"g_imgid\":\"open-g\",\"g_videoid\":\"\",\"c_imgid\":\"open-c\",\"c_videoid\":\"\"}},"
            + "\"all_tv\":{\"adtype\":\"1\",\"isvideo\":\"0\",\"index\":\"1\","
            + "\"hd\":{\"g_imgid\":\"all-g\",\"g_videoid\":\"\",\"c_imgid\":\"all-c\",\"c_videoid\":\"\"}}}";

    private server.ContentServer srv;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        // AppUtils and the preference helper keep the first test's application in statics; bind
        // them to this test's application and its fresh preferences.
        com.video.lizhi.AppUtils.application = org.robolectric.RuntimeEnvironment.getApplication();
        java.lang.reflect.Field prefs = PreferenceHelper.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        TvADEntry.saveADInfo(CONFIG);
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

    @Test
    public void splashGoesStraightOnWithoutItsAdEvenWhenOffered() throws Exception {
        srv.offerSplashAd("1", "0");
        SplashActivity splash = start();
        Intent next = Host.nextStarted(splash, 4); // an ad would hold it 5 s
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(hasAdMark(splash.findViewById(R.id.rl_ad)));
        assertFalse(srv.adReports().toString(), reported("adSplash"));
    }

    @Test
    public void feedSlotShowsTheAdAtTheConfiguredIndexAndReportsItsExposure() throws Exception {
        RecyclerView list = openAllVideos();
        View row = rowWithAd(list);
        assertNotNull(row);
        // One header row, then the ad after the first 3 films (index 1 * 3).
        assertEquals(1 + 3, list.getChildAdapterPosition(row));
        assertTrue(srv.adReports().toString(), reported("adAllTv"));
    }

    @Test
    public void failingStandInsLeaveEveryScreenGoingOnWithoutTheAd() throws Exception {
        com.qq.e.AdStandIn.fail = true;
        com.bytedance.sdk.openadsdk.AdStandIn.fail = true;
        RecyclerView list = openAllVideos();
        assertTrue(list.getChildCount() > 4);
        assertNull(rowWithAd(list));
        assertFalse(srv.adReports().toString(), srv.adReports().toString().contains("show=1"));
    }

    @Test
    public void reviewModeLoadsNoAd() throws Exception {
        // The app's own switch keeps a saved config from being overwritten by the server's.
        PreferenceHelper.ins().storeBooleanShareData("test_not_ad", true);
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().commit();
        srv.setAppLock(1);
        SplashActivity splash = open(SplashActivity.class);
        Intent next = Host.nextStarted(splash, 10);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(TvADEntry.loadADInfo().getOpen());
        assertNull(TvADEntry.loadADInfo().getAll_tv());

        RecyclerView list = openAllVideos();
        assertTrue(list.getChildCount() > 4);
        assertNull(rowWithAd(list));
        assertTrue(srv.adReports().toString(), srv.adReports().isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private <T extends Activity> T open(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls);
        opened.add(c);
        Host.onTop(c.get());
        c.setup().visible();
        return c.get();
    }

    /** The launcher as a second start meets it (privacy agreed): it fetches the ad config. */
    private SplashActivity start() {
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().commit();
        return open(SplashActivity.class);
    }

    /** The all-videos screen as the discover tab holds it, loaded from the server. */
    private RecyclerView openAllVideos() throws Exception {
        AppCompatActivity host = open(AppCompatActivity.class);
        ViewGroup frame = new android.widget.FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        host.getSupportFragmentManager().beginTransaction()
                .add(frame.getId(), AllVideoFragment.newInstance(null)).commitNow();
        Host.settle(4);
        RecyclerView rv = host.findViewById(R.id.rv_community);
        return rv;
    }

    private boolean reported(String slot) {
        for (String r : srv.adReports()) {
            if (r.startsWith("news/ad/showOwnAdvertisingReport") && r.contains("index=" + slot) && r.contains("show=1")) {
                return true;
            }
        }
        return false;
    }

    private static View rowWithAd(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasAdMark(list.getChildAt(i))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a stand-in ad (its "AD" placeholder or mark) is drawn inside v. */
    private static boolean hasAdMark(View v) {
        return withText(v, "AD") != null;
    }
}
