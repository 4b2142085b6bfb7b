package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Comment input bar shown at the bottom of the window above the keyboard (forum post detail): an
 * edit box and "发送". Each show gets the EditTextCallback of what is being written (a comment on
 * the post or a reply to one comment): every change of the text is reported through
 * changeEditText, "发送" hands the text to sendTextReply and closes the bar with the text cleared,
 * and closing the bar is reported through dismiss. Built in code.
 */
public class EditTextViewPopup extends PopupWindow {

    public interface EditTextCallback {
        /** The text in the box changed (typing, or cleared after sending). */
        void changeEditText(String str);

        /** "发送" was tapped with this text. */
        void sendTextReply(String str);

        /** The bar was closed. */
        void dismiss();
    }

    private static final String DEFAULT_HINT = "说点什么吧~";

    private final Activity activity;
    private final EditText editText;
    private EditTextCallback callback;

    public EditTextViewPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        int pad = dp(activity, 10);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        editText = new EditText(activity);
        editText.setHint(DEFAULT_HINT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setMaxLines(4);
        editText.setPadding(pad, dp(activity, 6), pad, dp(activity, 6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F6F6F6"));
        bg.setCornerRadius(dp(activity, 16));
        editText.setBackground(bg);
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
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(activity);
        send.setText("发送");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        send.setTextColor(Color.parseColor("#557CE7"));
        send.setPadding(pad, 0, 0, 0);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextCallback current = callback;
                if (current == null) {
                    return;
                }
                String text = editText.getText().toString().trim();
                current.sendTextReply(text);
                // An empty text is refused by the callback (it shows a toast); the bar stays open
                // for typing. Anything else has been sent, so the bar closes and clears.
                if (text.length() > 0) {
                    editText.setText("");
                    dismiss();
                }
            }
        });
        root.addView(send);
        setContentView(root);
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
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        super.dismiss();
        if (callback != null) {
            callback.dismiss();
        }
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
