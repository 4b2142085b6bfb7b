/*
 * Click handler for one industry row. It reads the row's item from the adapter using its fixed
 * group and child indices, then passes that item's id and name to the adapter's callback.
 */
package com.video.lizhi.address;

import android.view.View;

class ChildClickListener implements View.OnClickListener {
    final IndustryExpandAdapter adapter;
    final int groupIndex;
    final int childIndex;

    ChildClickListener(IndustryExpandAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View v) {
        String name = adapter.children.get(groupIndex).get(childIndex).getName();
        String id = adapter.children.get(groupIndex).get(childIndex).getId();
        adapter.callback.IndusCallBack(id, name);
    }
}
