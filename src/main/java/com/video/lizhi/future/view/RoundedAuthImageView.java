/*
 * Builds a round avatar in code, without a layout file: the picture fills the frame, and a row of
 * two small circular badges is pinned to its bottom-end corner. All three constructors run the
 * same init. Init creates the views and then hides both badges, so a new view shows only the
 * picture until setAuthStatus, or its alias setVerifyStatus, is called.
 */
package com.video.lizhi.future.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A round avatar with the user's verification badges in its lower-right corner: "企" when the
 * company check is finished (firm_finish == 1) and "V" when the identity check is finished
 * (idcard_finish == 1). Callers load the picture into getIv_avatar().
 */
public class RoundedAuthImageView extends FrameLayout {

    private RoundedImageView ivAvatar;
    private TextView firmBadge;
    private TextView idcardBadge;

    public RoundedAuthImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundedAuthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundedAuthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // setOval makes the library clip the picture to an oval, which is a circle in a square
        // frame; CENTER_CROP fills that shape without stretching the picture.
        ivAvatar = new RoundedImageView(context);
        ivAvatar.setOval(true);
        ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivAvatar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The badges sit in one horizontal row, firm first and then identity, so when both show,
        // the V is at the far corner.
        LinearLayout badges = new LinearLayout(context);
        badges.setOrientation(LinearLayout.HORIZONTAL);
        firmBadge = badge(context, "企", "#FF9F0A");
        idcardBadge = badge(context, "V", "#557CE7");
        badges.addView(firmBadge);
        badges.addView(idcardBadge);
        addView(badges, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        // Hides both badges at the start, so a badge appears only after a caller passes 1 for it.
        setAuthStatus(0, 0);
    }

    private TextView badge(Context context, String text, String color) {
        TextView view = new TextView(context);
        // 14 dp in pixels for this screen's density, e.g. 42 px at density 3.0. It is used for
        // both width and height, so the oval background draws as a circle.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        view.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor(color));
        view.setBackground(bg);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return view;
    }

    public ImageView getIv_avatar() {
        return ivAvatar;
    }

    /**
     * Shows each badge whose check is finished (value 1); 0, 0 hides both.
     */
    public void setAuthStatus(int firmFinish, int idcardFinish) {
        // Only exactly 1 counts as finished; any other value, such as 2 or -1, hides the badge.
        // GONE rather than INVISIBLE frees the space, so the remaining badge moves into the
        // corner.
        firmBadge.setVisibility(firmFinish == 1 ? VISIBLE : GONE);
        idcardBadge.setVisibility(idcardFinish == 1 ? VISIBLE : GONE);
    }

    /**
     * Same as setAuthStatus: the user-centre refresh callback names it this way.
     */
    public void setVerifyStatus(int firmFinish, int idcardFinish) {
        setAuthStatus(firmFinish, idcardFinish);
    }
}
