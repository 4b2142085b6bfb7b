package com.video.lizhi.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tap;
import static com.video.lizhi.Views.tapTab;
import static com.video.lizhi.Views.texts;
import static com.video.lizhi.Views.withText;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.main.acitivity.SplashActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.AllVideoActivity;
import com.video.lizhi.future.video.activity.MyVideoPlayActivity;
import com.video.lizhi.future.video.activity.TVLiveActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.FilterTVBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home feed of full mode: VideoTabFragment's channel tabs in MainActivity, the first channel's
 * TvFragment page, the film library (AllVideoFragment in AllVideoActivity) and the bottom tabs,
 * all fed by the content server stand-in, looked at and tapped as the window shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        srv.setAppLock(0);
        Host.freshInstall();
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    @Test
    public void homeTabShowsServerChannelsAndFirstChannelsBannerIconsAndSections() throws Exception {
        VideoTabFragment home = home(fromSplash());

        assertEquals(Arrays.asList("精选", "电影", "电视剧", "综艺", "刷一刷", "直播"),
                texts(home.getView().findViewById(R.id.magic_indicator)));
        assertEquals(0, home.viewPager.getCurrentItem());
        TvFragment page = (TvFragment) home.fragments.get(0);
        assertTrue(page.isResumed());

        // banner: the channel's six banners, with a dot each and the shown one's title
        int banners = page.bannerPager.getAdapter().getCount();
        assertTrue(banners >= 6); // the channel's six, and an ad page when the ad SDK answers
        assertEquals(6, page.dotManager.getChildCount());
        assertTrue(Arrays.asList("青石巷 独家热播", "长河落日 口碑佳作", "年度佳片专题").contains(page.bannerTitle.getText().toString()));
        // navigation icons under the banner
        java.lang.reflect.Field row = TvFragment.class.getDeclaredField("headerTabRecycler");
        row.setAccessible(true);
        RecyclerView icons = (RecyclerView) row.get(page);
        assertEquals(4, icons.getAdapter().getItemCount());
        // the channel's sections, headed by 精选's guess-you-like
        assertEquals(3, page.sections.size());
        assertEquals("猜你喜欢", page.sections.get(0).getName());
        assertEquals("青石巷", page.sections.get(0).getTv_list().get(0).getTitle());
        assertEquals("热播推荐", page.sections.get(1).getName());
        assertEquals("高分电影", page.sections.get(2).getName());
        // the channel's list shows in the window, below the tabs and above the bottom bar
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(page.recyclerView.getGlobalVisibleRect(shown));
        assertTrue(shown.toString(), shown.top > 0 && shown.height() > 600 && shown.bottom < 1280);
    }

    @Test
    public void bottomTabsSwitchToTheirScreens() throws Exception {
        home(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0));
        MainActivity main = lastMain;
        String[][] tabs = {{"刷一刷", "HomeFragment"}, {"发现", "DiscoverFragment"}, {"我的", "UserCenterFragment"},
                {"影院", "VideoTabFragment"}};
        for (String[] tab : tabs) {
            tapTab(main, tab[0]);
            Host.settle(2);
            TabHost host = main.findViewById(R.id.tabhost);
            androidx.fragment.app.Fragment shown = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
            assertEquals(tab[0], host.getCurrentTabTag());
            assertEquals(tab[1], shown.getClass().getSimpleName());
            // its screen fills the content above the tab bar
            assertSame(main.findViewById(R.id.rl_content), shown.getView().getParent());
            assertTrue(shown.getView().isShown());
            assertEquals(host.getTop(), shown.getView().getHeight());
        }
    }

    @Test
    public void scrollingToEndLoadsNextPageUntilServerHasNoMore() throws Exception {
        TvFragment page = firstChannel();
        // the channel's sections fit one page, so the next pages are the channel's film list
        assertEquals(1, page.listOffset);
        scrollToEnd(page);
        Host.settle(2);
        assertEquals(2, page.page);
        assertEquals("101", page.sections.get(page.sections.size() - 1).getStyle());
        assertEquals(8, page.themeStyles.size());

        // the film list holds 8 films: the page after it is empty and ends the loading
        scrollToEnd(page);
        Host.settle(2);
        assertEquals(3, page.page);
        assertEquals(8, page.themeStyles.size());
        scrollToEnd(page);
        Host.settle(1);
        assertEquals(3, page.page);
    }

    @Test
    public void cardOpensDetailWithItsNewsId() throws Exception {
        TvFragment page = firstChannel();
        // the first section row (after the banner header) and its first card: 青石巷, news_id 2001
        View row = page.recyclerView.getLayoutManager().findViewByPosition(1);
        RecyclerView cards = row.findViewById(R.id.rcl_vertical);
        View card = cards.getLayoutManager().findViewByPosition(0);
        assertTrue(texts(card).contains("青石巷"));
        View target = clickable(card);
        assertNotNull(target);
        tap(target);
        Intent detail = Host.nextStarted(page.getActivity(), 2);
        assertNotNull(detail);
        assertEquals(TVParticularsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("news_id"));
    }

    /** Each kind of banner opens what it names: a title, an album, a web page, a live channel, an app's download. */
    @Test
    public void eachBannerOpensWhatItsJumpTypeNames() throws Exception {
        TvFragment page = (TvFragment) home(fromSplash()).fragments.get(0);
        String[][] opens = {{"2001", TVParticularsActivity.class.getName()}, {"1", AllBumNewActivity.class.getName()},
                {"http://static.media.example/share/page?id=summer", MyVideoPlayActivity.class.getName()},
                {"101", TVLiveActivity.class.getName()}};
        int[] banner = {0, 2, 3, 4};
        for (int k = 0; k < banner.length; k++) {
            tap(bannerCover(page, banner[k]));
            Intent next = Host.nextStarted(page.getActivity(), 2);
            assertNotNull(next);
            assertEquals(opens[k][1], next.getComponent().getClassName());
            assertTrue(next.getExtras().toString(), next.getExtras().toString().contains(opens[k][0]));
        }
        // the .apk banner asks to download the app; with storage allowed (as a video's 下载 asks
        // for it), yes fetches it into the download folder, and its progress notification goes
        tap(bannerCover(page, 5));
        Host.settle(0.5);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否下载 partner.apk ？"));
        org.robolectric.Shadows.shadowOf(page.getActivity().getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(withText(ask.getWindow().getDecorView(), "下载"));
        android.app.NotificationManager nm = (android.app.NotificationManager) page.getActivity()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.io.File apk = new java.io.File(com.nextjoy.library.util.StorageUtils.getDownloadDir(page.getActivity()), "partner.apk");
        for (int i = 0; i < 100 && !(apk.length() > 0 && org.robolectric.Shadows.shadowOf(nm).getAllNotifications().isEmpty()); i++) {
            Host.settle(0.1);
        }
        assertTrue(apk.length() > 0);
        assertTrue(org.robolectric.Shadows.shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void filmLibraryNarrowsGridWhenFilterPicked() throws Exception {
        ActivityController<AllVideoActivity> lib = Robolectric.buildActivity(AllVideoActivity.class);
        Host.onTop(lib.get());
        lib.setup().visible();
        Host.settle(4);
        AllVideoFragment films = (AllVideoFragment) lib.get().getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        assertEquals(9, films.videoList.size());
        assertEquals("全部", films.allText.getText().toString());

        View movie = withText(films.recyclerView, "电影");
        assertNotNull(movie);
        // a filter word stands apart from its neighbours, with room on each side
        TextView word = (TextView) shown(movie);
        assertTrue(word.getWidth() - word.getPaint().measureText("电影") >= 40);
        tap(itemOf(movie));
        Host.settle(3);
        assertEquals("电影", films.allText.getText().toString());
        List<String> ids = new ArrayList<>();
        for (FilterTVBean v : films.videoList) ids.add(v.getNews_id());
        assertEquals(Arrays.asList("1001", "1002", "1003", "1004"), ids);
    }

    @Test
    public void pullingDownReloadsTheChannelFromItsFirstPage() throws Exception {
        TvFragment page = firstChannel();
        ViewGroup ticker = page.recyclerView.findViewById(R.id.vf_news);
        int rows = ticker.getChildCount();
        assertTrue(rows > 0);
        scrollToEnd(page);
        Host.settle(2);
        assertEquals(2, page.page);
        assertEquals(4, page.sections.size());

        page.recyclerView.scrollBy(0, -1_000_000);
        Host.drag(page.refreshLayout, 10, 600);
        Host.frames(4);
        assertEquals(1, page.page);
        assertEquals(3, page.sections.size());
        assertEquals("热播推荐", page.sections.get(1).getName());
        // the ticker holds the reloaded rows once
        assertEquals(rows, ticker.getChildCount());
    }

    // ---- driving

    private MainActivity lastMain;

    private VideoTabFragment home(Intent start) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start);
        lastMain = main.get();
        Host.onTop(main.get());
        main.setup().visible();
        Host.settle(4);
        return (VideoTabFragment) main.get().getSupportFragmentManager().findFragmentByTag("影院");
    }

    /** From the start: the privacy dialog of the splash screen agreed, the main screen it opens. */
    private static Intent fromSplash() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        Host.onTop(splash.get());
        splash.setup().visible();
        Host.settle(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        Intent next = Host.nextStarted(splash.get(), 10);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private TvFragment firstChannel() throws Exception {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("applock", 0);
        return (TvFragment) home(start).fragments.get(0);
    }

    /** The cover of the channel's banner k, turned to as a swipe turns the banner. */
    private static View bannerCover(TvFragment page, int k) throws InterruptedException {
        page.bannerPager.setCurrentItem(k, false);
        Host.settle(0.2);
        for (int i = 0; i < page.bannerPager.getChildCount(); i++) {
            View child = page.bannerPager.getChildAt(i);
            if (child.getLeft() == page.bannerPager.getScrollX()) return child.findViewById(R.id.iv_cover);
        }
        throw new AssertionError("no banner " + k);
    }

    /** Flings the list to its last row, as a user's swipe ends there. */
    private static void scrollToEnd(TvFragment page) {
        page.recyclerView.scrollBy(0, 1_000_000);
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row a view stands in: the nearest parent that is a RecyclerView's child. */
    private static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
