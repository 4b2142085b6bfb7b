/*
 * Reacts to app events for a ForumListFragment: events 10349 and 10351 empty the list and reload
 * it, and 10350 passes one record's new values to the adapter.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;

class CenterEventListener implements EventListener {
    final ForumListFragment fragment;

    CenterEventListener(ForumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int id, int param, int param2, Object metadata) {
        switch (id) {
            case 10349:
            case 10351:
                fragment.records.clear();
                fragment.adapter.notifyDataSetChanged();
                // lastId goes back to "0" together with the cleared records, so loadData runs with
                // the same cursor value as a fresh list.
                fragment.lastId = "0";
                fragment.loadData();//重新刷新数据
                break;
            case 10350:
                if (fragment.adapter != null) {
                    // For 10350 the metadata must be the record id as a String, and param and
                    // param2 are handed to the adapter unchanged.
                    String id2 = (String) metadata;
                    fragment.adapter.updateCommentCount(id2, param, param2);
                    AppLogger.d("打印获取值" + id2);
                }
                break;
        }
    }

}
