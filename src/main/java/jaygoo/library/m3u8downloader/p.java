/*
 * Runs m3u8 and whole-video downloads on one daemon worker thread, through a lazily made singleton
 * (c()) whose current Job is guarded by p's own monitor. download() replaces current with a new
 * Job and queues it. The Job passes itself to PlaylistUtils.parse as the error, turn and parsed
 * callback, and each answer is queued back onto the worker, where every file fetch blocks on a
 * Result until it ends. pause() and cancel() clear current and stop the Job, waking any wait. A
 * Job reports success or failure only through end(), so a replaced or stopped Job stays silent.
 */
package jaygoo.library.m3u8downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import jaygoo.library.m3u8downloader.b.Downloader;
import jaygoo.library.m3u8downloader.b.Logger;
import jaygoo.library.m3u8downloader.b.M3u8Downloader;
import jaygoo.library.m3u8downloader.b.PlaylistUtils;
import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.M3U8;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.bean.M3U8Ts;

/**
 * The m3u8 downloader: one download at a time, each kept in its own folder (b.p.a(url) = c(url)).
 * A download reads the playlist (following a master playlist to its media playlist), fetches the
 * AES key when there is one (key.key), then the segments one after another as 0.ts, 1.ts ... and
 * last writes local.m3u8, a playlist of those files, which d(url) then names for playback. A URL
 * that answers with a video instead of a playlist is saved whole as local.mp4. Segments already on
 * disk are not fetched again, so a paused download goes on where it stopped.
 * <p>
 * Every event goes to the listener (a(v)) and the second listener (b(v)) on the main thread; see
 * v for their meaning.
 */
public class p {
    public static final String PLAYLIST_NAME = "local.m3u8";
    public static final String VIDEO_NAME = "local.mp4";
    private static final String KEY_NAME = "key.key";
    private static final String TMP = ".tmp";
    /**
     * Attempts per segment before the whole download fails.
     */
    private static final int SEGMENT_TRIES = 3;
    /**
     * How long one segment attempt may take before it counts as failed and is retried.
     */
    private static final long SEGMENT_TIMEOUT_MS = 120 * 1000;
    /**
     * How long the segment phase waits for the key file to appear on disk.
     */
    private static final long KEY_TIMEOUT_MS = 60 * 1000;

    private static p instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so only one task of any Job runs at a time; daemon, so it never keeps the
     * process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "m3u8-download");
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Volatile because it is set from any thread and read on the main thread when events are
     * delivered.
     */
    private volatile v listener;
    private volatile v secondListener;
    /**
     * The running Job, or null; read and written only under p's monitor.
     */
    private Job current;
    /**
     * Made lazily by segmentDownloader() and shared by every Job; it is cancelled through stop().
     */
    private M3u8Downloader segmentDownloader;

    private p() {
    }

    public static synchronized p c() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    /** Sets the listener (replacing the one set before). */
    public void a(v listener) {
        this.listener = listener;
    }

    /** Sets the second listener (replacing the one set before). */
    public void b(v listener) {
        this.secondListener = listener;
    }

    /** Whether a download is running. */
    public synchronized boolean d() {
        return current != null;
    }

    /** Whether bean's download (its path or wurl) is the one running. */
    public synchronized boolean a(DownBean bean) {
        // Matches either URL because the same entry may have been started under its path or under
        // its wurl.
        return current != null && bean != null
                && (TextUtils.equals(current.url, bean.getPath()) || TextUtils.equals(current.url, bean.getWurl()));
    }

    /** The folder the download of url is kept in. */
    public String c(String url) {
        return jaygoo.library.m3u8downloader.b.p.a(url);
    }

    /**
     * The local file to play for the download of url: its local.m3u8, else its local.mp4 (a local
     * file path is itself). Before the download is complete that file does not exist yet.
     */
    public String d(String url) {
        if (url == null) {
            return null;
        }
        // A local file path that already exists is played directly; a local folder falls through
        // to the lookups below.
        if (url.startsWith(File.separator) && new File(url).isFile()) {
            return url;
        }
        String dir = c(url);
        File playlist = new File(dir, PLAYLIST_NAME);
        if (playlist.isFile()) {
            return playlist.getAbsolutePath();
        }
        File video = new File(dir, VIDEO_NAME);
        if (video.isFile()) {
            return video.getAbsolutePath();
        }
        // When neither file exists, the playlist path is still returned. For example, an
        // unfinished download of url gives c(url)/local.m3u8.
        return playlist.getAbsolutePath();
    }

    /**
     * Downloads url with the headers in M3u8Utils. If another download runs, it is stopped and
     * told to wait (v.b); the same URL running already is left alone.
     */
    public synchronized void download(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A second download() of the running URL is ignored, so its progress is not lost.
        if (current != null) {
            if (current.url.equals(url)) {
                return;
            }
            Job old = current;
            old.stop();
            // The replaced task is set back to PREPARE and reported through v.b, so listeners can
            // show it as waiting rather than paused.
            old.task.setState(M3u8State.PREPARE);
            notifyPending(old.task);
        }
        // The headers are copied now, so later changes to M3u8Utils' headers do not reach this
        // Job.
        current = new Job(url, M3u8Utils.getHeaders());
        worker.execute(current);
    }

    /** Pauses the running download (v.a(task)). */
    public synchronized void pause() {
        if (current == null) {
            return;
        }
        Job job = current;
        // current is cleared before stop(), so the Job's own end() then returns false and it
        // cannot also report success or failure.
        current = null;
        job.stop();
        job.task.setState(M3u8State.PAUSE);
        final M3U8Task task = job.task;
        post(new Runnable() {
            @Override
            public void run() {
                for (v l : listeners()) {
                    l.a(task);
                }
            }
        });
    }

    /** Stops the running download without telling the listeners. */
    public synchronized void cancel() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }

    /** Stops the download of url, if it is the running one, without telling the listeners. */
    public synchronized void cancel(String url) {
        if (current != null && current.url.equals(url)) {
            current.stop();
            current = null;
        }
    }

    /**
     * Clears current only if job is still the running one; a false result tells succeed() and
     * fail() to stay silent.
     */
    private synchronized boolean end(Job job) {
        if (current != job) {
            return false;
        }
        current = null;
        return true;
    }

    private synchronized M3u8Downloader segmentDownloader() {
        if (segmentDownloader == null) {
            segmentDownloader = new M3u8Downloader();
        }
        return segmentDownloader;
    }

    private List<v> listeners() {
        List<v> list = new ArrayList<>();
        if (listener != null) {
            list.add(listener);
        }
        if (secondListener != null) {
            list.add(secondListener);
        }
        return list;
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private void notifyPending(final M3U8Task task) {
        post(new Runnable() {
            @Override
            public void run() {
                for (v l : listeners()) {
                    l.b(task);
                }
            }
        });
    }

    /** Waits for one file download (a segment or the whole video) to end. */
    private static final class Result implements Downloader.DownloadListener, M3u8Downloader.Listener {
        /**
         * Null while the download is pending; the first onSuccess or onError fixes it, and later
         * calls are ignored.
         */
        private Boolean ok;

        @Override
        public void onProgress(float progress) {
        }

        @Override
        public synchronized void onSuccess(int length) {
            if (ok == null) {
                ok = true;
                notifyAll();
            }
        }

        @Override
        public synchronized void onError() {
            if (ok == null) {
                ok = false;
                notifyAll();
            }
        }

        /**
         * Called by stop() to end a wait early; await() then sees job.stopped.
         */
        synchronized void wake() {
            notifyAll();
        }

        /** True when it succeeded, false when it failed, timed out or job stopped. */
        synchronized boolean await(Job job, long timeoutMs) throws InterruptedException {
            // Waits in slices of at most 500 ms, so a stop is noticed even without wake(). For
            // example, with a 120000 ms timeout the loop returns false once about 120 s have
            // passed with no answer.
            long end = System.currentTimeMillis() + timeoutMs;
            while (ok == null && !job.stopped) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                wait(Math.min(left, 500));
            }
            // A success that arrives after stop still counts as failure.
            return ok != null && ok && !job.stopped;
        }
    }

    private final class Job implements Runnable, DownloadErrorCallback, PlaylistCallback {
        final String url;
        final String dir;
        final HashMap<String, String> headers;
        final M3U8Task task;
        volatile boolean stopped;
        /**
         * The Result of the file download in flight, or null between downloads; stop() cancels and
         * wakes only while it is set.
         */
        private volatile Result waiting;
        private volatile Downloader wholeDownloader;

        Job(String url, HashMap<String, String> headers) {
            this.url = url;
            this.dir = c(url);
            this.headers = new HashMap<>(headers);
            this.task = new M3U8Task(url);
        }

        /**
         * The flag is set first, so any wait that stop() wakes sees it and gives up.
         */
        void stop() {
            stopped = true;
            Result r = waiting;
            if (r != null) {
                segmentDownloader().cancel();
                Downloader whole = wholeDownloader;
                if (whole != null) {
                    whole.cancel();
                }
                r.wake();
            }
        }

        @Override
        public void run() {
            // The Job may have been replaced or cancelled while it sat in the worker's queue.
            if (stopped) {
                return;
            }
            task.setState(M3u8State.PREPARE);
            post(new Runnable() {
                @Override
                public void run() {
                    for (v l : listeners()) {
                        l.c(task);
                    }
                }
            });
            File folder = new File(dir);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                fail(new IOException("cannot create " + dir));
                return;
            }
            // A finished local.m3u8 or local.mp4 in the folder means the work is already done, so
            // success is reported without any network request.
            if (new File(dir, PLAYLIST_NAME).isFile() || new File(dir, VIDEO_NAME).isFile()) {
                succeed();
                return;
            }
            // These values are static and shared; they are reset for this Job before parsing, and
            // a later Job overwrites them.
            M3u8Utils.setHeaders(headers);
            M3u8State.keyFailed = false;
            PlaylistUtils.encrypted = false;
            // Returns as soon as the request is queued; the answer arrives later through error,
            // turn or onM3u8Parsed.
            PlaylistUtils.parse(url, VIDEO_NAME + TMP, dir, this, this);
        }

        @Override
        public void error(String msg) {
            fail(new Exception(msg));
        }

        @Override
        public void turn(final String name) {
            // Moved onto the worker so the blocking wait runs there, in order with other Jobs, and
            // not on the thread that delivered the parse answer.
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    downloadWhole(name);
                }
            });
        }

        @Override
        public void onM3u8Parsed(final M3U8 m3u8) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    downloadSegments(m3u8);
                }
            });
        }

        private void downloadWhole(String name) {
            if (stopped) {
                return;
            }
            HttpHeaders httpHeaders = new HttpHeaders();
            for (Map.Entry<String, String> h : headers.entrySet()) {
                httpHeaders.put(h.getKey(), h.getValue());
            }
            Result result = new Result();
            waiting = result;
            Downloader downloader = new Downloader();
            wholeDownloader = downloader;
            downloader.startDownload(url, dir, name, httpHeaders, result);
            boolean ok;
            try {
                // A wait with practically no limit; a quarter of Long.MAX_VALUE keeps end = now +
                // timeout from overflowing.
                ok = result.await(this, Long.MAX_VALUE / 4);
            } catch (InterruptedException e) {
                ok = false;
            }
            waiting = null;
            if (stopped) {
                return;
            }
            File tmp = new File(dir, name);
            File video = new File(dir, VIDEO_NAME);
            // The video is first saved under its .tmp name and renamed only after success, so a
            // partial file is never taken as local.mp4 by run() or d().
            if (!ok || !tmp.isFile() || !tmp.renameTo(video)) {
                fail(new IOException("下载失败" + url));
                return;
            }
            task.setTotalSize(video.length());
            progress(1, 1);
            succeed();
        }

        private void downloadSegments(M3U8 m3u8) {
            if (stopped) {
                return;
            }
            task.setM3U8(m3u8);
            try {
                // The key is not fetched here; the segment phase waits until the key file has
                // content. When M3u8State.keyFailed is set, failure is left to whoever set it.
                if (m3u8.getKey() != null && !awaitKey(new File(m3u8.getKey()))) {
                    if (!stopped && !M3u8State.keyFailed) {
                        fail(new IOException("key下载失败"));
                    }
                    return;
                }
                List<M3U8Ts> segments = new ArrayList<>();
                // Discontinuity marks are left out of the numbering, so the n-th real segment is
                // always n.ts; writePlaylist counts the same way.
                for (M3U8Ts ts : m3u8.getTsList()) {
                    if (!ts.isDiscontinuity()) {
                        segments.add(ts);
                    }
                }
                if (segments.isEmpty()) {
                    fail(new IOException("播放列表没有分片" + url));
                    return;
                }
                int total = segments.size();
                long size = 0;
                for (int i = 0; i < total; i++) {
                    File out = new File(dir, i + ".ts");
                    // Segments already saved with content are skipped, which is how a restarted
                    // download resumes. For example, with 3 segments and 0.ts present, 1/3 is
                    // reported at once and then only 1.ts and 2.ts are fetched.
                    if (!out.isFile() || out.length() == 0) {
                        String tsUrl = PlaylistUtils.buildTsUrl(url, segments.get(i).getUrl());
                        // Each segment is written under a .tmp name and renamed only on success,
                        // so a cut-off transfer is never taken as a finished segment.
                        if (!fetch(tsUrl, i + ".ts" + TMP)) {
                            if (!stopped) {
                                fail(new IOException("分片下载失败" + tsUrl));
                            }
                            return;
                        }
                        File tmp = new File(dir, i + ".ts" + TMP);
                        if (!tmp.renameTo(out)) {
                            fail(new IOException("cannot write " + out));
                            return;
                        }
                    }
                    // Existing segments count toward the size too, so totalSize is the size of
                    // 0.ts through i.ts.
                    size += out.length();
                    task.setTotalSize(size);
                    progress(i + 1, total);
                }
                writePlaylist(m3u8);
                succeed();
            } catch (Exception e) {
                if (!stopped) {
                    fail(e);
                }
            }
        }

        private boolean awaitKey(File key) throws InterruptedException {
            long end = System.currentTimeMillis() + KEY_TIMEOUT_MS;
            // Polls every 100 ms. For example, a key written 2.3 s in is found on roughly the 24th
            // check.
            while (!stopped && !M3u8State.keyFailed && System.currentTimeMillis() < end) {
                if (key.isFile() && key.length() > 0) {
                    return true;
                }
                Thread.sleep(100);
            }
            return false;
        }

        private boolean fetch(String tsUrl, String name) throws InterruptedException {
            for (int attempt = 0; attempt < SEGMENT_TRIES && !stopped; attempt++) {
                Result result = new Result();
                // waiting is set before stopped is checked. A stop that ran before this point
                // found no Result to wake, so the check keeps a download from starting that no one
                // would cancel.
                waiting = result;
                if (stopped) {
                    return false;
                }
                segmentDownloader().startDownload(tsUrl, dir, name, headers, result);
                boolean ok = result.await(this, SEGMENT_TIMEOUT_MS);
                waiting = null;
                if (ok && new File(dir, name).isFile()) {
                    return true;
                }
                // Failed and timed-out attempts are only logged, and the loop tries again until
                // SEGMENT_TRIES attempts are used.
                Logger.error("segment failed (" + (attempt + 1) + "): " + tsUrl);
            }
            return false;
        }

        private void writePlaylist(M3U8 m3u8) throws IOException {
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
            // Target duration is the longest segment rounded up, at least 1. For example, segments
            // of 9.6, 10.0 and 4.2 s give 10; discontinuity marks carry 0 s and do not change it.
            int target = 1;
            for (M3U8Ts ts : m3u8.getTsList()) {
                target = Math.max(target, (int) Math.ceil(ts.getSeconds()));
            }
            sb.append("#EXT-X-TARGETDURATION:").append(target).append('\n');
            sb.append("#EXT-X-MEDIA-SEQUENCE:0\n");
            if (m3u8.getKey() != null) {
                // Points at KEY_NAME in the same folder, since the playlist refers to it
                // relatively.
                sb.append("#EXT-X-KEY:METHOD=AES-128,URI=\"").append(KEY_NAME).append("\"\n");
            }
            int i = 0;
            for (M3U8Ts ts : m3u8.getTsList()) {
                if (ts.isDiscontinuity()) {
                    sb.append("#EXT-X-DISCONTINUITY\n");
                } else {
                    // Locale.US keeps the decimal point a dot whatever the device locale, as the
                    // #EXTINF format needs.
                    sb.append(String.format(Locale.US, "#EXTINF:%.3f,\n", ts.getSeconds()));
                    sb.append(i++).append(".ts\n");
                }
            }
            sb.append("#EXT-X-ENDLIST\n");
            // Written to a temporary file and then renamed, so d() and run() never see a
            // half-written local.m3u8.
            File tmp = new File(dir, PLAYLIST_NAME + TMP);
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(new File(dir, PLAYLIST_NAME))) {
                throw new IOException("cannot write " + PLAYLIST_NAME);
            }
        }

        private void progress(final int done, final int total) {
            if (stopped) {
                return;
            }
            task.setState(M3u8State.DOWNLOADING);
            task.setProgress(done / (float) total);
            // Captured now, so the posted event carries the size at this step even if later
            // segments change totalSize first.
            final long size = task.getTotalSize();
            post(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the main thread, because a pause or cancel may come between
                    // posting and running.
                    if (stopped) {
                        return;
                    }
                    for (v l : listeners()) {
                        l.a(task, size, done, total);
                        l.d(task);
                    }
                }
            });
        }

        private void succeed() {
            // end() runs only after the stopped check, so a stopped Job never clears a newer Job
            // from current.
            if (stopped || !end(this)) {
                return;
            }
            task.setState(M3u8State.SUCCESS);
            task.setProgress(1f);
            post(new Runnable() {
                @Override
                public void run() {
                    for (v l : listeners()) {
                        l.e(task);
                    }
                }
            });
        }

        private void fail(final Throwable error) {
            // As in succeed(), a stopped or replaced Job does not report; its error is dropped
            // without logging.
            if (stopped || !end(this)) {
                return;
            }
            task.setState(M3u8State.ERROR);
            Logger.error("download failed: " + url + " " + error.getMessage());
            post(new Runnable() {
                @Override
                public void run() {
                    for (v l : listeners()) {
                        l.a(task, error);
                    }
                }
            });
        }
    }
}
