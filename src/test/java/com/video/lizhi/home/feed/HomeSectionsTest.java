package com.video.lizhi.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.search.SearchActivity;
import com.video.lizhi.future.user.activity.DownloadTestActivity;
import com.video.lizhi.future.user.activity.ForumActivity;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.future.video.activity.AllVideoActivity;
import com.video.lizhi.future.video.activity.TVHotActivity;
import com.video.lizhi.server.entry.SkipListBean;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.views.dialog.PaiXuDialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * What the home tab of full mode opens: VideoTabFragment's search bar, history and download
 * shortcuts and channel-order dialog, and inside a channel page (TvFragment of "电影") a section's
 * "查看更多" and "换一换" and the navigation icons, as the window shows them (a section further
 * down is scrolled to).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeSectionsTest {
    private static final List<String> CHANNELS = Arrays.asList("精选", "电影", "电视剧", "综艺", "刷一刷", "直播");

    private server.ContentServer srv;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        srv.setAppLock(0);
        Host.freshInstall();
        allowTap();
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    // ---- J6: VideoTabFragment

    @Test
    public void searchBarOpensSearchWithTheShownChannelsHint() throws Exception {
        VideoTabFragment home = home();
        assertEquals("青石巷", home.searchTitle.getText().toString());
        // the user picks the "电影" tab: the hint becomes that channel's
        tab(home, "电影").performClick();
        Host.settle(2);
        assertEquals(1, home.viewPager.getCurrentItem());
        home.getView().findViewById(R.id.search_rel).performClick();
        Intent search = Host.nextStarted(main, 1);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("长河落日", search.getStringExtra("searchString"));
    }

    @Test
    public void historyAndDownloadShortcutsOpenTheirScreens() throws Exception {
        VideoTabFragment home = home();
        home.getView().findViewById(R.id.rel_history).performClick();
        Intent history = Host.nextStarted(main, 1);
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("isCollect", 0)); // the watch history, not the favourites

        home.getView().findViewById(R.id.rel_download).performClick();
        Intent download = Host.nextStarted(main, 1);
        assertEquals(DownloadTestActivity.class.getName(), download.getComponent().getClassName());
    }

    @Test
    public void channelOrderDialogReordersTheTabsAndTheOrderIsKept() throws Exception {
        VideoTabFragment home = home();
        TvFragment shown = (TvFragment) home.fragments.get(0);
        home.getView().findViewById(R.id.ll_paixu).performClick();
        PaiXuDialog dialog = (PaiXuDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "精选" one down, then "完成"
        withText(dialog.getWindow().getDecorView(), "↓").performClick();
        withText(dialog.getWindow().getDecorView(), "完成").performClick();
        Host.settle(2);

        List<String> order = Arrays.asList("电影", "精选", "电视剧", "综艺", "刷一刷", "直播");
        assertEquals(order, texts(home.getView().findViewById(R.id.magic_indicator)));
        assertEquals(order.size(), home.viewPager.getAdapter().getCount());
        // the channel that was shown stays shown, now second; the first page is the film channel's
        assertEquals(1, home.viewPager.getCurrentItem());
        assertSame(shown, home.fragments.get(1));
        assertEquals("2", home.fragments.get(0).getArguments().getString("column_id"));
        // kept: the cached list holds the new order, and the next start shows it
        VideoTab cached = new Gson().fromJson(
                PreferenceHelper.ins().getStringShareData("tab_user_seeting_string", ""), VideoTab.class);
        assertEquals(order, names(cached));
        VideoTabFragment again = home();
        assertEquals(order, texts(again.getView().findViewById(R.id.magic_indicator)));
        assertEquals("2", again.fragments.get(0).getArguments().getString("column_id"));
    }

    // ---- J8: sections and navigation icons of a channel page (TvFragment)

    @Test
    public void sectionMoreOpensWhatItsJumpMoreTypeSays() throws Exception {
        TvFragment page = filmChannel();
        // jump_more_type 1: the film library, its filters preset to the channel's type
        tap(more(page, "影迷片单"));
        Intent library = Host.nextStarted(main, 1);
        assertEquals(AllVideoActivity.class.getName(), library.getComponent().getClassName());
        assertEquals("电影", ((SkipListBean) library.getSerializableExtra("listBean")).getType());
        // 2: the section's own list
        tap(more(page, "电影热榜"));
        Intent hot = Host.nextStarted(main, 1);
        assertEquals(TVHotActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("23", ((TVSectionList) hot.getSerializableExtra("mTVSectionList")).getSection_id());
        // 3: the album it names
        tap(more(page, "佳片专题"));
        Intent album = Host.nextStarted(main, 1);
        assertEquals(AllBumNewActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("1", album.getStringExtra("speccial_id"));
    }

    @Test
    public void changeShowsTheSectionsNextCardsWithoutAskingTheServer() throws Exception {
        TvFragment page = filmChannel();
        View section = section(page, "影迷片单");
        // eight films, six shown
        assertEquals(Arrays.asList("长河落日", "星港追击", "雾中森林", "小熊回家", "青石巷", "逐光者"), cardTitles(section));
        tap(scrolledTo(page.recyclerView, withId(section, R.id.rl_fash)));
        // at once, no answer awaited: the two not shown come first, then the first four again
        Host.settle(0.5);
        assertEquals(Arrays.asList("警探手记", "周末厨房", "长河落日", "星港追击", "雾中森林", "小熊回家"),
                cardTitles(section(page, "影迷片单")));
    }

    @Test
    public void navigationIconOpensWhatItsUrlTypeSays() throws Exception {
        TvFragment page = filmChannel();
        RecyclerView icons = (RecyclerView) withId(page.recyclerView, R.id.wr_header_tab);
        // url_type 2: the film library with the icon's filters
        tap(itemOf(withText(icons, "筛选")));
        Intent library = Host.nextStarted(main, 1);
        assertEquals(AllVideoActivity.class.getName(), library.getComponent().getClassName());
        assertEquals("电影", ((SkipListBean) library.getSerializableExtra("listBean")).getType());
        // url_type 1: the screen its url_params names
        allowTap();
        tap(itemOf(withText(icons, "求片")));
        Intent named = Host.nextStarted(main, 1);
        assertEquals(ForumActivity.class.getName(), named.getComponent().getClassName());
    }

    // ---- driving

    /** Starts MainActivity in full mode and returns its home tab once the channels have loaded. */
    private VideoTabFragment home() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start);
        main = controller.get();
        Host.onTop(main);
        controller.setup().visible();
        Host.settle(4);
        return (VideoTabFragment) main.getSupportFragmentManager().findFragmentByTag("影院");
    }

    /** The "电影" channel, picked by its tab, with its rows laid out. */
    private TvFragment filmChannel() throws Exception {
        VideoTabFragment home = home();
        assertEquals(CHANNELS, texts(home.getView().findViewById(R.id.magic_indicator)));
        tab(home, "电影").performClick();
        Host.settle(3);
        TvFragment page = (TvFragment) home.fragments.get(1);
        assertEquals(4, page.sections.size());
        return page;
    }

    private static View tab(VideoTabFragment home, String name) {
        View title = withText(home.getView().findViewById(R.id.magic_indicator), name);
        assertNotNull(name, title);
        return title;
    }

    /** The row of the section with this name (its title shown in it), scrolled to the list's top. */
    private static View section(TvFragment page, String name) {
        RecyclerView list = page.recyclerView;
        list.scrollBy(0, -1_000_000);
        for (int step = 0; step < 30; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (withText(row, name) != null) {
                    list.scrollBy(0, row.getTop());
                    return row;
                }
            }
            list.scrollBy(0, 300);
        }
        throw new AssertionError("no row " + name + " among " + texts(list));
    }

    /** Scrolls the list until v's bottom is in the window, as a finger does before tapping it. */
    private static View scrolledTo(RecyclerView list, View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        v.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(v, r);
        if (r.bottom > list.getHeight()) list.scrollBy(0, r.bottom - list.getHeight());
        return v;
    }

    private View more(TvFragment page, String name) {
        allowTap();
        return scrolledTo(page.recyclerView, withId(section(page, name), R.id.rl_adds));
    }

    /** Titles of the cards in a section row, in order (the row's own title and footer left out). */
    private static List<String> cardTitles(View section) {
        RecyclerView cards = (RecyclerView) withId(section, R.id.rcl_vertical);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            View title = withId(card, R.id.tv_title);
            if (title != null) out.add(((TextView) title).getText().toString());
        }
        return out;
    }

    private static List<String> names(VideoTab tab) {
        List<String> out = new ArrayList<>();
        for (VideoTab.ListBean b : tab.getList()) out.add(b.getName());
        return out;
    }

    private static void allowTap() {
        try {
            java.lang.reflect.Field f = ClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withId(((ViewGroup) v).getChildAt(i), id);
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
