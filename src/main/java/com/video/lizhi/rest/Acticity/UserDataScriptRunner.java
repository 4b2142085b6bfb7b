/*
 * Calls the page's getUserData JavaScript function on the bridge's web view. userData is escaped
 * to fit inside a single-quoted string, and a null value is passed as the text null.
 */
package com.video.lizhi.rest.Acticity;

class UserDataScriptRunner implements Runnable {
    final GeneralWebActivity.JsBridge webViewHolder;
    final String userData;
    UserDataScriptRunner(GeneralWebActivity.JsBridge bridge, String data) {
        webViewHolder = bridge;
        userData = data;
    }

    @Override
    public void run() {
        // 转义后放入单引号字符串，避免数据中的引号破坏脚本
        String escaped = userData == null ? null : userData.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        webViewHolder.webActivity.mWebView.loadUrl("javascript:getUserData('" + escaped + "')");
    }
}
