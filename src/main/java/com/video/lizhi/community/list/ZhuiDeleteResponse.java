/*
 * Raw-string reply handler for clearing all followed series, which reads the reply as text rather
 * than an object. Whatever the status, it resets the fragment to page one, reloads the followed
 * list and empties the static selection, then returns false.
 */
package com.video.lizhi.community.list;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

class ZhuiDeleteResponse extends HttpCallback {
    final ClearZhuiDialog fragment;

    ZhuiDeleteResponse(ClearZhuiDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public boolean onStringResponse(String result, int code, String msg, int id, boolean formCache) {
        // Only a 200 status with a non-empty body is logged and parsed; the reload below runs in
        // every case, including failures.
        if (code == 200 && !TextUtils.isEmpty(result)) {
            AppLogger.d("打印删除数据" + result);
            ArrayList list = GsonUtils.jsonToList(result, String.class);
            if (list.size() > 0) {
                String[] ids = new String[list.size()];

                for (int i = 0; i < list.size(); ++i) {
                    ids[i] = (String) list.get(i);
                }
            }
        }

        this.fragment.fragment.page = 1;
        API_User.ins().getZhuiList(this.fragment.fragment.tag, this.fragment.fragment.page, 1, this.fragment.fragment.listCallback);
        VideoHistoryFragment.selectedIds.clear();
        return false;
    }
}
