package com.video.lizhi.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;

import java.util.Locale;

/**
 * Screenshot detection. While registered, it watches the media store's image tables; on each
 * change it reads the newest image, and when that image was added in the last few seconds and its
 * path or name looks like a screenshot, it reports the path once to the listener (on the main
 * thread).
 */
public class ScreenShot {

    private static final ScreenShot instance = new ScreenShot();

    /**
     * Path fragments the system screenshot tools use in the file or folder name.
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏", "截图"
    };

    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };

    /**
     * An image counts as new when it was added at most this many seconds before the change.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ContentResolver resolver;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private CallbackListener listener;
    private String lastPath;

    private ScreenShot() {
    }

    public static ScreenShot getInstance() {
        return instance;
    }

    public void register(Context context, CallbackListener callbackListener) {
        resolver = context.getApplicationContext().getContentResolver();
        listener = callbackListener;
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
        AppLogger.d("ScreenShot", "register");
    }

    /**
     * Stops watching; calling it while not registered does nothing.
     */
    public void unregister() {
        if (resolver != null) {
            if (internalObserver != null) {
                resolver.unregisterContentObserver(internalObserver);
            }
            if (externalObserver != null) {
                resolver.unregisterContentObserver(externalObserver);
            }
        }
        internalObserver = null;
        externalObserver = null;
        listener = null;
        AppLogger.d("ScreenShot", "unregister");
    }

    private void handleChange(Uri contentUri) {
        if (listener == null || resolver == null) {
            return;
        }
        String path = null;
        long dateAdded = 0;
        Cursor cursor = null;
        try {
            cursor = resolver.query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                if (TextUtils.isEmpty(path)) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                }
                dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
            }
        } catch (Exception e) {
            AppLogger.d("ScreenShot", "query failed " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        if (Math.abs(now - dateAdded) > MAX_AGE_SECONDS || !isScreenShotPath(path)) {
            return;
        }
        // Both tables, and repeated writes of one file, report the same path more than once.
        if (TextUtils.equals(path, lastPath)) {
            return;
        }
        lastPath = path;
        AppLogger.d("ScreenShot", "onShot " + path);
        listener.onShot(path);
    }

    private static boolean isScreenShotPath(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleChange(contentUri);
        }
    }

    /**
     * Told the path (or file name) of each new screenshot.
     */
    public interface CallbackListener {
        void onShot(String imagePath);
    }
}
