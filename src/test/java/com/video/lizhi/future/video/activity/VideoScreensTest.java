package com.video.lizhi.future.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.playing;
import static com.video.lizhi.Views.textOf;
import static com.video.lizhi.future.video.activity.VideoDetailTest.tapShown;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.home.feed.TvFragment;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.server.entry.VideoThmeStyleModel;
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
 * The video screens besides the detail and live pages, each started as the app's own
 * callers start it: the category ranking, a section's "more" list, the short-video feed, the web
 * and multi-URL players, the live container and the cast help page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoScreensTest {
    private static final String MEDIA = "http://static.media.example/";
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        srv.setAppLock(0);
        Host.freshInstall();
        java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    /**
     * The detail page's ranking tag (on the page with its series strips drawn) opens the category
     * ranking; a row there opens that title.
     */
    @Test
    public void rankingTagListsTheCategoryAndARowOpensItsTitle() throws Exception {
        TVParticularsActivity detail = start(TVParticularsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TVParticularsActivity.class).putExtra("news_id", "2001"), 4);
        assertNotNull(detail.rv_series.findViewHolderForAdapterPosition(0));
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < detail.signBeanList.size(); i++) tags.add(detail.signBeanList.get(i).getList_name());
        int tv = tags.indexOf("电视剧榜");
        assertTrue(tags.toString(), tv >= 0);
        tapShown(detail.rv_sign, tv);
        Intent next = Host.nextStarted(detail, 2);
        assertEquals(VideoToplistActivity.class.getName(), next.getComponent().getClassName());

        VideoToplistActivity rank = start(VideoToplistActivity.class, next, 3);
        assertEquals(Arrays.asList("青石巷", "逐光者", "警探手记"), titles(rank.search_list));
        assertEquals(3, rank.searchDateAdapter.getItemCount());

        // another category tab reloads the list for it
        tapShown(rankTabs(rank), tags.indexOf("热播榜"));
        Host.settle(2);
        assertEquals(9, rank.search_list.size());
        assertEquals("青石巷", rank.search_list.get(0).getTitle());

        tapShown(rank.findViewById(R.id.rv_community), 1);
        Intent title = Host.nextStarted(rank, 2);
        assertEquals(TVParticularsActivity.class.getName(), title.getComponent().getClassName());
        assertEquals(rank.search_list.get(1).getNews_id(), title.getStringExtra("news_id"));
    }

    /** A home section's "more" opens the list of the section's titles, two to a row; a card opens its title. */
    @Test
    public void sectionMoreListsTheSectionsTitles() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0);
        MainActivity main = start(MainActivity.class, start, 4);
        // the first channel of the home tab (VideoTabFragment, tagged "影院") and its list of sections
        Object home = main.getSupportFragmentManager().findFragmentByTag("影院");
        TvFragment page = (TvFragment) ((List<?>) field(home, "fragments")).get(0);
        RecyclerView sections = (RecyclerView) field(page, "recyclerView");
        // 热播推荐, under 精选's guess-you-like
        sections.scrollToPosition(2);
        Host.settle(0.5);
        View row = sections.getLayoutManager().findViewByPosition(2);
        View more = row.findViewById(R.id.enter_all);
        assertTrue(more.hasOnClickListeners());
        more.performClick();
        Intent next = Host.nextStarted(main, 2);
        assertEquals(TVHotActivity.class.getName(), next.getComponent().getClassName());

        TVHotActivity hot = start(TVHotActivity.class, next, 1);
        assertEquals("热播推荐", ((TextView) hot.findViewById(R.id.tv_title)).getText().toString());
        List<String> names = new ArrayList<>();
        for (VideoThmeStyleModel m : hot.mVideoThmeStyleModels) names.add(m.getTitle());
        assertEquals(Arrays.asList("青石巷", "长河落日", "逐光者", "周末厨房", "星港追击", "警探手记"), names);
        assertEquals(6, hot.rv_community.getAdapter().getItemCount());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) hot.rv_community.getLayoutManager()).getSpanCount());

        tapShown(hot.rv_community, 2);
        Intent title = Host.nextStarted(hot, 2);
        assertEquals(TVParticularsActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("2002", title.getStringExtra("news_id"));
    }

    /**
     * The full-screen short-video pager, opened from a grid cell of the "刷" tab's 综艺 feed, plays
     * the item it was opened at; swiping up plays the next short video (a grid column's list
     * holds no live rooms).
     */
    @Test
    public void shortVideoPagerPlaysTheOpenedItemAndTheNextAfterSwipes() throws Exception {
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        PreferenceHelper.ins().commit();
        MainActivity main = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0), 3);
        TabHost tabs = main.findViewById(R.id.tabhost);
        tabs.setCurrentTab(1);
        Host.settle(3);
        Fragment shua = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        ViewPager pager = shua.getView().findViewById(R.id.tabs_viewpager);
        pager.setCurrentItem(2);
        Host.settle(2);
        RecyclerView grid = (RecyclerView) field(((FragmentPagerAdapter) pager.getAdapter()).getItem(2), "recyclerView");
        grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.player).performClick();
        Intent open = Host.nextStarted(main, 2);
        assertEquals(Page2Activity.class.getName(), open.getComponent().getClassName());

        Page2Activity feed = start(Page2Activity.class, open, 2);
        // the first-time veil says what a tap and a swipe do; the back control shows its word
        TextView hint = textOf(feed.findViewById(R.id.rl_hit), feed.getString(R.string.page2_swipe_hint));
        assertTrue("the veil's words", hint != null && hint.isShown());
        TextView backWord = textOf((View) feed.findViewById(R.id.iv_back).getParent(), "返回");
        assertTrue("back's word", backWord != null && backWord.isShown());
        assertEquals(MEDIA + "hls/short502/1/1/index.m3u8", playingIn(feed.rvPage2, 1));
        Host.drag(feed.rvPage2, 1000, 200);
        Host.frames(2);
        Host.settle(1);
        assertEquals(MEDIA + "hls/short503/1/1/index.m3u8", playingIn(feed.rvPage2, 2));
    }

    /**
     * The web player loads the page it is given with scripts on and keeps links of other schemes
     * out; back closes it upright and, held sideways, asks the page's player to leave full screen.
     */
    @Test
    public void webPlayerLoadsTheGivenPageAndBlocksOtherSchemes() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyVideoPlayActivity.startVideoWebView(from, "长河落日", "https://m.video.example/play/1001.html");
        Intent next = shadowOf(from).getNextStartedActivity();
        MyVideoPlayActivity web = start(MyVideoPlayActivity.class, next, 1);
        WebView view = web.findViewById(R.id.my_web);
        assertEquals("https://m.video.example/play/1001.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("长河落日", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "intent://open?app=shop"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://m.video.example/play/1002.html"));

        back(web);
        assertTrue(web.isFinishing());
        RuntimeEnvironment.setQualifiers("+land");
        MyVideoPlayActivity wide = start(MyVideoPlayActivity.class, next, 0.5);
        WebView wideView = wide.findViewById(R.id.my_web);
        back(wide);
        assertFalse(wide.isFinishing());
        assertTrue(shadowOf(wideView).getLastLoadedUrl(), shadowOf(wideView).getLastLoadedUrl().startsWith("javascript:"));

        // without a page there is nothing to open
        MyVideoPlayActivity.startVideoWebView(from, "长河落日", "");
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /** The multi-URL player plays the first URL, and a number in its strip plays that URL. */
    @Test
    public void multiUrlPlayerPlaysTheFirstAndThePickedUrl() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TencentVideoActivity.startActivity(from, "青石巷",
                new ArrayList<>(Arrays.asList(MEDIA + "hls/2001/1/2/index.m3u8", MEDIA + "hls/2001/2/2/index.m3u8")));
        TencentVideoActivity player = start(TencentVideoActivity.class, shadowOf(from).getNextStartedActivity(), 2);
        assertEquals("青石巷", ((TextView) player.findViewById(R.id.title1)).getText().toString());
        assertEquals(MEDIA + "hls/2001/1/2/index.m3u8", playing(player.superVodPlayerView));

        tapShown(player.findViewById(R.id.wraprecyler), 1);
        Host.settle(2);
        assertEquals(MEDIA + "hls/2001/2/2/index.m3u8", playing(player.superVodPlayerView));
    }

    /**
     * The live container ("直播") opens on the favourite channels; with none it moves to the next
     * menu and lists the server's channels there, and a channel opens the live screen on it.
     */
    @Test
    public void liveContainerListsChannelsAndOpensTheLiveScreen() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ContainerActivity.startActivity(from);
        ContainerActivity live = start(ContainerActivity.class, shadowOf(from).getNextStartedActivity(), 3);
        assertEquals("直播", ((TextView) live.findViewById(R.id.title)).getText().toString());
        RecyclerView channels = live.findViewById(R.id.recylerRight);
        assertEquals(2, channels.getAdapter().getItemCount());
        tapShown(channels, 1);
        Intent next = Host.nextStarted(live, 2);
        assertEquals(TVLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("vid"));

        live.findViewById(R.id.ic_back).performClick();
        assertTrue(live.isFinishing());
    }

    /** The cast help page is static: its back button closes it. */
    @Test
    public void castHelpClosesOnBack() throws Exception {
        CastHelpActivity help = start(CastHelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CastHelpActivity.class), 0.5);
        help.findViewById(R.id.ic_back).performClick();
        assertTrue(help.isFinishing());
    }

    /** The book city opens (its back control placed where its code puts it) and back closes it. */
    @Test
    public void bookCityOpensAndClosesOnBack() throws Exception {
        com.video.lizhi.book.BookCityActivity city = start(com.video.lizhi.book.BookCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.video.lizhi.book.BookCityActivity.class), 0.5);
        View back = city.findViewById(R.id.iv_back);
        assertTrue(back.isShown() && back.getHeight() > 0);
        back.performClick();
        assertTrue(city.isFinishing());
    }

    // ---- driving

    private static <T extends Activity> T start(Class<T> type, Intent intent, double seconds) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        Host.onTop(c.get());
        c.setup().visible();
        Host.settle(seconds);
        return c.get();
    }

    /** The back key, pressed and let go. */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A package-private field of the home feed's classes (another package). */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static RecyclerView rankTabs(VideoToplistActivity rank) {
        return rank.findViewById(R.id.rv_toplist);
    }

    private static List<String> titles(List<RankInfo.Lists> items) {
        List<String> out = new ArrayList<>();
        for (RankInfo.Lists item : items) out.add(item.getTitle());
        return out;
    }

    /** The URL the player stand-in shows in the feed page at the adapter position, or null. */
    private static String playingIn(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("page " + position + " is not on screen", holder);
        return playing(holder.itemView);
    }
}
