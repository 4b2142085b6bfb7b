// Stand-in for the obfuscated download listener of the OkGo download manager (a.d.a.a.a_2, not
// served), written from its callers (jaygoo ... b/DownloadCallback, KeyCallback). A task (a.d.a.a.j)
// keeps one listener per tag and calls it on the main thread:
//   a(Progress)        the download started
//   b(Progress)        progress (also sent when paused)
//   c(Progress)        it failed; progress.exception says why
//   d(Progress)        the task was removed
//   a(File, Progress)  it finished; the downloaded file
package a.d.a.a;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class a_2 {
    public final Object tag;

    public a_2(Object tag) {
        this.tag = tag;
    }

    public abstract void a(Progress progress);

    public abstract void b(Progress progress);

    public abstract void c(Progress progress);

    public abstract void d(Progress progress);

    public abstract void a(File file, Progress progress);
}
