// Stand-in for the obfuscated download task of the OkGo download manager (a.d.a.a.j, not served),
// written from its callers (jaygoo ... b/Downloader, M3u8Downloader). Made by a.d.a.c_2.a(tag, request):
//   a(listener)   registers a listener (a.d.a.a.a_2; one per listener tag), returns the task
//   d()           saves the task in the manager under its tag, returns the task
//   a(fileName)   the name to save under (default: the URL's last path segment)
//   e()           starts (or restarts) it on the manager's pool: the OkGo request is sent and its
//                 answer written to <manager folder at creation>/<fileName>; a finished task whose
//                 file still exists just reports finished again
//   a()           pauses it (a running download stops; a later e() downloads again from the start)
//   b()           removes it from the manager and reports d(Progress); the file is kept
// Listeners are called on the main thread.
package a.d.a.a;

import a.d.a.c_2;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

public class j implements Runnable {
    private static final long REFRESH_MS = 300;

    private final String tag;
    private final Request request;
    private final String folder;
    private String fileName;
    private final Map<Object, a_2> listeners = new LinkedHashMap<>();
    private final Progress progress = new Progress();
    private volatile boolean pauseAsked;
    private volatile boolean removeAsked;
    private volatile Call call;

    public j(String tag, Request request, String folder) {
        this.tag = tag;
        this.request = request;
        this.folder = folder;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = folder;
    }

    public String getTag() {
        return tag;
    }

    public j a(a_2 listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public j a(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Here d() only puts the task in the manager's in-memory map, unlike OkGo's download task,
     * whose save also writes its Progress to the download database, so no task here outlives the
     * process.
     */
    public j d() {
        c_2.b().put(this);
        return this;
    }

    public void e() {
        c_2.b().put(this);
        synchronized (this) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                return;
            }
            if (progress.status == Progress.FINISH && progress.filePath != null) {
                final File done = new File(progress.filePath);
                if (done.isFile()) {
                    final Progress p = copy();
                    post(new Each() {
                        @Override
                        public void to(a_2 l) {
                            l.a(done, p);
                        }
                    });
                    return;
                }
            }
            pauseAsked = false;
            removeAsked = false;
            progress.exception = null;
            progress.status = Progress.WAITING;
        }
        c_2.b().d().execute(this);
    }

    public void a() {
        pauseAsked = true;
        stop();
    }

    public void b() {
        removeAsked = true;
        stop();
        c_2.b().forget(this);
        final Progress p = copy();
        post(new Each() {
            @Override
            public void to(a_2 l) {
                l.d(p);
            }
        });
    }

    private void stop() {
        boolean wasWaiting;
        synchronized (this) {
            wasWaiting = progress.status == Progress.WAITING;
            if (wasWaiting) {
                progress.status = Progress.PAUSE;
            }
        }
        if (wasWaiting) {
            c_2.b().d().remove(this);
            if (!removeAsked) {
                progressChanged();
            }
        }
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING || pauseAsked || removeAsked) {
                return;
            }
            progress.status = Progress.LOADING;
            progress.currentSize = 0;
            progress.fraction = 0;
        }
        final Progress started = copy();
        post(new Each() {
            @Override
            public void to(a_2 l) {
                l.a(started);
            }
        });
        try {
            okhttp3.Request req = request.generateRequest();
            String name = fileName;
            if (name == null || name.isEmpty()) {
                List<String> segments = req.url().pathSegments();
                name = segments.get(segments.size() - 1);
            }
            File dir = new File(folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create folder " + dir);
            }
            File file = new File(dir, name);
            synchronized (this) {
                progress.fileName = name;
                progress.filePath = file.getAbsolutePath();
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(req);
            try (okhttp3.Response resp = call.execute()) {
                if (!resp.isSuccessful()) {
                    throw new IOException("HTTP " + resp.code() + " " + resp.message());
                }
                ResponseBody body = resp.body();
                if (body == null) {
                    throw new IOException("empty answer");
                }
                progress.totalSize = body.contentLength();
                long last = 0;
                // Each run opens the file afresh and sends no Range header, so e() after a pause
                // downloads from byte zero, unlike OkGo's download task, which resumes from the
                // size already saved.
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while (!pauseAsked && !removeAsked && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        synchronized (this) {
                            progress.currentSize += n;
                            progress.fraction = progress.totalSize > 0 ? Math.min(1f, (float) progress.currentSize / progress.totalSize) : 0f;
                        }
                        long now = System.currentTimeMillis();
                        if (now - last >= REFRESH_MS) {
                            last = now;
                            progressChanged();
                        }
                    }
                }
            } finally {
                call = null;
            }
            if (removeAsked) {
                return;
            }
            if (pauseAsked) {
                paused();
                return;
            }
            final File done = file;
            synchronized (this) {
                progress.status = Progress.FINISH;
                progress.fraction = 1f;
                if (progress.totalSize < 0) {
                    progress.totalSize = progress.currentSize;
                }
            }
            final Progress p = copy();
            post(new Each() {
                @Override
                public void to(a_2 l) {
                    l.a(done, p);
                }
            });
        } catch (Throwable e) {
            if (removeAsked) {
                return;
            }
            if (pauseAsked) {
                paused();
                return;
            }
            synchronized (this) {
                progress.status = Progress.ERROR;
                progress.exception = e;
            }
            final Progress p = copy();
            post(new Each() {
                @Override
                public void to(a_2 l) {
                    l.c(p);
                }
            });
        }
    }

    private void paused() {
        synchronized (this) {
            progress.status = Progress.PAUSE;
        }
        progressChanged();
    }

    private void progressChanged() {
        final Progress p = copy();
        post(new Each() {
            @Override
            public void to(a_2 l) {
                l.b(p);
            }
        });
    }

    private synchronized Progress copy() {
        Progress p = new Progress();
        p.tag = progress.tag;
        p.url = progress.url;
        p.folder = progress.folder;
        p.fileName = progress.fileName;
        p.filePath = progress.filePath;
        p.fraction = progress.fraction;
        p.totalSize = progress.totalSize;
        p.currentSize = progress.currentSize;
        p.status = progress.status;
        p.exception = progress.exception;
        return p;
    }

    private interface Each {
        void to(a_2 listener);
    }

    private void post(final Each each) {
        final List<a_2> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        OkGo.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (a_2 l : targets) {
                    each.to(l);
                }
            }
        });
    }
}
