/*
 * Passes a tap on one theme item to ClickUtils.cliCkModelItem together with the adapter's label,
 * context, view type and title, reading the item at tap time.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.utils.ClickUtils;

class ThemeItemClickListener2 implements View.OnClickListener {
    final ThemeStyleAdapter2 adapter;
    final int position;

    ThemeItemClickListener2(ThemeStyleAdapter2 _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        ClickUtils.cliCkModelItem(adapter.label, adapter.items.get(position), adapter.context, adapter.viewType, adapter.title);
    }
}
