/*
 * Reply handler for clearing all watch history: whatever the reply code, it resets the fragment to
 * page one, reloads the history list and empties the static selection.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.api.API_User;

class ClearHistoryResponse extends ObjectResponseHandler {
    /**
     * Holds the dialog, so the fragment is reached as fragment.fragment.
     */
    final ClearHistoryDialog fragment;

    ClearHistoryResponse(ClearHistoryDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public boolean onResponse(Object result, int code, String msg, int id, boolean formCache) {
        this.fragment.fragment.page = 1;
        API_User.ins().getReadList(this.fragment.fragment.tag, this.fragment.fragment.page, 1, this.fragment.fragment.listCallback);
        VideoHistoryFragment.selectedIds.clear();
        return super.onResponse(result, code, msg, id, formCache);
    }
}
