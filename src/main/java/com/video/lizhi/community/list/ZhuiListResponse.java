/*
 * Reply handler for deleting selected followed-series items: whatever the reply code, it sets the
 * fragment back to page one, reloads the followed list into the shared listCallback, empties the
 * static selection and returns the base handler's result.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.api.API_User;

class ZhuiListResponse extends ObjectResponseHandler {
    final VideoHistoryFragment fragment;

    ZhuiListResponse(VideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResponse(Object result, int code, String msg, int id, boolean formCache) {
        if (VideoHistoryFragment.selectedIds.size() > 0) {
            String[] ids = new String[VideoHistoryFragment.selectedIds.size()];

            for (int i = 0; i < VideoHistoryFragment.selectedIds.size(); ++i) {
                ids[i] = VideoHistoryFragment.selectedIds.get(i);
            }
        }

        // The page must be reset first, since getZhuiList reads it as the page to request.
        this.fragment.page = 1;
        API_User.ins().getZhuiList(this.fragment.tag, this.fragment.page, 1, this.fragment.listCallback);
        VideoHistoryFragment.selectedIds.clear();
        return super.onResponse(result, code, msg, id, formCache);
    }
}
