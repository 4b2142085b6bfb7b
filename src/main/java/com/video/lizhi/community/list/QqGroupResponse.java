/*
 * Shows or hides the "Potato交流群" menu entry based on a server reply. On status 200, a non-empty qq
 * field adds the item, while a missing or empty one removes it. Any other status leaves the menu
 * unchanged.
 */
package com.video.lizhi.community.list;

import android.text.TextUtils;

import com.nextjoy.library.net.JsonResponseHandler;

import org.json.JSONObject;

class QqGroupResponse extends JsonResponseHandler {
    final UserCenterFragment owner;

    QqGroupResponse(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onJsonResponse(JSONObject data, int what, String msg, int total, boolean cache) {
        if (what == 200) {
            String qq = data.optString("qq", "");
            if (TextUtils.isEmpty(qq)) {
                owner.itemsAdapter.removeItem("Potato交流群");
            } else {
                owner.itemsAdapter.addItem("Potato交流群");
            }
        }
        return false;
    }
}
