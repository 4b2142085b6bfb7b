/*
 * Handles a pick from the sort popup: it shows the chosen label, stores it in the static
 * ForumActivity.FORUM_STATUS, then dispatches event 10349 through EventManager.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.utils.views.popup.SortPopup;

class ForumSortCallback implements SortPopup.IndustryCallBack {
    final ForumActivity forumActivity;

    ForumSortCallback(ForumActivity forumActivity) {
        this.forumActivity = forumActivity;
    }

    @Override
    public void IndusCallBack(String i) {
        forumActivity.tv_sort.setText(i);
        ForumActivity.FORUM_STATUS = i;
        EventManager.getInstance().dispatchEvent(10349, 0, 0, null);
    }
}
