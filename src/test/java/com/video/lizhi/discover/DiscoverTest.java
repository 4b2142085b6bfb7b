/*
 * Drives MainActivity under Robolectric against a content server that is started before each test
 * and stopped after it, and checks the 发现 tab's ranking pages and album list, including the two
 * album screens the list opens. Each test first calls open, which builds MainActivity with applock
 * 0, taps the 发现 tab and returns the DiscoverFragment found among the activity's fragments. Later
 * steps read that fragment's fields (rankLayout, rankFragment, tabViewPager) directly as well as
 * the screen. The texts helper collects visible labels so assertions compare what a user would
 * read, while page and titles read a ranking page's loaded items.
 */
package com.video.lizhi.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.tap;
import static com.video.lizhi.Views.tapTab;
import static com.video.lizhi.Views.withText;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.Views;
import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.server.entry.AlbumListEntry;
import com.video.lizhi.server.entry.RankInfo;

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
import org.robolectric.annotation.Config;

/** MainActivity's discover tab (outside review mode): albums and rankings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscoverTest {
    /**
     * Started in setUp and stopped in tearDown around every test; its app lock is set to 0 before
     * any screen is opened, matching the applock extra that open passes.
     */
    private server.ContentServer srv;
    /**
     * Set by open and used again by the album tests to find the activity that an album tap starts.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        srv.setAppLock(0);
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    /**
     * Returns the first DiscoverFragment the fragment manager holds after the tab tap; if there is
     * none the test fails with a clear AssertionError instead of a later NullPointerException.
     */
    private DiscoverFragment open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        Host.onTop(main);
        Host.settle(1);
        tapTab(main, "发现");
        Host.settle(2);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) return (DiscoverFragment) f;
        }
        throw new AssertionError("no DiscoverFragment on the third tab");
    }

    /**
     * Depth-first walk that appends the text of every visible TextView in tree order; a view that
     * is not VISIBLE is skipped together with all its children, so hidden labels inside a visible
     * parent never count.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /**
     * Reads rankItems straight from the page fragment, so it reflects the loaded list, including
     * any change a test makes to it, not what is drawn.
     */
    private static List<String> titles(RankListFragment list) {
        List<String> out = new ArrayList<>();
        for (RankInfo.Lists item : list.rankItems) out.add(item.getTitle());
        return out;
    }

    /**
     * Gets the fragment for position i through the adapter's instantiateItem; the cast assumes
     * every rank page is a RankListFragment.
     */
    private static RankListFragment page(RankFragment rank, int i) {
        return (RankListFragment) rank.viewPager.getAdapter().instantiateItem(rank.viewPager, i);
    }

    /** The rank tab lists each ranking in its order; picking a time range relabels and reloads. */
    @Test
    public void rankingsListAndSwitchTime() throws Exception {
        DiscoverFragment d = open();
        // Switches the discover tab to 榜单 by tapping that label inside the indicator; rankLayout
        // becoming visible is the first sign that the rank part is active.
        tap(withText(d.getView().findViewById(R.id.magic_indicator), "榜单"));
        Host.settle(2);
        assertEquals(View.VISIBLE, d.rankLayout.getVisibility());
        RankFragment rank = d.rankFragment;
        List<String> tabLabels = new ArrayList<>();
        texts(rank.getView().findViewById(R.id.magic_indicator), tabLabels);
        // containsAll rather than equals, so extra or reordered tab labels still pass; the list is
        // passed as the message so that a failure shows what was found.
        assertTrue(tabLabels.toString(), tabLabels.containsAll(Arrays.asList("热播榜", "高分榜", "电影榜", "电视剧榜")));

        RankListFragment hot = page(rank, 0);
        assertEquals(Arrays.asList("青石巷", "逐光者", "长河落日", "警探手记", "星港追击", "周末厨房", "歌声旅途", "雾中森林", "小熊回家"),
                titles(hot));
        // Position 2 is selected before it is read, so the page has been shown first; its four
        // titles keep the same relative order they have in the hot list.
        rank.viewPager.setCurrentItem(2);
        Host.settle(2);
        assertEquals(Arrays.asList("长河落日", "星港追击", "雾中森林", "小熊回家"), titles(page(rank, 2)));

        // Removing the first hot item drops the list from 9 to 8, so the later check for 9 titles
        // passes only if choosing 周榜 reloads the hot page.
        hot.rankItems.remove(0);
        tap(d.rankLayout);
        // The time-range chooser is a PopupWindow; the application's shadow returns the latest one
        // shown, which is the one the rankLayout tap just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> ranges = new ArrayList<>();
        texts(popup.getContentView(), ranges);
        assertEquals(Arrays.asList("日榜", "周榜", "月榜", "总榜"), ranges);
        ((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        Host.settle(2);
        // The new label shows that the click on child 1 of the popup's content view picked the
        // second range, 周榜.
        assertEquals("周榜", d.rankTimeText.getText().toString());
        assertEquals(9, titles(hot).size());
    }

    /** The album tab lists the stand-in's albums; opening one shows its titles. */
    @Test
    public void albumShowsItsTitles() throws Exception {
        DiscoverFragment d = open();
        // Position 0 of the discover tab pager is the album list; its albums field holds the
        // loaded entries, which are expected to be exactly two, in this order.
        AlbumListFragment list = (AlbumListFragment) d.tabViewPager.getAdapter().instantiateItem(d.tabViewPager, 0);
        List<String> names = new ArrayList<>();
        for (AlbumListEntry.DataBean album : list.albums) names.add(album.getTitle());
        assertEquals(Arrays.asList("年度佳片", "追剧时间"), names);
        RecyclerView rv = list.getView().findViewById(R.id.rv_community);
        // Position 1 is the second album, 追剧时间; findViewHolderForAdapterPosition returns null if
        // that row was never laid out, and the test would then fail on itemView.
        tap(rv.findViewHolderForAdapterPosition(1).itemView);

        // Under Robolectric a tap only records the activity start, so the album screen is built
        // here from the intent that Host.nextStarted returns.
        Intent next = Host.nextStarted(main, 2);
        assertEquals(AlbumDetailActivity.class.getName(), next.getComponent().getClassName());
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, next).setup().visible().get();
        Host.onTop(album);
        Host.settle(2);
        List<String> shown = new ArrayList<>();
        texts(album.getWindow().getDecorView(), shown);
        // The detail screen must show the album title, the line 正在热播的剧集 and the album's two
        // titles, but not 长河落日, a ranking item that is not in this album.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("追剧时间", "正在热播的剧集", "青石巷", "逐光者")));
        assertFalse(shown.toString(), shown.contains("长河落日"));
    }

    /** A new-style album (年度佳片) opens with its banner picture across the whole banner. */
    @Test
    public void newStyleAlbumsBannerFillsIt() throws Exception {
        DiscoverFragment d = open();
        AlbumListFragment list = (AlbumListFragment) d.tabViewPager.getAdapter().instantiateItem(d.tabViewPager, 0);
        RecyclerView rv = list.getView().findViewById(R.id.rv_community);
        // Position 0 is 年度佳片, which the next assertion shows opens AllBumNewActivity rather than
        // AlbumDetailActivity.
        tap(rv.findViewHolderForAdapterPosition(0).itemView);

        Intent next = Host.nextStarted(main, 2);
        assertEquals(AllBumNewActivity.class.getName(), next.getComponent().getClassName());
        AllBumNewActivity album = Robolectric.buildActivity(AllBumNewActivity.class, next).setup().visible().get();
        Host.onTop(album);
        View banner = null;
        View cover = null;
        // Polls up to 50 times, calling Host.settle(0.1) between looks, until the cover inside
        // iv_header_bg exists and has a width; the banner is looked up again each round in case it
        // appears late. If every round fails, the checks below fail.
        for (int i = 0; i < 50 && (cover == null || cover.getWidth() == 0); i++) {
            Host.settle(0.1);
            banner = album.findViewById(R.id.iv_header_bg);
            cover = banner == null ? null : banner.findViewById(R.id.iv_cover);
        }
        Views.shown(cover);
        // Equal width and height mean the cover covers the whole banner and not just part of it.
        assertEquals(banner.getWidth(), cover.getWidth());
        assertEquals(banner.getHeight(), cover.getHeight());
    }
}
