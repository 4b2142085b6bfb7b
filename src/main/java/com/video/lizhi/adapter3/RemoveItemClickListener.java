/*
 * Close-button action for a native ad row: removes the section at the position stored in the
 * owning GdtAdListener, then redraws the whole adapter.
 */
package com.video.lizhi.adapter3;

class RemoveItemClickListener implements android.view.View.OnClickListener {

    final GdtAdListener listener;

    RemoveItemClickListener(GdtAdListener gdtAdListener) {
        this.listener = gdtAdListener;
    }

    @Override
    public void onClick(android.view.View v) {
        listener.adapter.sections.remove(listener.position);
        listener.adapter.notifyDataSetChanged();
    }
}
