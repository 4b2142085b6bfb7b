/*
 * Tap handler for one DefinitionAdapter row: it passes the position captured at bind time to the
 * adapter's callback.selectPosition.
 */
package com.video.lizhi.episode.popup;

import android.view.View;

class DefinitionClickListener implements View.OnClickListener {

     final int position;

    final DefinitionAdapter adapter;

    DefinitionClickListener(DefinitionAdapter holder, int position) {

        this.adapter = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.selectPosition(position);
    }
}
