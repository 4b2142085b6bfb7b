/*
 * Reply handler for clearing all collections: whatever the reply code, it resets the fragment to
 * page one, reloads the collection list and empties the static selection.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.api.API_User;

class CollectListResponse extends ObjectResponseHandler {
    /**
     * Holds the dialog, so the fragment is reached as fragment.fragment.
     */
    final ClearCollectDialog fragment;

    CollectListResponse(ClearCollectDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public boolean onResponse(Object result, int code, String msg, int id, boolean formCache) {
        this.fragment.fragment.page = 1;
        API_User.ins().getCollectList(this.fragment.fragment.tag, this.fragment.fragment.page, 1, this.fragment.fragment.listCallback);
        VideoHistoryFragment.selectedIds.clear();
        return super.onResponse(result, code, msg, id, formCache);
    }
}
