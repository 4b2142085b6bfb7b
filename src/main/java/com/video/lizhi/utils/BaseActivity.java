package com.video.lizhi.utils;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.nextjoy.library.dialog.LoadingDialog;

/**
 * Base of the app's screens. onCreate runs {@link #onBeforeSetContentLayout()}, sets the layout of
 * {@link #getLayoutId()}, then {@link #initView()} and {@link #initData()}. Views the screen gives
 * {@code setOnClickListener(this)} reach {@link #onClick(View)}. It also holds the loading dialog
 * and the swipe-from-the-left-edge gesture that closes the screen.
 */
public class BaseActivity extends com.nextjoy.library.base.BaseActivity implements View.OnClickListener {
    private LoadingDialog loadingDialog;
    private boolean swipeBackEnable = true;
    private float downX;
    private float downY;
    private boolean edgeDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeSetContentLayout();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView();
        initData();
    }

    /** The screen's layout resource; 0 when the screen sets its content itself. */
    protected int getLayoutId() {
        return 0;
    }

    /** Runs before the layout is set (window features go here). */
    protected void onBeforeSetContentLayout() {
    }

    /** Finds and sets up the views. */
    public void initView() {
    }

    /** Loads the screen's data. */
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /** Shows the loading dialog; cancelable lets the back key close it. */
    public void showLoadingDialog(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setContent("");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Shows the loading dialog with the text of resId. */
    public void showLoadingDialog(int resId) {
        showLoadingDialog(true);
        if (loadingDialog != null) {
            loadingDialog.setContent(getString(resId));
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Lays the screen out under a transparent status bar (the screen makes room for the bar
     * itself).
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Puts resId behind the view and spins the view while a request runs (the login buttons show
     * their waiting image this way).
     */
    public void startAnim(ImageView view, int resId) {
        view.setBackgroundResource(resId);
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /** Stops the spinning of {@link #startAnim(ImageView, int)} and puts resId behind the view. */
    public void stopAnim(ImageView view, int resId) {
        view.clearAnimation();
        view.setBackgroundResource(resId);
    }

    /** Turns the swipe-from-the-left-edge gesture that closes the screen on or off. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    edgeDown = downX < 20 * density;
                    break;
                case MotionEvent.ACTION_UP:
                    if (edgeDown) {
                        edgeDown = false;
                        float dx = ev.getRawX() - downX;
                        float dy = Math.abs(ev.getRawY() - downY);
                        int width = getResources().getDisplayMetrics().widthPixels;
                        if (dx > width / 3f && dy < dx / 2) {
                            finish();
                            return true;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
