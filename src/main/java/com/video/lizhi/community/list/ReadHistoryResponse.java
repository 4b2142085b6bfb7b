/*
 * Reply handler for deleting selected watch-history items: whatever the reply code, it sets the
 * fragment back to page one, reloads the history list into the shared listCallback, empties the
 * static selection and returns the base handler's result.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.api.API_User;

class ReadHistoryResponse extends ObjectResponseHandler {
    final VideoHistoryFragment fragment;

    ReadHistoryResponse(VideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResponse(Object result, int code, String msg, int id, boolean formCache) {
        this.fragment.page = 1;
        API_User.ins().getReadList(this.fragment.tag, this.fragment.page, 1, this.fragment.listCallback);
        VideoHistoryFragment.selectedIds.clear();
        return super.onResponse(result, code, msg, id, formCache);
    }
}
