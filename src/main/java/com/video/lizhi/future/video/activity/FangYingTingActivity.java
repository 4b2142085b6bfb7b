/*
 * Shows a NineShowFragment in fragment_container. The title passed to startActivity is used both
 * as the fragment's argument and as the title bar text. The back button is handled by
 * FangYingTingBackListener.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.video.lizhi.R;
import com.video.lizhi.home.feed.NineShowFragment;
import com.video.lizhi.utils.BaseActivity;

public class FangYingTingActivity extends BaseActivity {

    public static void startActivity(Context context,String title) {
        Intent intent= new Intent(context, FangYingTingActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        TextView textView = findViewById(R.id.title);
        // This is null when the activity is launched without the "title" extra. That null reaches
        // both newInstance and setText, and setText displays null as empty text.
        String title = getIntent().getStringExtra("title");
        Fragment fragment = NineShowFragment.newInstance(title);
       textView.setText(title);
        // A null fragment, or one that is already added, makes the activity finish rather than
        // stay empty.
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }else {
            finish();
        }
        findViewById(R.id.ic_back).setOnClickListener(new FangYingTingBackListener(this));
    }
}
