/*
 * Plays a list of video URLs passed in the Intent. Each URL becomes a VideoModel in a horizontal
 * NumberAdapter strip, and the first URL starts playing right away in a 16:9 SuperPlayerView. Taps
 * on the strip go to VideoItemClickListener, and the player is reset when the activity is
 * destroyed.
 */
package com.video.lizhi.future.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.NumberAdapter;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;

public class TencentVideoActivity extends BaseActivity {
    SuperPlayerView superVodPlayerView;
    ArrayList<VideoModel> dataList = new ArrayList<>();
    String title;
    NumberAdapter recyclerNormalAdapter;
    private WrapRecyclerView wraprecyler;
    private TextView title1;
    private LinearLayoutManager linearLayoutManager;

    /**
     * url must be non-empty, because initView plays its first entry without checking.
     */
    public static void startActivity(Context context, String title, ArrayList<String > url) {
        Intent intent = new Intent(context, TencentVideoActivity.class);
        intent.putStringArrayListExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wraprecyler=findViewById(R.id.wraprecyler);
        title1=findViewById(R.id.title1);
        title=getIntent().getStringExtra("title");
        title1.setText(title);
        ArrayList<String> url = getIntent().getStringArrayListExtra("url");
        // The url extra must be present. Each entry becomes one VideoModel in order, so adapter
        // position i matches url i.
        for (int i = 0; i <url.size() ; i++) {
            VideoModel videoModel=new VideoModel();
            videoModel.setPlay_url(url.get(i));
            dataList.add(videoModel);
        }
        recyclerNormalAdapter=new NumberAdapter(this,dataList,0);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        wraprecyler.setLayoutManager(linearLayoutManager);
        wraprecyler.setAdapter(recyclerNormalAdapter);

        superVodPlayerView = findViewById(R.id.superVodPlayerView);
        superVodPlayerView.getLayoutParams().width = AppUtils.getScreenWidth();
        // Width times 9/16 gives a 16:9 player; for example, 720 px wide gives 720 * 9 / 16 = 405
        // px.
        superVodPlayerView.getLayoutParams().height = AppUtils.getScreenWidth() * 9 / 16;
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = title;
        // Playback starts with the first URL, which is why an empty list fails here.
        model.videoURL = dataList.get(0).getPlay_url();
        superVodPlayerView.playWithMode(model);
        recyclerNormalAdapter.setOnItemClickListener(new VideoItemClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the player after the base teardown so playback does not outlive the screen.
        superVodPlayerView.resetPlayer();
    }
}
