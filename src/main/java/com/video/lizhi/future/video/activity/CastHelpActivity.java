/*
 * Static help screen built from layout_cast_help. Its only behaviour is the back button, wired to
 * CastHelpCloseListener; initData and onClick do nothing.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;

public class CastHelpActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        findViewById(R.id.ic_back).setOnClickListener(new CastHelpCloseListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cast_help;
    }

    @Override
    public void onClick(View v) {

    }
}
