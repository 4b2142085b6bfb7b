package jaygoo.library.m3u8downloader;

import jaygoo.library.m3u8downloader.bean.M3U8Task;

/**
 * Listener of the downloader p (set with p.c().a(listener)). Every call comes on the main thread;
 * the methods do nothing here, subclasses override what they need.
 */
public abstract class v {
    /** A segment finished: the bytes so far, segments done (curTs) of totalTs. */
    public void a(M3U8Task task, long totalSize, int curTs, int totalTs) {
    }

    /** The task waits: another download took its place. */
    public void b(M3U8Task task) {
    }

    /** The task starts: its playlist is being read. */
    public void c(M3U8Task task) {
    }

    /** Progress moved (task.getProgress(), state M3u8State.DOWNLOADING). */
    public void d(M3U8Task task) {
    }

    /** The task finished; its files are complete. */
    public void e(M3U8Task task) {
    }

    /** The task was paused. */
    public void a(M3U8Task task) {
    }

    /** The task failed. */
    public void a(M3U8Task task, Throwable error) {
    }
}
