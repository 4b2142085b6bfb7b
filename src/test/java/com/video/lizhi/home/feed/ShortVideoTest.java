package com.video.lizhi.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.collect;
import static com.video.lizhi.Views.texts;
import static com.video.lizhi.Views.withText;
import static com.video.lizhi.Views.tap;
import static com.video.lizhi.Views.tapTab;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.constants.PlayState;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.future.video.activity.Page2Activity;
import com.video.lizhi.home.tabs.HomeFragment;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.PreferenceHelper;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * The short videos: the "刷" bottom tab (home.tabs.HomeFragment) whose tabs come from the content
 * server stand-in, each tab's style picking its page, and ShortMovieListFragment's feed
 * (MovieListAdapter) with inline play in the shared player stand-in, the local collect and the
 * grid that opens the full-screen pager; the 影院 tab's "刷一刷" channel hosts the same feed for
 * column -1; rows are tapped where the window shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShortVideoTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        Host.freshInstall();
        java.lang.reflect.Field last = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    @Test
    public void shuaTabBuildsAPagePerServerTabByItsStyle() throws Exception {
        HomeFragment shua = shuaTab(start(0));
        ViewPager pager = shua.getView().findViewById(R.id.tabs_viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pages.getCount(); i++) titles.add(pages.getPageTitle(i).toString());
        assertEquals(Arrays.asList("电影", "电视剧", "综艺", "颜值", "交友"), titles);
        // style -1: a short-video list for the tab's column; -2 and -3: the live-room grids
        for (int i = 0; i < 3; i++) {
            assertEquals(ShortMovieListFragment.class, pages.getItem(i).getClass());
        }
        assertEquals(Arrays.asList(2, 3, 4), Arrays.asList(column(pages, 0), column(pages, 1), column(pages, 2)));
        assertEquals(NineShowListFragment.class, pages.getItem(3).getClass());
        assertEquals(CommunityListFragment.class, pages.getItem(4).getClass());
        // the strip names the film tabs (the two room tabs are pictures), the loading image is gone
        View strip = shua.getView().findViewById(R.id.magic_indicator);
        assertEquals(Arrays.asList("电影", "电视剧", "综艺"), texts(strip));
        assertEquals(View.GONE, shua.getView().findViewById(R.id.iv_loding).getVisibility());

        // a title turns to its page, which loads its column's short videos
        withText(strip, "综艺").performClick();
        Host.settle(2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(4, PlayState.currentVideoType);
        ShortMovieListFragment variety = (ShortMovieListFragment) pages.getItem(2);
        assertTrue(variety.isResumed());
        assertEquals(4, variety.columnId);
        assertEquals(4, variety.movies.size());
    }

    @Test
    public void reviewModeShuaTabHasNoPages() throws Exception {
        HomeFragment shua = shuaTab(start(1));
        ViewPager pager = shua.getView().findViewById(R.id.tabs_viewpager);
        assertNotNull(pager.getAdapter());
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, shua.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void feedPutsRoomsAtTheirIndexPlaysTheTappedMovieAndCollectsIt() throws Exception {
        MainActivity main = start(0);
        // the 影院 tab's "刷一刷" channel: the feed of column -1, the server's short videos with its
        // live rooms at their index (the fourth room's index lies past the page's end)
        ShortMovieListFragment brush = brushChannel(main);
        assertEquals(-1, brush.columnId);
        assertEquals(FEED, entries(brush.movies));

        // the 刷 tab's film list: a tap asks the server for the movie's play_url and plays it inline
        ShortMovieListFragment films = (ShortMovieListFragment) page(shuaTab(main), 0);
        assertEquals(FEED, entries(films.movies));
        View row = films.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("长河落日 预告", ((TextView) row.findViewById(R.id.title)).getText().toString());
        tap(row.findViewById(R.id.player));
        Host.settle(1);
        assertTrue("the shared player plays", films.vodPlayer.isPlaying());
        assertEquals(Arrays.asList("http://static.media.example/hls/short501/1/1/index.m3u8"),
                texts(row.findViewById(R.id.superVodPlayerView)));
        assertEquals(View.GONE, row.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.cover).getVisibility());

        // "收藏正片" collects the film locally, a second tap takes it out again
        TextView collect = row.findViewById(R.id.shoucangzhengpian);
        tap(collect);
        assertEquals("已收藏", collect.getText().toString());
        assertTrue(PreferenceHelper.ins().getBooleanShareData("newsid1001", false));
        assertTrue(HistoryActivity.checkCollect("1001"));
        collect.performClick();
        assertEquals("收藏正片", collect.getText().toString());
        assertFalse(HistoryActivity.checkCollect("1001"));
    }

    @Test
    public void gridItemOpensThePagerScreenWithTheListAndItsPosition() throws Exception {
        MainActivity main = start(0);
        ShortMovieListFragment variety = varietyGrid(main);
        assertTrue(variety.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // a card names its film and its type once; the finished clip's panel stays hidden
        View first = variety.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals(Arrays.asList("长河落日", "剧情·电影", "收藏正片"), shownTexts(first));
        View cell = variety.recyclerView.getLayoutManager().findViewByPosition(2);
        tap(cell.findViewById(R.id.player));

        Intent open = Host.nextStarted(main, 2);
        assertNotNull(open);
        assertEquals(Page2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("position", -1));
        @SuppressWarnings("unchecked")
        List<ShortMovieBean.ShortMovie> data = (List<ShortMovieBean.ShortMovie>) open.getSerializableExtra("data");
        // a grid column shows no rooms, so its full-screen feed holds only short videos
        assertEquals(Arrays.asList("501", "502", "503", "504"), entries(data));
        assertFalse(variety.vodPlayer.isPlaying());
    }

    @Test
    public void feedShowsTheSitesOwnAdFifthAfterAPullAndItsTapOpensItsPage() throws Exception {
        MainActivity main = start(0);
        ShortMovieListFragment brush = brushChannel(main);
        // the first page is built before the ad's answer comes; a pull builds page 1 again with it
        assertEquals(FEED, entries(brush.movies));
        Host.drag(brush.getView().findViewById(R.id.refresh_layout), 10, 600);
        Host.frames(1);
        for (int i = 0; i < 100 && brush.movies.size() == FEED.size(); i++) Host.settle(0.1);
        assertEquals(Arrays.asList("501", "room 9001", "502", "room 9002", "ad 2", "503", "room 9003", "504"), entries(brush.movies));

        View row = rowAt(brush, 4);
        assertEquals(Arrays.asList("本站推荐"), shownTexts(row));
        assertTrue(srv.adReports().toString(), adReported("ad_id=2, event_type=1"));
        tap(row.findViewById(R.id.img));
        Intent open = Host.nextStarted(main, 2);
        assertEquals(GeneralWebActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(srv.adReports().toString(), adReported("ad_id=2, event_type=2"));
    }

    @Test
    public void aClipOfAFilmTheSiteLacksAsksForTheFilmFromTheListAndTheGrid() throws Exception {
        MainActivity main = start(0);
        ShortMovieListFragment brush = brushChannel(main);
        View row = rowAt(brush, 6);
        assertEquals(Arrays.asList("远山来信", "剧情·电影", "求片"), shownTexts(row.findViewById(R.id.btm_rel)));
        tap(row.findViewById(R.id.qiupian));
        assertAsksFor(Host.nextStarted(main, 2), "远山来信");

        View card = rowAt(varietyGrid(main), 3);
        assertEquals(Arrays.asList("远山来信", "剧情·电影", "求片"), shownTexts(card));
        tap(card.findViewById(R.id.qiupian));
        assertAsksFor(Host.nextStarted(main, 2), "远山来信");
    }

    // ---- driving

    /** The short videos and rooms of a list's first page, as the server has them. */
    private static final List<String> FEED = Arrays.asList("501", "room 9001", "502", "room 9002", "503", "room 9003", "504");

    /** The 影院 tab's "刷一刷" channel, turned to by its title. */
    private static ShortMovieListFragment brushChannel(MainActivity main) throws Exception {
        VideoTabFragment home = (VideoTabFragment) main.getSupportFragmentManager().findFragmentByTag("影院");
        withText(home.getView().findViewById(R.id.magic_indicator), "刷一刷").performClick();
        Host.settle(2);
        return (ShortMovieListFragment) home.fragments.get(home.viewPager.getCurrentItem());
    }

    /** The 刷 tab's "综艺" page, a grid, turned to by its title. */
    private static ShortMovieListFragment varietyGrid(MainActivity main) throws Exception {
        HomeFragment shua = shuaTab(main);
        withText(shua.getView().findViewById(R.id.magic_indicator), "综艺").performClick();
        Host.settle(2);
        return (ShortMovieListFragment) page(shua, 2);
    }

    /** Row n of a list, scrolled into the window. */
    private static View rowAt(ShortMovieListFragment list, int n) throws InterruptedException {
        list.recyclerView.scrollToPosition(n);
        Host.settle(1);
        return list.recyclerView.getLayoutManager().findViewByPosition(n);
    }

    /** Whether the server gets an ad report that holds the text, waiting up to 5 s for it. */
    private boolean adReported(String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            if (srv.adReports().stream().anyMatch(r -> r.contains(text))) return true;
            Host.settle(0.1);
        }
        return false;
    }

    private static void assertAsksFor(Intent open, String film) {
        assertEquals(ForumEarnestlyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(film, open.getStringExtra("title"));
    }

    /** The main screen as the splash opens it after the config answer with this applock. */
    private MainActivity start(int applock) throws Exception {
        srv.setAppLock(applock);
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().storeIntShareData("applock", applock);
        PreferenceHelper.ins().commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", applock);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent);
        Host.onTop(main.get());
        main.setup().visible();
        Host.settle(3);
        return main.get();
    }

    /**
     * Turns to the second bottom tab, by a tap on it (or, in review mode with the tab bar hidden,
     * the app's own tab switch), and lets its tabs load.
     */
    private static HomeFragment shuaTab(MainActivity main) throws Exception {
        TabHost tabs = main.findViewById(R.id.tabhost);
        if (tabs.isShown()) tapTab(main, "刷一刷");
        else tabs.setCurrentTab(1);
        Host.settle(3);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }

    private static androidx.fragment.app.Fragment page(HomeFragment shua, int i) {
        ViewPager pager = shua.getView().findViewById(R.id.tabs_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static int column(FragmentPagerAdapter pages, int i) {
        return pages.getItem(i).getArguments().getInt("clumnid");
    }

    /** The texts that a view shows under v. */
    private static List<String> shownTexts(View v) {
        List<TextView> views = new ArrayList<>();
        collect(v, TextView.class, views);
        List<String> out = new ArrayList<>();
        for (TextView t : views) {
            if (t.isShown() && t.getText().length() > 0) out.add(t.getText().toString());
        }
        return out;
    }

    /** A feed's entries: a short video by its id, a live room by its rid, the site's own ad by its id. */
    private static List<String> entries(List<ShortMovieBean.ShortMovie> movies) {
        List<String> out = new ArrayList<>();
        for (ShortMovieBean.ShortMovie m : movies) {
            out.add(m.getHotBean() != null ? "room " + m.getHotBean().getRid() : m.getNews_type() == -1 ? "ad " + m.getId() : m.getId());
        }
        return out;
    }
}
