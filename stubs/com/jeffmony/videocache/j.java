// Stand-in for JeffVideoCache's obfuscated cache manager (com.jeffmony.videocache.j; the library,
// com.github.JeffMony:JeffVideoCache, is not served), written from its callers MainActivity
// (set-up) and com/video/lizhi/player/media/VideoCacheController.java. A plain cache: a video URL is
// downloaded whole, in the background, into <cache folder>/<md5 of URL>.video, and the listener
// given for that URL (com.jeffmony.videocache.a.a_2) hears start, progress, finish and errors on
// the main thread. c(url) hands back what to play: the cached file once it is complete, else the
// URL itself.
//   a()                          the one manager
//   a(config)                    set-up (j.a_2 builds it): folder, timeouts, age limit, size limit;
//                                cached videos older than the age limit are deleted
//   a(url, listener) / j(url)    sets / drops the listener for url
//   h(md5)                       marks the cache under md5 as in use: the size limit spares it
//   a(url, headers, extra)       starts caching url with those request headers (extra: more headers;
//                                a complete cache just reports finished)
//   a(url, position)             the player moved to position (0..1); a stopped, incomplete cache
//                                of url starts again
//   g(url)                       pauses caching url;  d(url)  stops it
//   f(url)                       stops caching url and drops its in-use mark
//   e(md5)                       deletes what is cached under md5
package com.jeffmony.videocache;

import android.os.Handler;
import android.os.Looper;

import com.jeffmony.videocache.f.f;
import com.jeffmony.videocache.model.VideoCacheInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class j {
    private static final j INSTANCE = new j();
    private static final long REFRESH_MS = 300;

    private VideoCacheConfig config;
    private OkHttpClient client;
    private final Map<String, com.jeffmony.videocache.a.a_2> listeners = new ConcurrentHashMap<>();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Set<String> inUse = new HashSet<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private Handler main;

    /** Builder of the set-up (the caller's j.a_2). */
    public static class a_2 {
        private String cacheRoot;
        private int readTimeout = 30 * 1000;
        private int connTimeout = 30 * 1000;
        private long expireTime = Long.MAX_VALUE;
        private long maxCacheSize;

        /** Folder of the cache. */
        public a_2 a(String cacheRoot) {
            this.cacheRoot = cacheRoot;
            return this;
        }

        /** Read timeout, ms. */
        public a_2 a(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /** Connect timeout, ms. */
        public a_2 c(int connTimeout) {
            this.connTimeout = connTimeout;
            return this;
        }

        /** Age after which a cached video is deleted, ms. */
        public a_2 a(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        /** Most bytes the cache keeps (the oldest videos not in use go first); 0 or less: no limit. */
        public a_2 b(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public VideoCacheConfig a() {
            return new VideoCacheConfig(cacheRoot, readTimeout, connTimeout, expireTime, maxCacheSize);
        }
    }

    private final class Task implements Runnable {
        final String url;
        final Map<String, String> headers;
        final VideoCacheInfo info;
        volatile boolean stopAsked;
        volatile boolean running;
        volatile Call call;

        Task(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
            this.info = new VideoCacheInfo(url, f.a(url));
            this.info.setSavePath(cacheFile(info.getMd5()).getAbsolutePath());
        }

        @Override
        public void run() {
            running = true;
            File done = new File(info.getSavePath());
            File part = new File(info.getSavePath() + ".part");
            notify(0, null);
            try {
                Request.Builder rb = new Request.Builder().url(url);
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    rb.header(e.getKey(), e.getValue());
                }
                call = client.newCall(rb.build());
                try (Response resp = call.execute()) {
                    if (!resp.isSuccessful()) {
                        notify(3, resp.code());
                        return;
                    }
                    ResponseBody body = resp.body();
                    long total = body == null ? -1 : body.contentLength();
                    synchronized (info) {
                        info.setTotalSize(total);
                        info.setCachedSize(0);
                        info.setPercent(0);
                    }
                    long last = 0;
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while (!stopAsked && (n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            synchronized (info) {
                                info.setCachedSize(info.getCachedSize() + n);
                                if (total > 0) {
                                    info.setPercent(Math.min(100f, 100f * info.getCachedSize() / total));
                                }
                            }
                            long now = System.currentTimeMillis();
                            if (now - last >= REFRESH_MS) {
                                last = now;
                                notify(1, null);
                            }
                        }
                    }
                }
                if (stopAsked) {
                    return;
                }
                if (!part.renameTo(done)) {
                    throw new IOException("cannot keep " + done);
                }
                synchronized (info) {
                    info.setCompleted(true);
                    info.setPercent(100f);
                    info.setTotalSize(info.getCachedSize());
                }
                notify(2, null);
                trim();
            } catch (IOException e) {
                if (!stopAsked) {
                    notify(3, -1);
                }
            } finally {
                running = false;
                call = null;
            }
        }

        void stop() {
            stopAsked = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        /** 0 start, 1 progress, 2 finished, 3 error (code), 4 cannot be cached. */
        void notify(final int what, final Integer code) {
            final VideoCacheInfo snapshot;
            synchronized (info) {
                snapshot = info.copy();
            }
            post(url, what, snapshot, code);
        }
    }

    private j() {
    }

    public static j a() {
        return INSTANCE;
    }

    public synchronized void a(VideoCacheConfig config) {
        this.config = config;
        this.client = new OkHttpClient.Builder()
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(config.connTimeout, TimeUnit.MILLISECONDS)
                .build();
        File dir = new File(config.cacheRoot);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        File[] files = dir.listFiles();
        if (files != null) {
            long now = System.currentTimeMillis();
            for (File file : files) {
                if (now - file.lastModified() > config.expireTime) {
                    file.delete();
                }
            }
        }
    }

    public void a(String url, com.jeffmony.videocache.a.a_2 listener) {
        if (url != null && listener != null) {
            listeners.put(url, listener);
        }
    }

    public void j(String url) {
        if (url != null) {
            listeners.remove(url);
        }
    }

    public void h(String md5) {
        synchronized (inUse) {
            inUse.add(md5);
        }
    }

    public void a(String url, Map<String, String> headers, Map<String, Object> extra) {
        if (url == null) {
            return;
        }
        Map<String, String> all = new HashMap<>();
        if (headers != null) {
            all.putAll(headers);
        }
        if (extra != null) {
            for (Map.Entry<String, Object> e : extra.entrySet()) {
                if (e.getValue() != null) {
                    all.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        start(url, all);
    }

    public void a(String url, float position) {
        Task task = url == null ? null : tasks.get(url);
        if (task != null && !task.running && !task.info.isCompleted()) {
            start(url, task.headers);
        }
    }

    public void g(String url) {
        stopTask(url);
    }

    public void d(String url) {
        stopTask(url);
    }

    public void f(String url) {
        stopTask(url);
        if (url != null) {
            synchronized (inUse) {
                inUse.remove(f.a(url));
            }
        }
    }

    public void e(String md5) {
        synchronized (this) {
            if (config == null) {
                return;
            }
        }
        File done = cacheFile(md5);
        new File(done.getPath() + ".part").delete();
        done.delete();
    }

    /** What to play for url: the cached file (file:// URL) once complete, else url itself. */
    public String c(String url) {
        if (url == null || config == null) {
            return url;
        }
        File done = cacheFile(f.a(url));
        return done.isFile() ? android.net.Uri.fromFile(done).toString() : url;
    }

    private void start(String url, Map<String, String> headers) {
        Task old = tasks.get(url);
        if (old != null && old.running) {
            return;
        }
        Task task;
        synchronized (this) {
            if (config == null) {
                post(url, 4, new VideoCacheInfo(url, f.a(url)), null);
                return;
            }
            task = new Task(url, headers);
        }
        tasks.put(url, task);
        File done = new File(task.info.getSavePath());
        if (done.isFile()) {
            task.info.setCachedSize(done.length());
            task.info.setTotalSize(done.length());
            task.info.setPercent(100f);
            task.info.setCompleted(true);
            task.notify(2, null);
            return;
        }
        executor.execute(task);
    }

    private void stopTask(String url) {
        Task task = url == null ? null : tasks.get(url);
        if (task != null) {
            task.stop();
        }
    }

    private File cacheFile(String md5) {
        return new File(config.cacheRoot, md5 + ".video");
    }

    /** Applies the size limit: deletes the oldest complete videos not in use until it fits. */
    private void trim() {
        long max = config.maxCacheSize;
        if (max <= 0) {
            return;
        }
        File[] files = new File(config.cacheRoot).listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File x, File y) {
                return Long.compare(x.lastModified(), y.lastModified());
            }
        });
        for (File file : files) {
            if (total <= max) {
                break;
            }
            String name = file.getName();
            if (!name.endsWith(".video")) {
                continue;
            }
            synchronized (inUse) {
                if (inUse.contains(name.substring(0, name.length() - ".video".length()))) {
                    continue;
                }
            }
            total -= file.length();
            file.delete();
        }
    }

    private void post(final String url, final int what, final VideoCacheInfo info, final Integer code) {
        synchronized (this) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                com.jeffmony.videocache.a.a_2 l = listeners.get(url);
                if (l == null) {
                    return;
                }
                switch (what) {
                    case 0:
                        l.a(info);
                        break;
                    case 1:
                        l.b(info);
                        break;
                    case 2:
                        l.c(info);
                        break;
                    case 3:
                        l.a(info, code);
                        break;
                    default:
                        l.d(info);
                        break;
                }
            }
        });
    }
}
