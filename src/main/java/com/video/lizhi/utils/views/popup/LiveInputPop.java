package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.view.View;

/**
 * Text input bar shown at the bottom of the window above the keyboard: an edit box and "发送".
 * "发送" hands the typed text to the OnSendListener; the caller dismisses the bar once the text
 * has been sent, which also clears it.
 */
public class LiveInputPop extends InputBarPopup {

    public interface OnSendListener {
        void sendMessage(String content);
    }

    private OnSendListener onSendListener;

    public LiveInputPop(Activity activity) {
        super(activity);
    }

    @Override
    void onSend(String text) {
        if (onSendListener != null) {
            onSendListener.sendMessage(text);
        }
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /** Shows the bar at the bottom of parent's window and opens the keyboard on it. */
    public void show(View parent) {
        if (activity.isFinishing()) {
            return;
        }
        showBar(parent);
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        editText.setText("");
        super.dismiss();
    }
}
