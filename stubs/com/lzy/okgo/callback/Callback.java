// Stand-in for OkGo's callback base (com.lzy.okgo.callback, library com.lzy.net:okgo, not served).
// Request.execute calls these on the main thread: onStart first, then onCacheSuccess (a stored
// answer, as CacheMode asks), onSuccess or onError (the network answer), and onFinish last.
// convertResponse turns the OkHttp answer into T on OkHttp's thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Download progress of the answer body (FileCallback reports it). */
    public void downloadProgress(Progress progress) {
    }

    /** Turns the answer into the body handed to onSuccess / onCacheSuccess (called off the main thread). */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
