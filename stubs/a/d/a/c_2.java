// Stand-in for an obfuscated download manager built on OkGo (package a.d.a, from the outside
// library behind com.lzy.okgo; not served). Written from its callers in
// jaygoo/library/m3u8downloader/b (Downloader, M3u8Downloader):
//   c_2.b()            the one manager
//   d()                its thread pool (DownloadThreadPool; a(n) sets how many downloads run at once)
//   d(folder)          the folder new tasks download into
//   a(tag, request)    the task for tag (a.d.a.a.j): the one already known under tag, else a new one
//                      for the OkGo request
//   e()                pauses every task
//   f()                removes every task (downloaded files stay)
package a.d.a;

import android.os.Environment;

import a.d.a.a.j;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final Map<String, j> tasks = new LinkedHashMap<>();
    private String folder = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();

    private c_2() {
    }

    public static c_2 b() {
        return INSTANCE;
    }

    public static j a(String tag, Request request) {
        synchronized (INSTANCE.tasks) {
            j task = INSTANCE.tasks.get(tag);
            if (task == null) {
                task = new j(tag, request, INSTANCE.folder);
            }
            return task;
        }
    }

    public DownloadThreadPool d() {
        return threadPool;
    }

    public c_2 d(String folder) {
        this.folder = folder;
        return this;
    }

    public String getFolder() {
        return folder;
    }

    /** Pauses every task. */
    public void e() {
        for (j task : snapshot()) {
            task.a();
        }
    }

    /** Removes every task. */
    public void f() {
        for (j task : snapshot()) {
            task.b();
        }
    }

    /** Keeps task under its tag (a.d.a.a.j calls this when saved or started). */
    public void put(j task) {
        synchronized (tasks) {
            tasks.put(task.getTag(), task);
        }
    }

    /** Forgets task (a.d.a.a.j calls this when removed). */
    public void forget(j task) {
        synchronized (tasks) {
            if (tasks.get(task.getTag()) == task) {
                tasks.remove(task.getTag());
            }
        }
    }

    private List<j> snapshot() {
        synchronized (tasks) {
            return new ArrayList<>(tasks.values());
        }
    }
}
