// Part of the stand-in for the obfuscated OkGo download manager (a.d.a.c_2, not served): the pool
// its tasks run on. a(n) sets how many run at once; the rest wait in order.
package a.d.a;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public void a(int size) {
        synchronized (executor) {
            if (size > executor.getMaximumPoolSize()) {
                executor.setMaximumPoolSize(size);
                executor.setCorePoolSize(size);
            } else {
                executor.setCorePoolSize(size);
                executor.setMaximumPoolSize(size);
            }
        }
    }

    public void execute(Runnable r) {
        executor.execute(r);
    }

    public boolean remove(Runnable r) {
        return executor.remove(r);
    }
}
