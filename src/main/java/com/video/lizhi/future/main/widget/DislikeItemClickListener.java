/*
 * Handles a tap on a dislike reason list. It always dismisses the dialog first, then, if the
 * dialog has a listener, passes it the tapped adapter item as a FilterWord.
 */
package com.video.lizhi.future.main.widget;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;

class DislikeItemClickListener implements AdapterView.OnItemClickListener {
    final DislikeDialog dialog;

    DislikeItemClickListener(DislikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (dialog.mOnDislikeItemClick != null) {
            FilterWord filterWord = null;
            // Any failure while getting or casting the item is swallowed, so the listener is still
            // called, with null.
            try {
                filterWord = (FilterWord) parent.getAdapter().getItem(position);
            } catch (Throwable e) {
            }
            dialog.mOnDislikeItemClick.onItemClick(filterWord);
        }
    }
}
