// Stand-in for OkGo's StringCallback (library com.lzy.net:okgo, not served): the answer body as text
// (the charset of its content type, UTF-8 when it names none).
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
