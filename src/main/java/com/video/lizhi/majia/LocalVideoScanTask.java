/*
 * Runnable that reads every video from external MediaStore into fragment.pendingVideos. For each
 * video it also runs a separate thumbnail query, then posts what == 200 to fragment.handler.
 * VideoListHandler checks for that code and shows the list. The message is posted even when the
 * query returns null, so the loading state always ends.
 */
package com.video.lizhi.majia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;
import android.provider.MediaStore.Video.Thumbnails;

import com.nextjoy.library.log.AppLogger;

class LocalVideoScanTask implements Runnable {
    final LocalVideoFragment fragment;
    final Context context;

    LocalVideoScanTask(LocalVideoFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        // The list is cleared first, so a repeated scan replaces the results rather than appending
        // to them.
        fragment.pendingVideos.clear();
        String[] thumbColumns = {Thumbnails.DATA, Thumbnails.VIDEO_ID};
        String[] projection = {Media._ID, Media.DATA, Media.DURATION};
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
        // A null cursor still sends the message. The UI then hides the loading view and shows the
        // empty state.
        if (null == cursor) {
            fragment.handler.sendEmptyMessageDelayed(200, 0);
            return;
        }
        if (cursor.moveToFirst()) {
            do {
                LocalVideoFragment.VideoItem item = new LocalVideoFragment.VideoItem();
                int id = cursor.getInt(cursor.getColumnIndex(Media._ID));
                // One extra query runs for each video, matching thumbnails by VIDEO_ID. With 50
                // videos, that makes 51 queries in total.
                Cursor thumbCursor = context.getContentResolver().query(Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, Thumbnails.VIDEO_ID + "=" + id, null, null);
                // When no thumbnail row exists, the item's path stays unset.
                if (thumbCursor.moveToFirst()) {
                    item.setPath(thumbCursor.getString(thumbCursor.getColumnIndex(Thumbnails.DATA)));
                }
                thumbCursor.close();
                item.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA)));
                // The duration column is stored through setType.
                item.setType(cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION)));
                fragment.pendingVideos.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        AppLogger.d("打印视频长度" + fragment.pendingVideos.size());
        // The message is sent with a 0 ms delay, which queues it on the handler's thread instead
        // of touching views from this runnable.
        fragment.handler.sendEmptyMessageDelayed(200, 0);
    }
}
