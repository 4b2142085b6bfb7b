/*
 * Shows the activity_feed_back layout with a frame animation on iv_loading that runs from initView
 * until the activity is destroyed. startActivity adds FLAG_ACTIVITY_NEW_TASK, so the screen can be
 * launched from a context that is not an activity.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    private AnimationDrawable loading_anim;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    private void startAnimation() {
        if (loading_anim != null) {
            loading_anim.start();
        }
    }

    private void stopAnimation() {
        if (loading_anim != null) {
            loading_anim.stop();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ImageView iv_loading = findViewById(R.id.iv_loading);
        // The cast requires iv_loading's background to be an AnimationDrawable; any other drawable
        // type throws ClassCastException. A missing background leaves loading_anim null, which the
        // start and stop helpers tolerate.
        loading_anim = (AnimationDrawable) iv_loading.getBackground();
        startAnimation();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check inside stopAnimation keeps this call from failing when initView never
        // obtained the drawable.
        stopAnimation();
    }
}
