/*
 * HTTP callback for the tab list request made by MajiaMainFragment. On a non-empty body with
 * status 200, it parses a VideoTab and runs seven passes, each removing tabs with one fixed name.
 * It then hands the rest to populateTabs. Any other response leaves the screen without tabs.
 */
package com.video.lizhi.majia;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.GsonUtils;

class TabListResponse extends HttpCallback {
    final MajiaMainFragment fragment;

    TabListResponse(MajiaMainFragment majiaMainFragment) {
        this.fragment = majiaMainFragment;
    }

    @Override
    public boolean onStringResponse(String string, int statusCode, String errorInfo, int stateCode, boolean replace) {
        // Both conditions must hold. An empty body or any status other than 200 skips parsing and
        // populateTabs.
        if (!TextUtils.isEmpty(string) && statusCode == 200) {
            // The parsed tab is used directly after parsing.
            final VideoTab tab = GsonUtils.json2Bean(string, VideoTab.class);
            // Drop the tabs this screen does not show
            for (int i = 0; i < tab.getList().size(); i++) {
                if (TextUtils.equals("精选", tab.getList().get(i).getName())) {
                    tab.getList().remove(i);
                }
            }
            for (int i = 0; i < tab.getList().size(); i++) {
                if (TextUtils.equals("美剧", tab.getList().get(i).getName())) {
                    tab.getList().remove(i);
                }
            }
            for (int i = 0; i < tab.getList().size(); i++) {
                if (TextUtils.equals("韩剧", tab.getList().get(i).getName())) {
                    tab.getList().remove(i);
                }
            }
            for (int i = 0; i < tab.getList().size(); i++) {
                if (TextUtils.equals("少儿", tab.getList().get(i).getName())) {
                    tab.getList().remove(i);
                }
            }
            for (int i = 0; i < tab.getList().size(); i++) {
                if (TextUtils.equals("刷一刷", tab.getList().get(i).getName())) {
                    tab.getList().remove(i);
                }
            }

            for (int i = 0; i < tab.getList().size(); i++) {
                if (TextUtils.equals("直播", tab.getList().get(i).getName())) {
                    tab.getList().remove(i);
                }
            }

            for (int i = 0; i < tab.getList().size(); i++) {
                if (TextUtils.equals("颜值", tab.getList().get(i).getName())) {
                    tab.getList().remove(i);
                }
            }
            // Tabs are built only from the filtered list, so removed names get neither a title nor
            // a page.
            fragment.populateTabs(tab);
        }
        // false is returned on every path.
        return false;
    }
}
