// Stand-in for OkGo's GET request (com.lzy.okgo.request.GetRequest, library com.lzy.net:okgo, not
// served): the params go into the URL's query; answers may be cached (see Request).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void fillRequest(okhttp3.Request.Builder builder) {
        builder.url(buildUrl(true)).get();
    }

    @Override
    protected boolean cacheable() {
        return true;
    }
}
