/*
 * Exercises the search screen against a local content server: typing fills the suggestion list,
 * the editor's search action fills the result area, and each submitted word goes to the
 * video_seeklist preference and appears as a history chip. open builds the activity visible, hands
 * it to Host and settles for two seconds. texts collects the text of visible views only, so
 * assertions see what a user would. Tests that seed history write and commit the preference before
 * open, so the screen finds it when it is built.
 */
package com.video.lizhi.future.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    private SearchActivity open() throws Exception {
        // Unlike the other screens in these tests, onTop is called here after setup.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        Host.onTop(a);
        Host.settle(2);
        return a;
    }

    private static void texts(View v, List<String> out) {
        // An invisible view is skipped along with its whole subtree, so GONE panels and chips add
        // nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText and Button are TextViews too, so their texts are collected as well.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void submit(SearchActivity a) {
        EditText et = a.findViewById(R.id.et_search);
        // IME_ACTION_SEARCH goes through the EditText's editor-action listener, the same path as
        // the keyboard's search key.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Typing asks the server for suggestions; submitting lists the matching titles and records the word. */
    @Test
    public void typeSuggestSubmitAndRemember() throws Exception {
        SearchActivity a = open();
        EditText et = a.findViewById(R.id.et_search);
        et.setText("长河");
        Host.settle(2);
        // Any non-empty text shows the suggestion card and the clear button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cd_search_hot).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ib_clear).getVisibility());
        RecyclerView suggestions = a.findViewById(R.id.wl_ls);
        // A title containing the word is suggested and an unrelated title is not, so the
        // suggestions depend on the word sent.
        assertTrue(texts(suggestions).toString(), texts(suggestions).stream().anyMatch(t -> t.contains("长河落日")));
        assertFalse(texts(suggestions).contains("星港追击"));

        submit(a);
        Host.settle(2);
        // After a submit the suggestion card is hidden and the results root takes its place.
        assertEquals(View.GONE, a.findViewById(R.id.cd_search_hot).getVisibility());
        View results = a.findViewById(R.id.rl_search_date_fm_root);
        assertEquals(View.VISIBLE, results.getVisibility());
        List<String> shown = texts(results);
        assertTrue(shown.toString(), shown.contains("长河落日"));
        assertFalse(shown.toString(), shown.contains("星港追击"));

        // History is stored as words each followed by ☆, newest first, so one search of 长河 begins
        // the string with 长河☆.
        assertTrue(PreferenceHelper.ins().getStringShareData("video_seeklist", "").startsWith("长河☆"));
        FlowLayout history = a.findViewById(R.id.fl_history);
        // Chip 0 holds the newest word.
        assertEquals("长河", ((TextView) history.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());
    }

    /** Each search shows its own results, the second as well as the first. */
    @Test
    public void secondSearchShowsItsOwnResults() throws Exception {
        SearchActivity a = open();
        EditText et = a.findViewById(R.id.et_search);
        View results = a.findViewById(R.id.rl_search_date_fm_root);
        et.setText("悬疑");
        // No settle between setText and submit, so the search must use the word just typed.
        submit(a);
        Host.settle(2);
        assertTrue(texts(results).toString(), texts(results).contains("雾中森林"));
        et.setText("长河");
        submit(a);
        Host.settle(2);
        assertTrue(texts(results).toString(), texts(results).contains("长河落日"));
        // The second search must replace the first's results, not add to them: 雾中森林 from 悬疑 has to
        // be gone.
        assertFalse(texts(results).toString(), texts(results).contains("雾中森林"));
    }

    /** An empty box with the placeholder hint only toasts; a word nobody has gives the not-found page. */
    @Test
    public void emptySubmitToastsAndMissSaysNotFound() throws Exception {
        SearchActivity a = open();
        // Nothing has been typed, so the box holds only its hint.
        submit(a);
        Host.settle(1);
        assertEquals("搜索词不能为空", ShadowToast.getTextOfLatestToast());
        // The empty submit only toasts and never shows the result area.
        assertEquals(View.GONE, a.findViewById(R.id.rl_search_date_fm_root).getVisibility());

        EditText et = a.findViewById(R.id.et_search);
        et.setText("无此片名");
        submit(a);
        Host.settle(2);
        List<String> shown = texts(a.findViewById(R.id.rl_search_date_fm_root));
        // The not-found line quotes the searched word.
        assertTrue(shown.toString(), shown.contains("抱歉 未找到“无此片名”相关内容"));
    }

    /** Stored history shows as chips; a repeated word moves to the front; clearing empties list and store. */
    @Test
    public void historyReordersAndClears() throws Exception {
        // Two words in the store give two chips when the screen opens.
        PreferenceHelper.ins().storeShareStringData("video_seeklist", "青石巷☆逐光者☆");
        PreferenceHelper.ins().commit();
        SearchActivity a = open();
        FlowLayout history = a.findViewById(R.id.fl_history);
        assertEquals(2, history.getChildCount());

        ((EditText) a.findViewById(R.id.et_search)).setText("逐光者");
        submit(a);
        Host.settle(2);
        // A repeated word moves to the front without a second copy: 青石巷☆逐光者☆ becomes 逐光者☆青石巷☆.
        assertEquals("逐光者☆青石巷☆", PreferenceHelper.ins().getStringShareData("video_seeklist", ""));
        assertEquals(2, history.getChildCount());
        assertEquals("逐光者", ((TextView) history.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());

        // tv_calen clears the chips, the stored string and the history title together.
        a.findViewById(R.id.tv_calen).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals("", PreferenceHelper.ins().getStringShareData("video_seeklist", ""));
        assertEquals(View.GONE, a.findViewById(R.id.search_root_title).getVisibility());
    }

    /** A word longer than a chip's ten characters, searched again, still shows as one chip. */
    @Test
    public void aLongWordSearchedAgainShowsOnce() throws Exception {
        // The stored long word has 13 characters, more than a chip shows.
        PreferenceHelper.ins().storeShareStringData("video_seeklist", "青石巷☆长河落日的第二季全集高清版☆");
        PreferenceHelper.ins().commit();
        SearchActivity a = open();
        FlowLayout history = a.findViewById(R.id.fl_history);
        assertEquals(2, history.getChildCount());

        ((EditText) a.findViewById(R.id.et_search)).setText("长河落日的第二季全集高清版");
        submit(a);
        Host.settle(2);
        // Still two chips: the repeated long word must not add a chip, whatever the chip cuts it
        // to.
        assertEquals(2, history.getChildCount());
    }
}
