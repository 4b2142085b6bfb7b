/*
 * Runs one pick-or-capture round trip. onCreate starts the camera or the gallery once, and
 * onActivityResult copies the result into a private file. It then either passes the path to the
 * crop flow through a permission request, or posts it on the event bus and finishes. The camera
 * target URI is saved across recreation, and a recreated activity starts no second picker but
 * waits for the result still due.
 */
package com.video.lizhi.rest.Acticity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.ImagePickerManager;
import com.video.lizhi.utils.permission.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 无界面的取图页：打开相机或相册，把得到的图片复制到裁剪缓存目录。需要裁剪时（取得存储权限后）
 * 进入 ImageCropActivity，否则以事件 6145（"file://路径"）送出图片后关闭。
 */
public class GetPhotoActivity extends AppCompatActivity {
    private static final String EXTRA_TAKE_PHOTO = "take_photo";
    private static final String EXTRA_CROP = "is_crop";
    /**
     * These codes tell the two launches apart in onActivityResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 1001;
    private static final int REQUEST_PICK_PHOTO = 1002;

    /**
     * Read from the intent on every create, including after recreation, so the crop choice is
     * kept.
     */
    private boolean isCrop;
    /** 相机写入的位置（相册库中新建的一条），拍照时才有 */
    private Uri cameraUri;

    public static void start(Activity activity, boolean takePhoto, boolean isCrop) {
        Intent intent = new Intent(activity, GetPhotoActivity.class);
        intent.putExtra(EXTRA_TAKE_PHOTO, takePhoto);
        intent.putExtra(EXTRA_CROP, isCrop);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCrop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        // On recreation the picker is already open, so only the camera target is restored and
        // nothing new is launched.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            return;
        }
        try {
            if (getIntent().getBooleanExtra(EXTRA_TAKE_PHOTO, false)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // A MediaStore row is made first and passed as EXTRA_OUTPUT, so the camera app
                // writes the full-size picture there and not into the result intent.
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
            }
        } catch (Exception e) {
            // Any failure to launch, such as no app handling the intent, ends here: a toast shows
            // and the activity closes with no event sent.
            AppLogger.d("GetPhotoActivity", "打开相机/相册失败 " + e);
            ToastUtil.showBottomToast("打开相机/相册失败");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a camera result arriving after recreation still knows where the picture
        // was written.
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = null;
        if (resultCode == RESULT_OK) {
            // For the camera, the picture is at cameraUri and the result intent is ignored; for
            // the gallery, the chosen item's URI arrives in data.
            if (requestCode == REQUEST_TAKE_PHOTO) {
                source = cameraUri;
            } else if (requestCode == REQUEST_PICK_PHOTO && data != null) {
                source = data.getData();
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && cameraUri != null) {
            // 取消拍照时删掉预先建好的空条目
            getContentResolver().delete(cameraUri, null, null);
        }
        // A cancel, an unknown request or an empty gallery result closes the activity without
        // sending any event.
        if (source == null) {
            finish();
            return;
        }
        File file = copyToCache(source);
        if (file == null) {
            ToastUtil.showBottomToast("读取图片失败");
            finish();
            return;
        }
        if (isCrop) {
            // Cropping waits for storage permission, and the listener gets the copied file's path;
            // this branch does not finish the activity itself.
            PermissionUtil.requestPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                    new CropPermissionListener(this, file.getAbsolutePath()));
        } else {
            // 6145 is the same event id that GeneralWebActivity listens on for a picked picture.
            EventManager.getInstance().sendEvent(6145, 1, 0, "file://" + file.getAbsolutePath());
            finish();
        }
    }

    /**
     * 把图片内容复制成裁剪缓存目录下的文件，失败返回 null
     */
    private File copyToCache(Uri uri) {
        // The folder is created on demand; if mkdirs fails, this returns null before any file is
        // made.
        File folder = ImagePickerManager.ins().getCropCacheFolder(this);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // The millisecond time stamp in the name keeps repeated picks from overwriting each other.
        File file = new File(folder, "PICK_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, which counts as a failed copy.
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks, so the image is never held in memory all at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            // Any read or write error returns null, and onActivityResult then shows the
            // read-failure toast.
            AppLogger.d("GetPhotoActivity", "复制图片失败 " + e);
            return null;
        }
    }
}
