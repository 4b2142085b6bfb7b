// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress, library com.lzy.net:okgo, not
// served). FileCallback.downloadProgress and the a.d.a download manager (a.d.a.a.j, a.d.a.a.a_2) hand
// it to their listeners.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    /** 0..1 */
    public float fraction;
    /** -1 while unknown */
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    /** Why the transfer failed (status ERROR). */
    public Throwable exception;
}
