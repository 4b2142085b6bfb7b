/*
 * Shows a TvLiveFragment2 created with the title 直播 inside fragment_container, with the same text
 * in the title bar. The layout is set directly in onCreate, and the back button is handled by
 * ContainerBackListener.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.video.lizhi.R;
import com.video.lizhi.home.feed.TvLiveFragment2;
import com.video.lizhi.utils.BaseActivity;

public class ContainerActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ContainerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        TextView title = findViewById(R.id.title);
        Fragment fragment = TvLiveFragment2.newInstance("直播");
        title.setText("直播");
        // If newInstance gives null or a fragment that is already added, the activity finishes
        // instead of staying open with an empty container.
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        } else {
            finish();
        }
        findViewById(R.id.ic_back).setOnClickListener(new ContainerBackListener(this));
    }
}
