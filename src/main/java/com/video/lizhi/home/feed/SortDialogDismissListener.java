/*
 * Runs when the sort dialog closes. It looks up the position of the tab that was selected in the
 * dialog's edited list and stores it as selectedIndex. It then reloads the tab list or binds the
 * dialog's data directly, depending on the "tab_user_seeting_key" preference.
 */
package com.video.lizhi.home.feed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.views.dialog.PaiXuDialog;

class SortDialogDismissListener implements DialogInterface.OnDismissListener {
    final SortClickListener host;
    final PaiXuDialog dialog;
    final VideoTab.ListBean selectedTab;

    SortDialogDismissListener(SortClickListener host, PaiXuDialog dialog, VideoTab.ListBean selectedTab) {
        this.host = host;
        this.dialog = dialog;
        this.selectedTab = selectedTab;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.getUpData();//获取操作后的数据
        // The flag reads as true when it was never stored, which leads to loadTabList. When it is
        // false, the dialog's list is bound without another load.
        if (PreferenceHelper.ins()
            .getBooleanShareData("tab_user_seeting_key", true)) {
            if (this.dialog.getData() != null) {
                // The loop does not stop at the first match, so the last tab with a matching name
                // wins. If no name matches, selectedIndex keeps its earlier value. For example, if
                // the selected tab moves from index 2 to 0, selectedIndex becomes 0.
                for (int j = 0; j < this.dialog.getData().getList().size(); j++) {
                    if (TextUtils.equals(this.dialog.getData().getList().get(j).getName(),
                        selectedTab.getName())) {
                        host.fragment.selectedIndex = j;
                    }
                }
                host.fragment.loadTabList();
            }
        } else {
            if (this.dialog.getData() != null) {
                for (int j = 0; j < this.dialog.getData().getList().size(); j++) {
                    if (TextUtils.equals(this.dialog.getData().getList().get(j).getName(),
                        selectedTab.getName())) {
                        host.fragment.selectedIndex = j;
                    }
                }

                // Binds the dialog's edited list as the new tab set, after selectedIndex has been
                // updated.
                host.fragment.bindTabs(this.dialog.getData());

            }

        }

    }
}
