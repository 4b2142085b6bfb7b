/*
 * Walks one gallery pick with cropping on through to the cropped file. A 1200x900 red PNG is
 * registered as the content of a MediaStore image URI, and ImagePickerManager starts the picker
 * from a plain host activity. The picker's intent is replayed into a built GetPhotoActivity, whose
 * ACTION_PICK request is answered with that URI. The crop intent it then starts is built and
 * finished through its finish button. The test checks the result code, the returned ImageItem
 * path, and that the file sits in the crop cache folder with an IMG_*.jpg name.
 */
package com.video.lizhi.rest.Acticity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.video.lizhi.Views.shown;
import static com.video.lizhi.Views.tapShown;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.video.lizhi.Host;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.ImageItem;
import com.video.lizhi.utils.logic.ImagePickerManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Picking an image from the gallery with cropping on, then cropping it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageCropTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    /** The picked picture is copied, cropped and the cropped file handed back. */
    @Test
    public void pickAndCropWritesTheCroppedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // At xhdpi the 360dp-wide screen is 720 px, so a 1200 px-wide picture is larger than the
        // screen the crop view is laid out on.
        Bitmap picture = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.RED);
        File source = new File(app.getCacheDir(), "gallery.png");
        try (FileOutputStream os = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        Uri galleryUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "5");
        // Reading galleryUri returns this single FileInputStream, so the picture can be read from
        // the URI only once.
        shadowOf(app.getContentResolver()).registerInputStream(galleryUri, new FileInputStream(source));

        // A bare Activity hosts the call, so the only started activity to inspect is the picker.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePickerManager.ins().pickPhoto(host, true);
        Intent start = shadowOf(host).getNextStartedActivity();
        GetPhotoActivity pick = Robolectric.buildActivity(GetPhotoActivity.class, start).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // Delivering RESULT_OK with the URI as data acts as the user choosing that image in the
        // gallery.
        shadowOf(pick).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(galleryUri));

        Intent cropIntent = Host.nextStarted(pick, 1);
        assertEquals(ImageCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The picker hands off to the crop screen and finishes itself.
        assertTrue(pick.isFinishing());
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().visible().get();
        Host.settle(0.5);
        shown(crop.findViewById(R.id.rl_crop));
        tapShown(crop.findViewById(R.id.tv_finish));
        Host.settle(2);

        assertTrue(crop.isFinishing());
        // The result code and the "extra_result_items" key are the values the crop screen hands
        // back. The list's first ImageItem holds the output path.
        assertEquals(1004, shadowOf(crop).getResultCode());
        ArrayList<?> items = (ArrayList<?>) shadowOf(crop).getResultIntent().getSerializableExtra("extra_result_items");
        File out = new File(((ImageItem) items.get(0)).path);
        assertTrue(out.getAbsolutePath(), out.isFile() && out.length() > 0);
        assertEquals(ImagePickerManager.ins().getCropCacheFolder(crop), out.getParentFile());
        assertTrue(out.getName(), out.getName().startsWith("IMG_") && out.getName().endsWith(".jpg"));
    }
}
