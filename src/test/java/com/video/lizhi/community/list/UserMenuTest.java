/*
 * Checks the logged-in user centre and its menu, the collection and history lists, and the
 * deletion of my comments, with layout measured in native graphics mode. Taps go through
 * Views.tapShown and fail whenever a view is hidden, under 16 px or outside the 720x1280 window,
 * which w360dp-h640dp at xhdpi's 2x density gives. Each test starts a content server, calls
 * Host.freshInstall, logs out and resets ClickUtil's click time; tearDown logs out again and stops
 * the server. Data is made either through the screens or straight through the app's API helpers
 * with call, and lists are read both from fragment fields and from what their rows show.
 */
package com.video.lizhi.community.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.fragment;
import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.main.acitivity.SplashActivity;
import com.video.lizhi.future.user.activity.CommentActivity;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.logic.UserManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The logged-in user centre with its menu, the collection list, and the multi-select delete of
 * my comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserMenuTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        Host.freshInstall();
        UserManager.ins().logout(null);
        java.lang.reflect.Field last = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        UserManager.ins().logout(null);
        srv.stop();
    }

    /**
     * Returns the activity, not its controller: no test here pauses or destroys what it opens.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        Host.onTop(c.get());
        c.setup().visible();
        Host.settle(2);
        return c.get();
    }

    /**
     * shown settles 100 ms and scrolls the view into view before checking it, so the click only
     * happens on a view inside the window.
     */
    private static void tap(View v) throws InterruptedException {
        tapShown(v);
        Host.settle(1.5); // answers arrive, and the next tap is past the double-tap guard
    }

    /**
     * No logout first: setUp already logs out, and each test here logs in at most once. The
     * agreement box is tapped rather than set, so it too has to be shown.
     */
    private void login(String phone) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) shown(login.findViewById(R.id.et_phone))).setText(phone);
        tap(login.findViewById(R.id.tv_yanzheng));
        tap(login.findViewById(R.id.checkbox));
        ((EditText) shown(login.findViewById(R.id.et_verification))).setText(srv.lastSmsCode(phone));
        tap(login.findViewById(R.id.bt_login));
        assertTrue(UserManager.ins().isLogin());
    }

    /** Runs an API call of the app and waits for its answer. */
    private static void call(java.util.function.Consumer<JsonResponseHandler> request) throws InterruptedException {
        // A one-element array lets the anonymous handler set a flag this method reads. A code
        // other than 200 fails inside the handler with the server's message, and no answer within
        // 50 rounds of 0.1 s, about 5 s, fails the final assert.
        final boolean[] done = {false};
        request.accept(new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int code, String msg, int id, boolean fromCache) {
                assertEquals(msg, 200, code);
                done[0] = true;
                return false;
            }
        });
        for (int i = 0; i < 50 && !done[0]; i++) {
            Host.settle(0.1);
        }
        assertTrue(done[0]);
    }

    private static void texts(View v, int id, List<String> out) {
        // Only views with the id that are VISIBLE themselves count, whatever their parents are;
        // each match is cast to TextView.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The titles of the list's rows in order, each row scrolled into view as a person would. */
    private static List<String> titlesShown(RecyclerView rows) throws InterruptedException {
        // Each position is scrolled to and settled 0.1 s so its row is bound before the holder is
        // asked for; shown then fails the test if that row is not inside the window, so a title
        // the layout pushes out of sight fails.
        List<String> shownTitles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Host.settle(0.1);
            texts(shown(rows.findViewHolderForAdapterPosition(i).itemView), R.id.comment_title, shownTitles);
        }
        return shownTitles;
    }

    /** The list row that shows the text, scrolled into view. */
    private static View rowOf(RecyclerView rows, String text) throws InterruptedException {
        // Same walk as titlesShown, but stops at the first row whose visible title equals text and
        // returns it while it is scrolled into view; no match fails the test.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Host.settle(0.1);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            List<String> shownTitles = new ArrayList<>();
            texts(row, R.id.comment_title, shownTitles);
            if (shownTitles.contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    // ---- user centre

    @Test
    public void loggingInFromUserCentreShowsNicknameAndEachMenuItemOpensItsScreen() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        Host.onTop(splash.get());
        splash.setup().visible();
        Host.settle(2);
        // Confirming the splash's latest dialog lets it start the main screen, whose intent is
        // then opened.
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        MainActivity main = open(MainActivity.class, Host.nextStarted(splash.get(), 10));
        Host.settle(2);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(3);
        Host.settle(2);

        login("13900000011"); // the user centre hears the login and asks for the user's data
        Host.settle(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.usercenter_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.usercenter_info_no_login).getVisibility());
        assertEquals("用户" + UserManager.ins().getUid(), ((TextView) main.findViewById(R.id.user_name)).getText().toString());

        RecyclerView menu = main.findViewById(R.id.user_itims);
        while (shadowOf(main).getNextStartedActivity() != null) ; // only what the menu starts counts
        List<String> opened = new ArrayList<>();
        // Each row is tapped in adapter order and recorded as label>target: the class name with
        // everything up to its last dot removed, or the data string for an intent with no
        // component, plus any isCollect extra. A HistoryActivity intent with isCollect 2 thus
        // reads as label>HistoryActivity 2.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            String label = ((TextView) item.findViewById(R.id.tv_text)).getText().toString();
            tapShown(item.findViewById(R.id.ll_root));
            Intent next = Host.nextStarted(main, 1);
            if (next == null) { // 天天赚钱 opens nothing: it marks the money tasks seen, its badge goes
                opened.add(label + (item.findViewById(R.id.jieqian_red).isShown() ? " badge" : ""));
                continue;
            }
            String extra = next.hasExtra("isCollect") ? " " + next.getIntExtra("isCollect", 0) : "";
            opened.add(label + ">" + (next.getComponent() == null ? next.getDataString()
                    : next.getComponent().getShortClassName().replaceAll(".*\\.", "")) + extra);
        }
        // The expected list pins order and targets: three entries open HistoryActivity, differing
        // only by isCollect 1, 2 and 3, and the entry that opens nothing has no badge suffix, so
        // its red dot was gone after the tap.
        assertEquals(List.of("观看历史>HistoryActivity 1", "我的下载>DownloadTestActivity", "我的收藏>HistoryActivity 2",
                "我的追更>HistoryActivity 3", "求片社区>ForumActivity", "天天赚钱", "系统设置>SettingActivity",
                "意见反馈>FeedBackActivity", "Potato交流群>https://m.community.example/group1"), opened);
    }

    // ---- collection and follow-up lists

    private static VideoHistoryFragment list(int isCollect) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra("isCollect", isCollect);
        return fragment((FragmentActivity) open(HistoryActivity.class, intent), VideoHistoryFragment.class);
    }

    private static List<String> titles(List<VideoModel> list) {
        List<String> out = new ArrayList<>();
        for (VideoModel m : list) out.add(m.getTitle());
        return out;
    }

    /** The list shows both titles newest first; deleting one keeps the other; clear all empties it. */
    private static void deleteOneThenClearAll(int isCollect, String title) throws InterruptedException {
        // Row 1 is the older title, so the delete leaves only the newest; the last check reopens
        // the screen, so the empty list must also come from the stored data.
        VideoHistoryFragment list = list(isCollect);
        assertEquals(title, ((TextView) list.getActivity().findViewById(R.id.textTitle)).getText().toString());
        assertEquals(List.of("星港追击", "长河落日"), titles(list.videos));

        tap(list.getActivity().findViewById(R.id.his_edit));
        RecyclerView rows = list.getView().findViewById(R.id.rv_community);
        tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel));
        tap(list.getView().findViewById(R.id.detele));
        assertEquals(List.of("星港追击"), titles(list.videos));

        tap(list.getActivity().findViewById(R.id.his_edit)); // deleting left edit mode
        tap(list.getView().findViewById(R.id.all));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        assertTrue(list.videos.isEmpty());
        assertTrue(list(isCollect).videos.isEmpty());
    }

    @Test
    public void collectedTitlesShowInMyCollectionDeleteAndClearAllRemoveThem() throws Exception {
        // Collected in order 1001 then 1002, which the shared helper expects as two titles, newest
        // first.
        for (String id : List.of("1001", "1002")) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), TVParticularsActivity.class).putExtra("news_id", id);
            TVParticularsActivity detail = open(TVParticularsActivity.class, i);
            Host.settle(1);
            // iv_collect is declared in the detail activity's direct superclass, so it is fetched
            // there; getDeclaredField on the activity's own class would not find it.
            java.lang.reflect.Field collect = detail.getClass().getSuperclass().getDeclaredField("iv_collect");
            collect.setAccessible(true);
            tapShown((View) collect.get(detail));
            Host.settle(1.5);
        }
        deleteOneThenClearAll(2, "我的收藏");
    }

    @Test
    public void secondHistoryTabListsTheShortVideosWatched() throws Exception {
        // Reports a short-video watch straight through the API, giving the history screen an entry
        // for its second tab.
        call(h -> API_User.ins().upTime("", 60, "501", "长河落日 预告", "", "15", 0, h));
        FragmentActivity his = list(1).getActivity();
        assertTrue(his.findViewById(R.id.his_rel2).isShown());
        // The second tab header moves the ViewPager to page 1, whose SmallVideoHistoryFragment
        // lists just the reported title.
        tap(his.findViewById(R.id.his_rel2));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) his.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(List.of("长河落日 预告"), titles(fragment(his, SmallVideoHistoryFragment.class).videos));
    }

    // ---- my comments

    @Test
    public void selectedCommentsAreDeletedTogetherAndTheRestStay() throws Exception {
        login("13900000012");
        // Issued oldest first, so the screen lists them in reverse.
        for (String text : List.of("第一条", "第二条", "第三条")) {
            call(h -> API_User.ins().issueComment("test", "1001", text, "", h));
        }
        CommentActivity mine = open(CommentActivity.class, null);
        RecyclerView rows = mine.findViewById(R.id.rv_community);
        assertEquals(List.of("第三条", "第二条", "第一条"), titlesShown(rows));

        assertTrue(mine.findViewById(R.id.his_edit).isShown());
        tap(mine.findViewById(R.id.his_edit));
        // edit mode's remove column pushes the cover right; its duration stays in the window
        shown(rowOf(rows, "第三条").findViewById(R.id.comment_duartion));
        // In edit mode a tap on a row marks it; the third and first comments are marked and then
        // deleted together.
        tap(rowOf(rows, "第三条"));
        tap(rowOf(rows, "第一条"));
        tap(mine.findViewById(R.id.detele));
        assertEquals(List.of("第二条"), titlesShown(rows));

        // A new CommentActivity loads the comments again, so what it shows does not come from the
        // first screen's list.
        rows = open(CommentActivity.class, null).findViewById(R.id.rv_community);
        assertEquals(List.of("第二条"), titlesShown(rows));
    }
}
