/*
 * Fills SearchHomFragment's hot-search data. A status-200 response with a body is parsed into
 * SearchHotItem objects, which are copied into hotItems for the banner adapter and passed to
 * hotAdapter. Otherwise the message str2 is shown as a bottom toast when the application object
 * exists.
 */
package com.video.lizhi.future.search;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.SearchHotItem;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

class SearchHomHotCallback extends HttpCallback {
    final SearchHomFragment fragment;

    SearchHomHotCallback(SearchHomFragment frag) {
        this.fragment = frag;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        if (!TextUtils.isEmpty(str) && i == 200) {
            ArrayList<SearchHotItem> searchHotItems = GsonUtils.jsonToList(str, SearchHotItem.class);
            fragment.hotItems.clear();
            fragment.hotItems.addAll(searchHotItems);
            fragment.bannerAdapter.notifyDataSetChanged();
            fragment.hotAdapter.setItems(searchHotItems);
        } else if (AppUtils.getApplication() != null) {
            // Appending an empty string turns a null message into the text "null" instead of
            // throwing.
            ToastUtil.showBottomToast(str2 + "");
        }
        return false;
    }
}
