/*
 * Tests the m3u8 download flow across the title detail screen, the 我的缓存 lists and the offline
 * player, with both ad SDKs set to fail and storage permissions granted. setUp empties the
 * download queue held by DLUtils, zeroes the static tap guards and opens MainActivity first. Every
 * activity opened through open is kept in started, and tearDown pauses the download engine before
 * closing them in order. Queue entries are DownBean objects looked up by vsch and waited on
 * through until: paused builds them with status 2, status 1 is asserted while a transfer runs, and
 * status 3 once it is complete. Two tests add a local slow playlist server that logs segment
 * requests in hits, so pausing and the order of episodes can be checked.
 */
package com.video.lizhi.future.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.PreferenceHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.p;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {
    private server.ContentServer srv;
    /**
     * Controllers built through open or added by hand; tearDown pauses, stops and destroys each in
     * the order they were started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        // Both ad flags are static, so tearDown sets them back to false.
        com.qq.e.AdStandIn.fail = true;
        com.bytedance.sdk.openadsdk.AdStandIn.fail = true;
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        // true lets downloads start on any network; the mobile-data test sets it false to get the
        // confirmation.
        PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", true);
        PreferenceHelper.ins().commit();
        // The queue sits in a shared DLUtils instance, so each test begins from an empty list.
        DLUtils.ins().setDownLoadInfo(new LinkedList<>());
        // tap guards keep the time of the last tap in statics, which outlive a test's clock
        resetStatic(com.nextjoy.library.util.ClickUtil.class, "lastClickTime");
        resetStatic(com.nextjoy.library.util.DownloadCheck.class, "lastStart");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // the download engine lives in MainActivity
        open(MainActivity.class, new Intent());
        Host.settle(3);
    }

    private static void resetStatic(Class<?> cls, String field) throws Exception {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        // A null target works because the field is static; 0 puts the last tap as far back in time
        // as possible.
        f.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        // The engine is paused before the screens close, so no transfer runs on into the next
        // test.
        p.c().pause();
        for (ActivityController<?> c : started) {
            try {
                // A controller whose activity already finished may throw on these steps; that is
                // ignored so the rest still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        com.qq.e.AdStandIn.fail = false;
        com.bytedance.sdk.openadsdk.AdStandIn.fail = false;
        // srv is null when the offline playback check has already stopped it.
        if (srv != null) srv.stop();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass lets callers pass a plain Intent carrying only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        Host.onTop(c.get());
        c.setup().visible();
        return c.get();
    }

    private static void until(BooleanSupplier done, double seconds) throws InterruptedException {
        // Polls in 0.1 s steps for at most seconds * 10 rounds and returns either way, so callers
        // assert afterwards; 30 gives 300 rounds.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) Host.settle(0.1);
    }

    private static View find(View v, Predicate<View> p) {
        // Depth-first in pre-order; a predicate that always returns false turns this into a full
        // walk, which the RecyclerView and row collectors use to gather every match.
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View text(View root, String s) {
        // isShown keeps only views that are visible together with all their ancestors.
        return find(root, v -> v instanceof TextView && v.isShown() && s.contentEquals(((TextView) v).getText()));
    }

    private DownBean entry(String vsch) {
        // Entries are matched on vsch, which paused sets equal to the entry's id.
        for (DownBean b : DLUtils.ins().getDownLoadInfo()) {
            if (vsch.equals(b.getVsch())) return b;
        }
        return null;
    }

    /** Taps the download button in the title's header (the head of the detail list). */
    private static void openSheet(TVParticularsActivity detail) throws Exception {
        // headRootView is declared in the superclass, so it is read there by reflection.
        java.lang.reflect.Field head = TVParticularsActivity.class.getSuperclass().getDeclaredField("headRootView");
        head.setAccessible(true);
        View headView = (View) head.get(detail);
        View dl = headView.findViewById(R.id.iv_dowload);
        tapShown(dl);
        Host.settle(2);
    }

    /** The detail screen's download popup. */
    private static PopupWindow sheet(TVParticularsActivity detail) throws Exception {
        // Read by reflection; pickEpisode asserts it is non-null and showing before using it.
        java.lang.reflect.Field f = TVParticularsActivity.class.getDeclaredField("tvSelectVideoDowloadPopup");
        f.setAccessible(true);
        return (PopupWindow) f.get(detail);
    }

    /** Picks episode ith (0-based) in the detail screen's download popup. */
    private void pickEpisode(TVParticularsActivity detail, int ith) throws Exception {
        PopupWindow popup = sheet(detail);
        assertNotNull("download popup", popup);
        assertTrue(popup.isShowing());
        View root = popup.getContentView();
        RecyclerView[] lists = new RecyclerView[2];
        // The last RecyclerView in the popup is taken as the episode list, searched again every
        // round because its rows appear only after binding; the popup must hold at least one
        // RecyclerView.
        until(() -> {
            List<View> rv = new ArrayList<>();
            find(root, v -> { if (v instanceof RecyclerView) rv.add(v); return false; });
            lists[0] = (RecyclerView) rv.get(rv.size() - 1);
            return lists[0].getChildCount() > ith;
        }, 10);
        // ith is 0-based, so 0 picks the first episode.
        tapShown(lists[0].getChildAt(ith));
    }

    @Test
    public void episodeDownloadsFromDetailPlaysOfflineAndDeletes() throws Exception {
        // Title 2002, the same news id paused uses, shown as 逐光者 in the lists below.
        TVParticularsActivity detail = open(TVParticularsActivity.class,
                new Intent().putExtra("news_id", "2002").putExtra("current", "0"));
        Host.settle(5);
        openSheet(detail);
        pickEpisode(detail, 0);
        // Episode 1 is the entry with vsch 1; a budget of 30 gives up to 300 rounds for it to
        // reach status 3.
        until(() -> entry("1") != null && entry("1").getStatus() == 3, 30);
        DownBean done = entry("1");
        assertNotNull("queued", done);
        assertEquals(3, done.getStatus());
        assertTrue(done.getDowloadSizi() > 0);
        // every segment of the stand-in's playlist is on disk, and the local playlist names them
        String local = p.c().d(done.getPath());
        File dir = new File(local).getParentFile();
        String playlist = new String(Files.readAllBytes(new File(local).toPath()), StandardCharsets.UTF_8);
        // Segments 0.ts, 1.ts and 2.ts must exist with content and be named in the local playlist.
        for (int i = 0; i < 3; i++) {
            assertTrue(new File(dir, i + ".ts").length() > 0);
            assertTrue(playlist.contains(i + ".ts"));
        }
        // a second episode comes as segments of its own
        pickEpisode(detail, 1);
        until(() -> entry("2") != null && entry("2").getStatus() == 3, 30);
        File dir2 = new File(p.c().d(entry("2").getPath())).getParentFile();
        // Different directories and different first-segment bytes, so the second episode was not
        // served from the first's files.
        assertFalse(dir.equals(dir2));
        assertFalse(java.util.Arrays.equals(Files.readAllBytes(new File(dir, "0.ts").toPath()),
                Files.readAllBytes(new File(dir2, "0.ts").toPath())));

        // the finished list: the title, its episode count and its size
        DownloadTestActivity finished = open(DownloadTestActivity.class, new Intent());
        Host.settle(2);
        View list = finished.getWindow().getDecorView();
        View row = text(list, "逐光者");
        assertNotNull("title in the finished list", row);
        // Climbs from the title to the row container with id ll, where the count, the size and the
        // tap belong.
        View rowRoot = (View) row.getParent();
        while (rowRoot.getId() != R.id.ll) rowRoot = (View) rowRoot.getParent();
        // Two finished episodes of one title give 2个视频.
        assertEquals("2个视频", ((TextView) rowRoot.findViewById(R.id.tv_video_number)).getText().toString());
        // The size has one decimal place in MB, e.g. 1.5MB.
        assertTrue(((TextView) rowRoot.findViewById(R.id.tv_video_size)).getText().toString().matches("\\d+\\.\\dMB"));

        // the title's episodes; a tap plays the episode offline
        tapShown(rowRoot);
        Intent episodes = Host.nextStarted(finished, 2);
        assertEquals(DownloadDateTestActivity.class.getName(), episodes.getComponent().getClassName());
        DownloadDateTestActivity date = open(DownloadDateTestActivity.class, episodes);
        Host.settle(2);
        View dateRoot = date.getWindow().getDecorView();
        View episode = text(dateRoot, "第1集");
        assertNotNull("episode in the title's list", episode);
        // One line means the row was laid out at the list's width rather than squeezed.
        assertEquals("the row keeps the list's width", 1, ((TextView) episode).getLineCount());
        while (!episode.hasOnClickListeners()) episode = (View) episode.getParent();
        tapShown(episode);
        Intent play = Host.nextStarted(date, 2);
        assertEquals(FullScreenM3U8Activity.class.getName(), play.getComponent().getClassName());
        // Stopping the server before the player opens shows playback needs no network; null tells
        // tearDown not to stop it again.
        srv.stop();
        srv = null;
        FullScreenM3U8Activity player = open(FullScreenM3U8Activity.class, play);
        Host.settle(3);
        assertFalse(player.isFinishing());
        // The player shows the local playlist path as text, and the test looks for exactly that
        // path.
        assertNotNull("plays the local playlist", find(player.getWindow().getDecorView(),
                v -> v instanceof TextView && local.contentEquals(((TextView) v).getText())));

        // delete: edit, select all, confirm
        tapShown(finished.findViewById(R.id.his_edit));
        tapShown(finished.findViewById(R.id.all));
        tapShown(finished.findViewById(R.id.detele));
        assertTrue(finished.tvDowloadDeletePopup.isShowing());
        tapShown(text(finished.tvDowloadDeletePopup.getContentView(), "删除"));
        // Waits until the queue is empty and both episode directories are gone.
        until(() -> DLUtils.ins().getDownLoadInfo().isEmpty() && !dir.exists() && !dir2.exists(), 10);
        assertTrue(DLUtils.ins().getDownLoadInfo().isEmpty());
        assertFalse("files deleted", dir.exists() || dir2.exists());
    }

    /** The download sheet of 3001 (its play link lists its qualities) shows each quality within its width, to be picked. */
    @Test
    public void downloadSheetShowsEveryQualityToPick() throws Exception {
        TVParticularsActivity detail = open(TVParticularsActivity.class,
                new Intent().putExtra("news_id", "3001").putExtra("current", "0"));
        Host.settle(5);
        openSheet(detail);
        View sheet = sheet(detail).getContentView();
        for (String q : new String[]{"标清", "高清", "超清"}) {
            // Each quality gets up to 2 s of rounds to appear.
            until(() -> text(sheet, q) != null, 2);
            View chip = text(sheet, q);
            assertNotNull(q + " shown in the sheet", chip);
            int[] at = new int[2];
            chip.getLocationOnScreen(at);
            // Screen x plus width is compared against the sheet's own width, which holds as a
            // bound while the sheet starts at the screen's left edge.
            assertTrue(q + " within the sheet's width", at[0] + chip.getWidth() <= sheet.getWidth());
        }
        // The label's parent takes the tap, after which the sheet shows 清晰度：超清.
        tapShown((View) text(sheet, "超清").getParent());
        assertNotNull("picked", text(sheet, "清晰度：超清"));
    }

    /** With under 1 GB free, 我的缓存 asks to clear some room, and its confirm button opens the storage settings. */
    @Test
    public void lowStorageAsksToClearRoomAndOpensTheStorageSettings() throws Exception {
        ActivityController<DownloadTestActivity> c = Robolectric.buildActivity(DownloadTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadTestActivity.class));
        started.add(c);
        Host.onTop(c.get());
        // Registered before setup, so the stats are in place when the activity is created; with
        // ShadowStatFs's 4096-byte blocks, 1024 free blocks come to 4 MB, far under 1 GB.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 8 << 20, 1 << 10, 1 << 10); // 4 MB free
        c.setup().visible();
        Host.settle(2);
        android.app.Dialog storage = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("存储空间不足，请清理存储空间!",
                ((TextView) shown(storage.findViewById(R.id.title2))).getText().toString());
        // The cancel only has to be shown; the confirm is the one tapped.
        shown(storage.findViewById(R.id.tv_cancel));
        tapShown(storage.findViewById(R.id.tv_queding));
        // The confirm starts Settings.ACTION_MEMORY_CARD_SETTINGS.
        assertEquals("android.settings.MEMORY_CARD_SETTINGS", Host.nextStarted(c.get(), 1).getAction());
        assertFalse(storage.isShowing());
    }

    /** Back on 我的缓存 with an episode still waiting, the list reloads and shows each title once. */
    @Test
    public void myCacheListsEachTitleOnceAfterComingBackToIt() throws Exception {
        // One entry set to status 3 and one left paused, both of title 逐光者, so the screen has a
        // finished and a waiting episode.
        DownBean done = paused("1", "http://127.0.0.1:9/e1/index.m3u8");
        done.setStatus(3);
        LinkedList<DownBean> list = new LinkedList<>();
        list.add(done);
        list.add(paused("2", "http://127.0.0.1:9/e2/index.m3u8"));
        DLUtils.ins().setDownLoadInfo(list);
        DownloadTestActivity cache = open(DownloadTestActivity.class, new Intent());
        Host.settle(2);
        // another screen covers it, then is left again
        started.get(started.size() - 1).pause().stop().restart().resume();
        Host.settle(2);
        View root = cache.getWindow().getDecorView();
        List<View> rows = new ArrayList<>();
        // Counts ll rows that contain the title; a second one would mean the reload listed the
        // title again.
        find(root, v -> { if (v.getId() == R.id.ll && text(v, "逐光者") != null) rows.add(v); return false; });
        assertEquals(1, rows.size());
    }

    @Test
    public void deletingEveryQueuedItemLeavesMyCacheWithoutTheDownloadingHeader() throws Exception {
        LinkedList<DownBean> list = new LinkedList<>();
        list.add(paused("1", "http://127.0.0.1:9/e1/index.m3u8"));
        list.add(paused("2", "http://127.0.0.1:9/e2/index.m3u8"));
        DLUtils.ins().setDownLoadInfo(list);
        DownloadTestActivity mine = open(DownloadTestActivity.class, new Intent());
        // below is 我的缓存's own controller, stopped while the queue screen is on top and resumed
        // after.
        ActivityController<?> below = started.get(started.size() - 1);
        until(() -> mine.rl_root.isShown(), 5);
        // Two paused episodes in the queue give the count 2.
        assertEquals("2", mine.tv_dowload_number.getText().toString());
        tapShown(mine.rl_root);
        Intent next = Host.nextStarted(mine, 2);
        // The covered screen is paused and stopped by hand, as when another screen opens over it.
        below.pause().stop();
        DownloadCacheTestActivity cache = open(DownloadCacheTestActivity.class, next);
        Host.settle(1);
        View row = text(cache.getWindow().getDecorView(), "第1集");
        while (row.getId() != R.id.ll) row = (View) row.getParent();
        // A queued row must be as wide as its list.
        assertEquals("a queued row is as wide as its list", cache.findViewById(R.id.rv_community).getWidth(), row.getWidth());
        tapShown(cache.findViewById(R.id.his_edit));
        tapShown(cache.findViewById(R.id.all));
        tapShown(cache.findViewById(R.id.detele));
        tapShown(text(cache.tvDowloadDeletePopup.getContentView(), "删除"));
        // Deleting every queued entry closes the queue screen.
        assertTrue(cache.isFinishing());
        below.restart().resume();
        // Back on 我的缓存 with nothing queued, the downloading header must hide.
        until(() -> !mine.rl_root.isShown(), 5);
        assertFalse(mine.rl_root.isShown());
    }

    /** Segment requests of the slow playlist server, in order of arrival. */
    private final List<String> hits = java.util.Collections.synchronizedList(new ArrayList<>());

    /** A playlist server whose segments take a while, so a transfer can be caught running. */
    private com.sun.net.httpserver.HttpServer slowServer() throws Exception {
        // Port 0 lets the system pick a free port; tests read it back from getAddress.
        com.sun.net.httpserver.HttpServer s = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            if (path.endsWith(".m3u8")) {
                // Every .m3u8 path answers a playlist of six 2-second segments, seg0.ts to
                // seg5.ts, so each episode makes six segment requests.
                StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:2\n");
                for (int i = 0; i < 6; i++) sb.append("#EXTINF:2.000,\nseg").append(i).append(".ts\n");
                body = sb.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
            } else {
                // Only segment requests are logged, before the delay.
                hits.add(path);
                try {
                    // 250 ms per segment, so six take at least 1.5 s, long enough to catch a
                    // transfer running.
                    Thread.sleep(250);
                } catch (InterruptedException ignored) {
                }
                // 188 × 8 = 1504 bytes, eight MPEG-TS packets of 188 bytes, with the sync byte
                // 0x47 at the start of the first.
                body = new byte[188 * 8];
                body[0] = 0x47;
            }
            ex.sendResponseHeaders(200, body.length);
            try (java.io.OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        });
        s.start();
        return s;
    }

    private DownBean paused(String id, String url) {
        DownBean b = new DownBean();
        b.setId(id);
        b.setNewsid("2002");
        b.setVname("逐光者");
        b.setVmname("第" + id + "集");
        b.setVsch(id);
        b.setPath(url);
        b.setSurl(url);
        // Every test that builds entries here starts from status 2, the status entries are
        // asserted to return to after pausing.
        b.setStatus(2);
        return b;
    }

    /** The progress bar of the row titled title, or null. */
    private static android.widget.ProgressBar progressOf(View root, String title) {
        View v = text(root, title);
        // Walks up one ancestor at a time and returns the first ProgressBar inside it, so the bar
        // of the nearest enclosing row wins; null if the title is not shown.
        while (v != null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            View bar = find(v, x -> x instanceof android.widget.ProgressBar);
            if (bar != null) return (android.widget.ProgressBar) bar;
        }
        return null;
    }

    /** Taps the start-all / pause-all row, checking the label it shows first. */
    private static void clickAll(View root, String label) {
        View row = root.findViewById(R.id.all_download_rel);
        // The label check fails the test early if the row is in the other state.
        assertNotNull(find(row, v -> v instanceof TextView && label.contentEquals(((TextView) v).getText())));
        tapShown(row);
    }

    @Test
    public void pauseAllStopsAndStartAllResumesThenNextStarts() throws Exception {
        com.sun.net.httpserver.HttpServer slow = slowServer();
        try {
            String base = "http://127.0.0.1:" + slow.getAddress().getPort();
            LinkedList<DownBean> list = new LinkedList<>();
            list.add(paused("1", base + "/e1/index.m3u8"));
            list.add(paused("2", base + "/e2/index.m3u8"));
            DLUtils.ins().setDownLoadInfo(list);
            DownloadCacheTestActivity cache = open(DownloadCacheTestActivity.class, new Intent());
            Host.settle(1);
            View root = cache.getWindow().getDecorView();
            clickAll(root, "全部开始");
            // After 全部开始, entry 1 must reach status 1 and the slow server must have seen a segment
            // request.
            until(() -> entry("1").getStatus() == 1 && hits.size() > 0, 10);
            assertEquals(1, entry("1").getStatus());
            assertTrue(p.c().d());
            // the running episode's row shows its progress
            until(() -> {
                android.widget.ProgressBar bar = progressOf(root, "第1集");
                return bar != null && bar.getProgress() > 0;
            }, 10);
            assertTrue(progressOf(root, "第1集").getProgress() > 0);
            // The running row's label reads 下载中.
            assertNotNull(text((View) progressOf(root, "第1集").getParent(), "下载中"));

            Host.settle(1);
            clickAll(root, "全部暂停");
            until(() -> !p.c().d(), 5);
            Host.settle(0.5);
            // Pausing all puts both entries back at 2, and the waiting row's label reads 已暂停.
            assertEquals(2, entry("1").getStatus());
            assertEquals(2, entry("2").getStatus());
            assertNotNull(text((View) progressOf(root, "第2集").getParent(), "已暂停"));
            // Segment count taken after the pause; another 1.5 s, six segments' worth of delay,
            // must add none.
            int fetched = hits.size();
            Host.settle(1.5);
            assertEquals("nothing fetched while paused", fetched, hits.size());

            Host.settle(1);
            clickAll(root, "全部开始");
            // Entry 2 is last in the queue, so its completion ends the wait; up to 300 rounds.
            until(() -> entry("2").getStatus() == 3, 30);
            System.out.println(hits);
            assertEquals(3, entry("1").getStatus());
            assertEquals(3, entry("2").getStatus());
            // the second episode began only when the first was done
            int firstOfSecond = -1;
            int lastOfFirst = -1;
            for (int i = 0; i < hits.size(); i++) {
                if (hits.get(i).startsWith("/e2/") && firstOfSecond < 0) firstOfSecond = i;
                if (hits.get(i).startsWith("/e1/")) lastOfFirst = i;
            }
            // Every /e1/ request, repeated ones after the resume included, must come before the
            // first /e2/ one.
            assertTrue(hits.toString(), lastOfFirst < firstOfSecond);
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void startAllOnMobileDataAsksFirstAndStartsNothing() throws Exception {
        // With OPERATOR_DOWLOAD false and an LTE mobile network as the active one, start all has
        // to ask before any download.
        PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", false);
        PreferenceHelper.ins().commit();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE,
                android.telephony.TelephonyManager.NETWORK_TYPE_LTE, true, android.net.NetworkInfo.State.CONNECTED));
        com.sun.net.httpserver.HttpServer slow = slowServer();
        try {
            String base = "http://127.0.0.1:" + slow.getAddress().getPort();
            LinkedList<DownBean> list = new LinkedList<>();
            list.add(paused("1", base + "/e1/index.m3u8"));
            DLUtils.ins().setDownLoadInfo(list);
            DownloadCacheTestActivity cache = open(DownloadCacheTestActivity.class, new Intent());
            Host.settle(1);
            // Dialog count before the tap, so a dialog shown by the tap can be told apart.
            int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
            clickAll(cache.getWindow().getDecorView(), "全部开始");
            Host.settle(1.5);
            assertTrue("mobile-data dialog", org.robolectric.shadows.ShadowDialog.getShownDialogs().size() > dialogs);
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            // Nothing reached the slow server and entry 1 is still at status 2.
            assertFalse(p.c().d());
            assertTrue(hits.isEmpty());
            assertEquals(2, entry("1").getStatus());
        } finally {
            slow.stop(0);
        }
    }
}
