// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request, library com.lzy.net:okgo, not
// served). Holds URL, headers, params, cache mode and tag; execute(callback) sends the request:
//   main thread: onStart
//   CacheMode (GET answers only, stored by CacheStore under the full URL with its query):
//     IF_NONE_CACHE_REQUEST   stored answer -> onCacheSuccess, onFinish, no request; else as NO_CACHE
//     FIRST_CACHE_THEN_REQUEST stored answer -> onCacheSuccess, then the network answer
//     REQUEST_FAILED_READ_CACHE network; on failure a stored answer -> onCacheSuccess instead of onError
//     NO_CACHE, DEFAULT       network only
//   network: a 2xx answer -> onSuccess (status code kept), other statuses and failures -> onError
//   (status code, or -1 when no answer came, and the exception); then onFinish.
// The three caching modes store every 2xx GET answer.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.CacheStore;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * Setters merge into this request's own maps and return it cast to R so chained calls keep the
 * subclass type; execute builds the OkHttp request, looks up CacheStore, enqueues the call and
 * posts each callback through OkGo to the main thread.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.DEFAULT;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    public R removeAllHeaders() {
        headers.headersMap.clear();
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
            this.params.fileParamsMap.putAll(params.fileParamsMap);
        }
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.DEFAULT : cacheMode;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The HTTP method and body; subclasses fill them in. */
    protected abstract void fillRequest(okhttp3.Request.Builder builder) throws IOException;

    /** The URL with the text params as query (GET) or as given (POST: params go in the body). */
    protected HttpUrl buildUrl(boolean withParams) {
        HttpUrl base = HttpUrl.get(url);
        if (!withParams || params.urlParamsMap.isEmpty()) {
            return base;
        }
        HttpUrl.Builder b = base.newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    /**
     * The OkHttp request this describes (headers, params, tag). Also used by the a.d.a download
     * manager, which sends it itself.
     */
    public okhttp3.Request generateRequest() throws IOException {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            b.header(e.getKey(), e.getValue());
        }
        fillRequest(b);
        b.tag(tag);
        return b.build();
    }

    /** Whether answers of this request may be stored for CacheMode. */
    protected boolean cacheable() {
        return false;
    }

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (Throwable e) {
            deliverError(callback, Response.<T>error(-1, e.getMessage(), e));
            return;
        }
        final CacheStore store = cacheable() && cacheMode != CacheMode.DEFAULT && cacheMode != CacheMode.NO_CACHE
                && okGo.getContext() != null ? new CacheStore(okGo.getContext()) : null;
        final String cacheKey = request.url().toString();
        final CacheStore.Entry cached = store == null ? null : store.get(cacheKey);
        if (cached != null && (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST)) {
            deliverCache(callback, request, cached);
            if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                okGo.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish();
                    }
                });
                return;
            }
        }
        final Call call = okGo.getOkHttpClient().newCall(request);
        okGo.callStarted(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                okGo.callEnded(c);
                if (c.isCanceled()) {
                    return;
                }
                failed(callback, request, cached, Response.<T>error(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                okGo.callEnded(c);
                if (c.isCanceled()) {
                    raw.close();
                    return;
                }
                try {
                    if (!raw.isSuccessful()) {
                        raw.close();
                        failed(callback, request, cached, Response.<T>error(raw.code(), raw.message(),
                                new IOException("HTTP " + raw.code() + " " + raw.message())));
                        return;
                    }
                    okhttp3.Response answer = raw;
                    if (store != null) {
                        ResponseBody rb = raw.body();
                        byte[] bytes = rb == null ? new byte[0] : rb.bytes();
                        MediaType type = rb == null ? null : rb.contentType();
                        store.put(cacheKey, raw.code(), type == null ? null : type.toString(), bytes);
                        answer = raw.newBuilder().body(ResponseBody.create(type, bytes)).build();
                    }
                    final T body;
                    try {
                        body = callback.convertResponse(answer);
                    } finally {
                        answer.close();
                    }
                    final Response<T> response = Response.success(body, raw.code(), raw.message());
                    okGo.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable e) {
                    deliverError(callback, Response.<T>error(raw.code(), raw.message(), e));
                }
            }
        });
    }

    private void failed(Callback<T> callback, okhttp3.Request request, CacheStore.Entry cached, Response<T> error) {
        if (cached != null && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
            deliverCache(callback, request, cached);
            OkGo.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        } else {
            deliverError(callback, error);
        }
    }

    private void deliverCache(final Callback<T> callback, okhttp3.Request request, CacheStore.Entry cached) {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(cached.code)
                .message("")
                .body(ResponseBody.create(cached.contentType == null ? null : MediaType.parse(cached.contentType), cached.body))
                .build();
        final Response<T> response;
        try {
            response = Response.success(callback.convertResponse(raw), cached.code, "");
        } catch (Throwable e) {
            return;
        }
        OkGo.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onCacheSuccess(response);
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Response<T> error) {
        OkGo.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }
}
