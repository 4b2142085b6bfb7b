/*
 * Stand-in for com.tencent.rtmp.TXVodPlayConfig of the Tencent LiteAV player SDK: the settings a
 * TXVodPlayer takes through setConfig. The player stand-in reads the progress interval (how often
 * it sends PLAY_EVT_PLAY_PROGRESS); the other values are kept as given, since it opens no
 * connection and writes no cache.
 */
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {

    /** Default time between two progress events, in milliseconds. */
    static final int DEFAULT_PROGRESS_INTERVAL = 500;

    String cacheFolderPath;
    int progressInterval = DEFAULT_PROGRESS_INTERVAL;
    int timeout;
    int connectRetryCount;
    Map<String, String> headers;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    /** Time between two progress events in milliseconds; 0 or less keeps the default. */
    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs > 0 ? intervalMs : DEFAULT_PROGRESS_INTERVAL;
    }

    /** Connect timeout in seconds. */
    public void setTimeout(int seconds) {
        timeout = seconds;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
