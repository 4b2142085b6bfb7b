/*
 * Tests the local video screen and category browser that the app shows when the app lock is 1,
 * under Robolectric. MediaProvider answers media-store queries from the static DEVICE_VIDEOS rows.
 * setUp starts the content server, writes one real video file, clears those rows and the saved
 * "local_video" history, and registers the provider before any screen opens. Each test then fills
 * rows as needed, opens MainActivity with applock 1 through open(), and finds its
 * LocalVideoFragment. Tests check results through the fragment's views, the latest toast or
 * dialog, and the history string that history() reads back. tearDown stops the server and clears
 * the static rows again.
 */
package com.video.lizhi.majia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.Views;
import com.video.lizhi.future.main.acitivity.MaJiaActivity;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.video.activity.TVNotVideoActivity;
import com.video.lizhi.utils.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Review mode (applock 1): MainActivity's first tab is the local video player; MaJiaActivity
 * (which nothing opens, so started on its own) browses the categories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocalVideoTest {
    /** The device's media store: the videos in DEVICE_VIDEOS, no thumbnails. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so a test can fill it before the provider instance queries it. Each row must hold
         * exactly as many values as the caller's projection has columns, or MatrixCursor.addRow
         * throws.
         */
        static final List<Object[]> DEVICE_VIDEOS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the caller asked for, so any query gets a cursor
            // of the right shape even when it has no rows.
            MatrixCursor c = new MatrixCursor(projection);
            // Only video media URIs get rows; other queries, such as image or thumbnail lookups,
            // come back empty.
            if (uri.getPath().contains("/video/media")) {
                for (Object[] row : DEVICE_VIDEOS) {
                    c.addRow(row);
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Started fresh in setUp and stopped in tearDown, so each test has its own server with the
     * lock set on it.
     */
    private server.ContentServer srv;
    /**
     * The one video that exists on disk: 1024 zero bytes in the app's external files directory.
     * Tests rely only on its absolute path and on the file being present.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
        // The lock is set on the server before any activity starts, so the app reads it on its
        // first request.
        srv.setAppLock(1);
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before any screen opens.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        video = new File(app.getExternalFilesDir(null), "trip.mp4");
        try (FileOutputStream os = new FileOutputStream(video)) {
            os.write(new byte[1024]);
        }
        // DEVICE_VIDEOS is static and the history is stored in preferences. Both are cleared here
        // so rows or plays from one test never show up in the next.
        MediaProvider.DEVICE_VIDEOS.clear();
        PreferenceHelper.ins().storeShareStringData("local_video", "");
        PreferenceHelper.ins().commit();
        // The provider is registered under MediaStore.AUTHORITY, so the app's media-store queries
        // reach MediaProvider. This must run before open(), because the fragment scans when it is
        // created.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        srv.stop();
        // Cleared again because the static list outlives this test instance.
        MediaProvider.DEVICE_VIDEOS.clear();
    }

    /**
     * Opens MainActivity with the applock extra set to 1 and makes it visible. It then returns the
     * first LocalVideoFragment in its fragment manager, or throws AssertionError if that mode did
     * not add one.
     */
    private LocalVideoFragment open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("applock", 1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        Host.onTop(a);
        Host.settle(2);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalVideoFragment) return (LocalVideoFragment) f;
        }
        throw new AssertionError("no LocalVideoFragment in review mode");
    }

    /**
     * Returns the raw stored history string, or "" when nothing is saved. Tests only check whether
     * a path appears in it.
     */
    private static String history() {
        return PreferenceHelper.ins().getStringShareData("local_video", "");
    }

    /** The scan lists the device's videos; tapping one plays it and records it in the history. */
    @Test
    public void listsDeviceVideosAndPlaysOne() throws Exception {
        // Row 0 points at the real file and row 1 at a path that does not exist. Both rows are
        // listed, because the scan does not check whether the file exists.
        MediaProvider.DEVICE_VIDEOS.add(new Object[]{7, video.getAbsolutePath(), 60000});
        MediaProvider.DEVICE_VIDEOS.add(new Object[]{8, "/sdcard/Movies/gone.mp4", 30000});
        LocalVideoFragment f = open();
        RecyclerView list = f.getView().findViewById(R.id.rl_bd_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, f.getView().findViewById(R.id.tv_bd_null).getVisibility());

        // Tapping the missing file must show the expected toast and leave history untouched.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.settle(1);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(history().contains("gone.mp4"));

        // Tapping the real file plays it. Its path must then appear in history, and the played
        // list must hold exactly one entry.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.settle(2);
        assertTrue(history(), history().contains(video.getAbsolutePath()));
        RecyclerView played = f.getView().findViewById(R.id.rl_jilu_list);
        assertEquals(1, played.getAdapter().getItemCount());
    }

    /** A device without videos shows the empty note. */
    @Test
    public void noVideosShowsEmptyNote() throws Exception {
        // No rows were added, so the scan finds nothing. The empty note must show and the progress
        // bar must be hidden.
        LocalVideoFragment f = open();
        assertEquals(android.view.View.VISIBLE, f.getView().findViewById(R.id.tv_bd_null).getVisibility());
        assertEquals(android.view.View.GONE, f.getView().findViewById(R.id.pg_bd_loding).getVisibility());
    }

    /** A pasted local path plays; a network address is refused with a toast. */
    @Test
    public void pastedPathPlaysNetworkAddressRefused() throws Exception {
        LocalVideoFragment f = open();
        f.showUrlInputDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText url = dialog.findViewById(R.id.et_url);

        // A network URL is refused with a toast, and the dialog stays open so the entry can be
        // corrected.
        url.setText("https://example.com/a.mp4");
        dialog.findViewById(R.id.tv_queding).performClick();
        assertEquals("请输入正确地址,且本工具暂不支持网络地址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A local absolute path is accepted. The dialog closes and the path is recorded in
        // history.
        url.setText(video.getAbsolutePath());
        dialog.findViewById(R.id.tv_queding).performClick();
        assertFalse(dialog.isShowing());
        Host.settle(2);
        assertTrue(history(), history().contains(video.getAbsolutePath()));
    }

    /** The category browser's grid fills its page, and a tapped title opens its page. */
    @Test
    public void categoryGridOpensATitle() throws Exception {
        // Built with no intent, since the activity is started directly here.
        MaJiaActivity a = Robolectric.buildActivity(MaJiaActivity.class).setup().visible().get();
        Host.onTop(a);
        android.view.View title = null;
        // The grid fills asynchronously, so this polls up to 50 times at 0.1 s steps for the title
        // text. If the title never appears, it stays null and the next line throws.
        for (int i = 0; i < 50 && title == null; i++) {
            Host.settle(0.1);
            title = Views.withText(a.getWindow().getDecorView(), "星港追击");
        }
        // the score shows in light words on its dark chip
        android.widget.TextView score = ((android.view.View) title.getParent()).findViewById(R.id.tv_des);
        assertEquals("7.9", score.getText().toString());
        assertTrue("light words", android.graphics.Color.luminance(score.getCurrentTextColor()) > 0.5f);
        while (!(title.getParent() instanceof RecyclerView)) title = (android.view.View) title.getParent();
        Views.tapShown(title);
        Intent next = Host.nextStarted(a, 2);
        assertEquals(TVNotVideoActivity.class.getName(), next.getComponent().getClassName());
    }
}
