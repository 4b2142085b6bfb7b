// Stand-in for OkGo (com.lzy.okgo.OkGo, library com.lzy.net:okgo, which no registry serves): an HTTP
// client over OkHttp 3.14.9. get/post start a request builder (GetRequest, PostRequest); their
// execute(callback) sends it through the client set here and runs the callback on the main thread.
// Requests are tracked by tag until they end, so cancelTag/cancelAll can stop them; a cancelled
// request calls back nothing.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private Handler mainHandler;
    private final List<Call> calls = new ArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        this.context = app;
        return this;
    }

    /** The application given to init, or null before it. */
    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    /** The client set last (a plain one when none was set). */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Runs r on the main thread: at once when already there, else posted. */
    public void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    /** Posts r to the main thread, behind what is already posted. */
    public synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** Tracks a running call until callEnded (so cancelTag/cancelAll reach it). */
    public void callStarted(Call call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    public void callEnded(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    /** Cancels every running request whose tag equals tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (calls) {
            for (Call call : new ArrayList<>(calls)) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        synchronized (calls) {
            for (Call call : new ArrayList<>(calls)) {
                call.cancel();
            }
        }
    }
}
