/*
 * Opens the tab sort dialog for VideoTabFragment and hands the dismiss listener the tab that was
 * selected, so the selection can follow it after reordering.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.views.dialog.PaiXuDialog;

class SortClickListener implements View.OnClickListener {
    final VideoTabFragment fragment;

    SortClickListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Returns early when no tab list is loaded, before currentTab is used as an index into the
        // list and into fragments.
        if (fragment.videoTab == null || fragment.videoTab.getList() == null
            || fragment.videoTab.getList().size() == 0) {
            return;
        }
        // The selected tab is captured before the dialog opens. SortDialogDismissListener later
        // finds it again by name in the reordered list.
        VideoTab.ListBean selectedTab =
            fragment.videoTab.getList().get(fragment.currentTab);
        fragment.placeholderFragment = fragment.fragments.get(fragment.currentTab);
        UMUpLog.upLog(fragment.getActivity(), "start_tab_sort");
        final PaiXuDialog dialog = new PaiXuDialog(fragment.getActivity(), fragment.videoTab);
        dialog.show();
        dialog.setOnDismissListener(new SortDialogDismissListener(this, dialog, selectedTab));
    }
}
