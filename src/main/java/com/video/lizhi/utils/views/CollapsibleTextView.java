/*
 * Shows the plain text first so the view lays it out, then on a posted pass rebuilds it as
 * spannable text ending in a clickable link when it runs past the line limit. Clicking the link
 * flips expanded, puts the plain text back and renders again, so every switch is measured against
 * the current width.
 */
package com.video.lizhi.utils.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Comment text that shows at most {@link #COLLAPSED_LINES} lines with a "全文" link; the link
 * expands the whole text, followed by "收起" to fold it again.
 */
public class CollapsibleTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 4;
    private static final String EXPAND = "全文";
    private static final String COLLAPSE = "收起";
    private static final int LINK_COLOR = Color.parseColor("#4A90E2");

    private String fullString = "";
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the whole text and shows it folded. */
    public void setFullString(String text) {
        // Null is treated as empty, and a new text always starts folded.
        fullString = text == null ? "" : text;
        expanded = false;
        setText(fullString);
        // Posted so render runs after layout, when getLayout reflects the plain text just set.
        post(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
    }

    private void render() {
        Layout layout = getLayout();
        // With no layout yet, or folded text that fits in four lines, the plain text stays and
        // gets no link; expanded text always gets the collapse link.
        if (layout == null || layout.getLineCount() <= COLLAPSED_LINES && !expanded) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String link;
        if (expanded) {
            sb.append(fullString).append(" ");
            link = COLLAPSE;
        } else {
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            int cut = Math.max(0, end - EXPAND.length() - 2);
            sb.append(fullString.substring(0, Math.min(cut, fullString.length()))).append("…");
            link = EXPAND;
        }
        int start = sb.length();
        sb.append(link);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                setText(fullString);
                post(new Runnable() {
                    @Override
                    public void run() {
                        render();
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Required for the ClickableSpan to receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb);
    }
}
