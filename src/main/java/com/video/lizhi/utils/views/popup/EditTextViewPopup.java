package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Comment input bar shown at the bottom of the window above the keyboard (forum post detail): an
 * edit box and "发送". Each show gets the EditTextCallback of what is being written (a comment on
 * the post or a reply to one comment): every change of the text is reported through
 * changeEditText, "发送" hands the text to sendTextReply and closes the bar with the text cleared,
 * and closing the bar is reported through dismiss.
 */
public class EditTextViewPopup extends InputBarPopup {

    public interface EditTextCallback {
        /** The text in the box changed (typing, or cleared after sending). */
        void changeEditText(String str);

        /** "发送" was tapped with this text. */
        void sendTextReply(String str);

        /** The bar was closed. */
        void dismiss();
    }

    private EditTextCallback callback;

    public EditTextViewPopup(Activity activity) {
        super(activity);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.changeEditText(s.toString());
                }
            }
        });
    }

    @Override
    void onSend(String text) {
        EditTextCallback current = callback;
        if (current == null) {
            return;
        }
        current.sendTextReply(text);
        // An empty text is refused by the callback (it shows a toast); the bar stays open for
        // typing. Anything else has been sent, so the bar closes and clears.
        if (text.length() > 0) {
            editText.setText("");
            dismiss();
        }
    }

    /** Shows the bar for a comment on the post, with the default hint. */
    public void show(View parent, EditTextCallback callback) {
        show(parent, callback, null);
    }

    /**
     * Shows the bar for a reply to the comment of the user named nickname ("回复 nickname" as the
     * hint); a null nickname gives the default hint.
     */
    public void show(View parent, EditTextCallback callback, String nickname) {
        if (activity.isFinishing()) {
            return;
        }
        if (this.callback != callback) {
            // Another target: its draft is not the old one.
            this.callback = null;
            editText.setText("");
        }
        this.callback = callback;
        editText.setHint(nickname == null ? DEFAULT_HINT : "回复 " + nickname);
        showBar(parent);
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
        if (callback != null) {
            callback.dismiss();
        }
    }
}
