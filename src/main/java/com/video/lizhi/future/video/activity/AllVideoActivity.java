/*
 * Hosts one AllVideoFragment in contentFrame below a header with a back button and a search
 * button. The second startActivity overload passes a SkipListBean in the "listBean" extra, which
 * is handed to the fragment; the plain overload leaves it null. Both header buttons route their
 * clicks to this activity's onClick. Back finishes the screen, while search logs a
 * search_page_start event with source allvideo and opens SearchActivity with an empty query.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.future.search.SearchActivity;
import com.video.lizhi.home.feed.AllVideoFragment;
import com.video.lizhi.server.entry.SkipListBean;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

public class AllVideoActivity extends BaseActivity {
    String TAG = "AllVideoActivity";
    private SkipListBean listBean;
    private Fragment mCurrentFragment;
    private ImageView his_search;
    private RelativeLayout ic_back;
    private AllVideoFragment newFragemnt;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AllVideoActivity.class));
    }

    public static void startActivity(Context context, SkipListBean skipListBean) {
        Intent intent = new Intent(context, AllVideoActivity.class);
        intent.putExtra("listBean",skipListBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_video;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true);
        ImageView tabar = findViewById(R.id.tabar);
        // The tabar view gets exactly the status bar's height, so the header placed below it is
        // not drawn under the status bar.
        tabar.getLayoutParams().height = AppUtils.getStatusBarHeight(this);
        // This is null when the activity was opened through the no-argument startActivity, and
        // that null is passed on to newInstance.
        listBean = (SkipListBean) getIntent().getSerializableExtra("listBean");
        his_search = findViewById(R.id.his_search);
        ic_back = findViewById(R.id.ic_back);
        his_search.setOnClickListener(this);
        ic_back.setOnClickListener(this);
        // After the activity is recreated, the fragment manager already holds a fragment in
        // contentFrame. Reusing that fragment avoids stacking a second copy on top of it.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        newFragemnt = restored instanceof AllVideoFragment ? (AllVideoFragment) restored : AllVideoFragment.newInstance(listBean);
        // A restored instance is already added, so this add runs only for a fresh instance.
        if (!newFragemnt.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, newFragemnt).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.his_search:
                HashMap<String, String> map = new HashMap<>();
                map.put("source", "allvideo");
                UMUpLog.upLog(this, "search_page_start", map);
                AppLogger.d("MobclickAgent.onEvent--------search_page_start");
                SearchActivity.statrt(this, "");
                break;
        }
    }
}
