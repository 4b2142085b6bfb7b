package com.nextjoy.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Load-state cover for a content view (usually a list): loading (spinner), empty (image and
 * text), error (text, tap to retry), or content (the cover is gone). It is put over the given
 * view when made: beside it in a FrameLayout or RelativeLayout parent, otherwise the view is
 * wrapped in a FrameLayout holding both. A view inside a pull-to-refresh layout is covered
 * together with that layout; a FrameLayout or RelativeLayout without a parent yet gets the
 * cover as its top child.
 */
public class EmptyLayout extends FrameLayout {

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private String emptyText = "暂无数据";
    private String loadingText = "加载中...";
    private String errorText = "加载失败，点击重试";
    private int emptyImage;
    private View.OnClickListener retryListener;
    private View.OnClickListener emptyClickListener;
    private boolean showingError;
    private boolean showingEmpty;

    public EmptyLayout(Context context, View content) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = gap;
        box.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(textView, textParams);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showingError && retryListener != null) {
                    retryListener.onClick(v);
                } else if (showingEmpty) {
                    View.OnClickListener listener = emptyClickListener != null ? emptyClickListener : retryListener;
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            }
        });
        setVisibility(View.GONE);
        placeOver(content);
    }

    private void placeOver(View content) {
        if (content == null) {
            return;
        }
        if (!(content.getParent() instanceof ViewGroup)) {
            // A layout root not attached yet: the cover goes inside it, on top of its children.
            if (content instanceof FrameLayout || content instanceof RelativeLayout) {
                ((ViewGroup) content).addView(this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent instanceof in.srain.cube.views.ptr.PtrFrameLayout) {
            // A pull-to-refresh layout keeps exactly its header and content: cover it as a whole.
            placeOver(parent);
            return;
        }
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (parent instanceof RelativeLayout) {
            parent.addView(this, index + 1, new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp));
        } else if (parent instanceof FrameLayout && !(parent instanceof ScrollView)
                && !(parent instanceof HorizontalScrollView) && !(parent instanceof NestedScrollView)) {
            parent.addView(this, index + 1, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp));
        } else {
            FrameLayout wrapper = new FrameLayout(getContext());
            parent.removeViewAt(index);
            parent.addView(wrapper, index, lp);
            wrapper.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showLoading() {
        show(true, false, loadingText);
        showingError = false;
        showingEmpty = false;
    }

    public void showEmpty() {
        show(false, emptyImage != 0, emptyText);
        showingError = false;
        showingEmpty = true;
    }

    public void showError() {
        show(false, false, errorText);
        showingError = true;
        showingEmpty = false;
    }

    /** Hides the cover so the content shows. */
    public void showContent() {
        showingError = false;
        showingEmpty = false;
        setVisibility(View.GONE);
    }

    /** Same as {@link #showContent()}. */
    public void hide() {
        showContent();
    }

    /** Same as {@link #showContent()}. */
    public void resetState() {
        showContent();
    }

    private void show(boolean loading, boolean image, String text) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        imageView.setVisibility(image ? View.VISIBLE : View.GONE);
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        setVisibility(View.VISIBLE);
        bringToFront();
    }

    public void setEmptyText(String text) {
        emptyText = text;
        if (showingEmpty) {
            textView.setText(text);
        }
    }

    /** Same as {@link #setEmptyText(String)}. */
    public void setEmptyMessage(String text) {
        setEmptyText(text);
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
        imageView.setImageResource(resId);
        if (showingEmpty) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /** Same as {@link #setEmptyImage(int)}. */
    public void setEmptyDrawable(int resId) {
        setEmptyImage(resId);
    }

    /** Background colour of the cover. */
    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /** Same as {@link #setBgColor(int)}. */
    public void setLayoutBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Same as {@link #setBgColor(int)}. */
    public void setEmptyBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Same as {@link #setBgColor(int)}. */
    public void setStateBackground(int color) {
        setBackgroundColor(color);
    }

    /** Called when the error state (or the empty state, when no empty listener is set) is tapped. */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    /** Same as {@link #setOnRetryClickListener(View.OnClickListener)}. */
    public void setOnRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    /** Same as {@link #setOnRetryClickListener(View.OnClickListener)}. */
    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    /** Same as {@link #setOnRetryClickListener(View.OnClickListener)}. */
    public void setErrorClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    /** Same as {@link #setOnRetryClickListener(View.OnClickListener)}. */
    public void setErrorButtonClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    /** Called when the empty state is tapped. */
    public void setOnEmptyClickListener(View.OnClickListener listener) {
        emptyClickListener = listener;
    }
}
