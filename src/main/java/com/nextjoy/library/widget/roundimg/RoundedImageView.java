package com.nextjoy.library.widget.roundimg;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with rounded corners, oval shape and border (the makeramen RoundedImageView).
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
