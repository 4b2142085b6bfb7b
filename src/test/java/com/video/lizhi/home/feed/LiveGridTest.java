/*
 * Robolectric tests that open the live-room grids and the TV live channel against a local content
 * server, then check what they show and where their taps go. setUp starts the server with app lock
 * 0 and resets the app. Each test reaches its screen through the helpers `main`, `liveTab`, `page`
 * or `child`, then drives it with `tap`, `scrollToEnd` and `pull`. Those helpers call
 * `Host.settle` after each step so that the server's answers land before the asserts run. tearDown
 * logs out and stops the server.
 */
package com.video.lizhi.home.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.video.lizhi.Views.tapTab;
import static com.video.lizhi.Views.texts;
import static com.video.lizhi.Views.withText;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.video.activity.FangYingTingActivity;
import com.video.lizhi.future.video.activity.TVLiveActivity;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.entry.NineShowBean;
import com.video.lizhi.server.entry.TvBean;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.logic.UserManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
 * The live-room grids (the 颜值 and 交友 pages of the 刷 tab, 放映厅 in FangYingTingActivity), the
 * 直播 channel of the home tab (TvLiveFragment2) and LooksAndFriendsFragment, fed by the content
 * server stand-in. It holds 22 rooms of each kind and pages them 20 at a time, so a second page
 * holds 2. Rows are looked at and tapped where the window shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveGridTest {
    /**
     * Started for each test in setUp and stopped in tearDown; `logIn` also reads the SMS code from
     * it.
     */
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        // Lock 0 makes the server's config answer agree with the applock 0 that `main()` stores
        // and passes in the intent.
        srv.setAppLock(0);
        Host.freshInstall();
    }

    @After
    public void tearDown() {
        // Clears the login that the channel-collect test leaves, before the server goes away.
        UserManager.ins().logout(null);
        srv.stop();
    }

    @Test
    public void shuaTabRoomGridsLoadAppendReloadAndAHotRoomOpensTheLivePage() throws Exception {
        MainActivity main = main();
        TabHost tabs = main.findViewById(R.id.tabhost);
        tapTab(main, "刷一刷");
        Host.settle(3);
        Fragment shua = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        ViewPager pager = shua.getView().findViewById(R.id.tabs_viewpager);

        // 颜值: the hot rooms, two to a row
        NineShowListFragment hot = page(pager, NineShowListFragment.class);
        // The first page holds 20 of the server's 22 hot rooms.
        assertEquals(20, hot.hotList.size());
        View first = hot.recyclerView.getLayoutManager().findViewByPosition(0);
        View second = hot.recyclerView.getLayoutManager().findViewByPosition(1);
        assertTrue(texts(first).contains("晚风"));
        assertEquals(first.getTop(), second.getTop());
        // At xhdpi the 360dp window is 720 px wide, so a two-column grid puts the second cell's
        // left edge at 360 px, on the same top as the first.
        assertEquals(360, second.getLeft());
        scrollToEnd(hot.recyclerView);
        Host.settle(2);
        // Reaching the end loads page 2, which holds 2 rooms; 20 + 2 = 22, and `distinctRooms`
        // also fails if any room was added twice.
        assertEquals(22, distinctRooms(hot.hotList));
        pull(hot);
        // A pull reloads page 1 in place of the list instead of adding to it, so the size drops
        // back to 20.
        assertEquals(20, hot.hotList.size());
        assertEquals("晚风", hot.hotList.get(0).getNickname());

        // With two cells to a row, position 2 is the first cell of the second row.
        tap(hot.recyclerView.getLayoutManager().findViewByPosition(2));
        Intent web = Host.nextStarted(main, 2);
        assertNotNull(web);
        assertEquals(GeneralWebActivity.class.getName(), web.getComponent().getClassName());
        // A hot room opens in the in-app web page, titled by the room source, not in a native
        // player.
        assertEquals("九秀直播", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith("https://"));

        // 交友: the sound rooms
        CommunityListFragment sound = page(pager, CommunityListFragment.class);
        assertEquals(20, sound.items.size());
        assertEquals("小鹿", sound.items.get(0).getNickname());
        scrollToEnd(sound.recyclerView);
        Host.settle(2);
        assertEquals(22, distinctRooms(sound.items));
        pull(sound);
        assertEquals(20, sound.items.size());
    }

    @Test
    public void fangYingTingGridTakesAFullFirstPageAsMoreToComeAndAppendsTheRest() throws Exception {
        // A bare activity that only calls the static starter; the intent it fires is captured and
        // reused so the built FangYingTingActivity gets the same extras.
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FangYingTingActivity.startActivity(from, "放映厅");
        Intent start = Host.nextStarted(from, 1);
        ActivityController<FangYingTingActivity> c = Robolectric.buildActivity(FangYingTingActivity.class, start);
        Host.onTop(c.get());
        FangYingTingActivity room = c.setup().visible().get();
        Host.settle(2);
        assertEquals("放映厅", ((TextView) room.findViewById(R.id.title)).getText().toString());
        // The grid sits in the activity's fragment container, not in a pager.
        NineShowFragment grid = (NineShowFragment) room.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(20, grid.items.size());
        assertEquals("阿城", grid.items.get(0).getNickname());
        // a first page of 20 rooms leaves more to load
        scrollToEnd(grid.recyclerView);
        Host.settle(2);
        // 20 + 2 = 22, with no room repeated.
        assertEquals(22, distinctRooms(grid.items));
        pull(grid);
        assertEquals(20, grid.items.size());
    }

    @Test
    public void liveTabShowsTheMenusAndEachMenusChannelsWithTheEmptyFavouritesText() throws Exception {
        TvLiveFragment2 live = liveTab();
        // the favourites menu comes first; it is empty, so the next menu's channels are shown
        assertEquals(Arrays.asList("收藏", "央视", "卫视"), menus(live));
        // These are the 央视 menu's channels, shown because the favourites menu at index 0 has none.
        assertEquals(Arrays.asList("综合频道", "财经频道"), channels(live));
        assertEquals(View.VISIBLE, live.rightRecycler.getVisibility());

        // Position 2 of the left menu list is 卫视.
        tap(live.leftLayoutManager.findViewByPosition(2));
        assertEquals(Arrays.asList("东方卫视", "湖南卫视"), channels(live));

        tap(live.leftLayoutManager.findViewByPosition(0));
        // Tapping the empty favourites menu hides the channel list and shows the empty text and
        // the jump-elsewhere layout in its place.
        assertEquals(0, live.subMenuList.size());
        assertEquals(View.VISIBLE, live.jumpOtherLayout.getVisibility());
        assertEquals(View.GONE, live.rightRecycler.getVisibility());
        assertEquals("您还没有收藏频道哦", live.emptyText.getText().toString());
    }

    @Test
    public void channelTapOpensTheLiveScreenAndItsStarCollectsItOnceLoggedIn() throws Exception {
        TvLiveFragment2 live = liveTab();
        View row = live.rightRecycler.getLayoutManager().findViewByPosition(0);
        assertTrue(texts(row).contains("综合频道"));
        tap(row);
        Intent watch = Host.nextStarted(live.getActivity(), 2);
        assertNotNull(watch);
        assertEquals(TVLiveActivity.class.getName(), watch.getComponent().getClassName());
        // The vid extra is the first channel's id as the server lists it.
        assertEquals("101", watch.getStringExtra("vid"));

        View star = row.findViewById(R.id.collect);
        // While logged out, the star opens the login screen instead of collecting.
        tap(star);
        Intent login = Host.nextStarted(live.getActivity(), 2);
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Completes the login in a separately built LoginActivity, using the intent the star
        // fired.
        logIn(login, "13900000031");
        Host.onTop(live.getActivity());

        // This second tap on the same star, now logged in, sets the channel's collect flag.
        tap(star);
        assertEquals(1, live.subMenuList.get(0).getIs_collect());
        // the server keeps it: the favourites menu now lists it
        tap(live.leftLayoutManager.findViewByPosition(0));
        assertEquals(Arrays.asList("综合频道"), channels(live));
        assertEquals(View.VISIBLE, live.rightRecycler.getVisibility());
    }

    /** LooksAndFriendsFragment has no host: it is shown in a bare activity. */
    @Test
    public void looksAndFriendsShowsItsTwoRoomTabs() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        Host.onTop(c.get());
        AppCompatActivity host = c.setup().visible().get();
        ViewGroup frame = new android.widget.FrameLayout(host);
        frame.setId(View.generateViewId());
        // The fragment has no layout to live in, so a frame with a generated id is made its
        // container.
        host.setContentView(frame);
        LooksAndFriendsFragment tabs = new LooksAndFriendsFragment();
        // `commitNow` attaches the fragment at once, so its view exists before the settle and the
        // lookups below.
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), tabs).commitNow();
        Host.settle(2);

        View titles = tabs.getView().findViewById(R.id.magic_indicator);
        assertEquals(Arrays.asList("颜值", "交友"), texts(titles));
        NineShowListFragment hot = child(tabs, NineShowListFragment.class);
        assertEquals("晚风", hot.hotList.get(0).getNickname());
        tap(withText(titles, "交友"));
        // Tapping the 交友 title turns the pager to its second page.
        assertEquals(1, tabs.viewPager.getCurrentItem());
        CommunityListFragment sound = child(tabs, CommunityListFragment.class);
        assertEquals("小鹿", sound.items.get(0).getNickname());
    }

    // ---- driving

    private MainActivity main() throws Exception {
        // the mode the splash screen's config answer leaves (the 刷 tab reads it)
        PreferenceHelper.ins().storeIntShareData("applock", 0);
        // Commits the stored applock before MainActivity is built, so the app reads 0 on its first
        // screens.
        PreferenceHelper.ins().commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 0);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, start);
        Host.onTop(c.get());
        c.setup().visible();
        // Four seconds of settling lets the tab fragments and their first server answers arrive.
        Host.settle(4);
        return c.get();
    }

    /** The home tab's 直播 channel. */
    private TvLiveFragment2 liveTab() throws Exception {
        // The home tab is found by its fragment tag 影院.
        VideoTabFragment home = (VideoTabFragment) main().getSupportFragmentManager().findFragmentByTag("影院");
        // Index 5 of the home pager is the 直播 channel, and `fragments` uses the same index.
        home.viewPager.setCurrentItem(5);
        Host.settle(3);
        return (TvLiveFragment2) home.fragments.get(5);
    }

    /**
     * Runs the SMS login in order: enter the phone, ask for the code, wait for it, tick the
     * agreement box, type the code the server sent, and submit. It asserts that UserManager
     * reports a logged-in user at the end.
     */
    private void logIn(Intent start, String phone) throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, start);
        Host.onTop(c.get());
        LoginActivity login = c.setup().visible().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_yanzheng).performClick();
        Host.settle(1.5);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_verification)).setText(srv.lastSmsCode(phone));
        // The code field must already hold the server's code for this phone, so the request above
        // has to come first.
        login.findViewById(R.id.bt_login).performClick();
        Host.settle(1.5);
        assertTrue(UserManager.ins().isLogin());
    }

    /** Swipes the pager to its page of the given type. */
    private static <T extends Fragment> T page(ViewPager pager, Class<T> type) throws Exception {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            if (type.isInstance(pages.getItem(i))) {
                pager.setCurrentItem(i);
                Host.settle(2);
                return type.cast(pages.getItem(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /**
     * Searches only the fragments the parent's child manager holds at this moment and returns the
     * first of the type.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void tap(View v) throws Exception {
        // Sets ClickUtil's static lastClickTime to 0 through reflection before every tap.
        java.lang.reflect.Field f = ClickUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
        com.video.lizhi.Views.tap(v);
        // Each tap waits 1.5 s so that any server answer the tap triggers has arrived.
        Host.settle(1.5); // answers arrive
    }

    /** Flings the list to its last row, as a user's swipe ends there. */
    private static void scrollToEnd(RecyclerView list) {
        // One million pixels is far more than any list's height; RecyclerView stops at its last
        // row.
        list.scrollBy(0, 1_000_000);
    }

    /** Back to the top of a grid, then a finger drags its pull-to-refresh layout down. */
    private static void pull(Fragment grid) throws Exception {
        RecyclerView list = grid.getView().findViewById(R.id.rv_community);
        // Scrolls back to the first row first, because the pull is made on the list's top.
        list.scrollBy(0, -1_000_000);
        View refresh = grid.getView().findViewById(R.id.refresh_layout);
        Host.drag(refresh, 10, 600);
        // Runs frames for the drag to finish before waiting for the reload answer.
        Host.frames(4);
        Host.settle(2);
    }

    /**
     * Checks that no rid appears twice, then returns the list's size. For example, 20 first-page
     * rooms plus 2 appended give 22; if page 2 came twice, the set would hold 22 against a list of
     * 24 and the assert fails.
     */
    private static int distinctRooms(List<NineShowBean.DataBean.HotBean> rooms) {
        HashSet<String> rids = new HashSet<>();
        for (NineShowBean.DataBean.HotBean r : rooms) rids.add(r.getRid());
        assertEquals(rooms.size(), rids.size());
        return rids.size();
    }

    private static List<String> menus(TvLiveFragment2 live) {
        List<String> out = new ArrayList<>();
        // Menu titles in the fragment's list order, which is the order the left column shows.
        for (TvBean.MenuListBean m : live.menuList) out.add(m.getTitle());
        return out;
    }

    private static List<String> channels(TvLiveFragment2 live) {
        List<String> out = new ArrayList<>();
        // Titles of the channels currently loaded for the selected menu; the list is empty when
        // that menu has none.
        for (TvBean.SubMenuListBean c : live.subMenuList) out.add(c.getTitle());
        return out;
    }
}
