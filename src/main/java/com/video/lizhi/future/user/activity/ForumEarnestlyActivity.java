/*
 * Form for requesting a video: a required title, an optional person name and a type text, sent
 * through API_SeekVideo.askSubmit with a ForumEarnestlyCommitCallback. Type options are reloaded
 * on every onResume, which empties names and requests them through newstReplyCount with "0". names
 * feeds a TypeSelectAdapter shown in a three-column grid, and TypeSelectCallback receives its
 * selections. The record link opens ForumRecordActivity, whose own button opens this form again.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.adapter2.TypeSelectAdapter;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.ArrayList;
import java.util.HashMap;

public class ForumEarnestlyActivity extends BaseActivity {
    ArrayList<String> names = new ArrayList<String>();
    TypeSelectAdapter earnestlyAdapter;
    private WrapRecyclerView rl_type_select;
    TextView commit, et_type;
    private EditText video_name, video_person_name;
    private TextView remind;

    public static void statrt(Context context) {
        Intent intent = new Intent(context, ForumEarnestlyActivity.class);
        context.startActivity(intent);
    }


    /**
     * Same as the one-argument statrt, but also passes a title that initView copies into
     * video_name when it is non-empty.
     */
    public static void statrt(Context context, String title) {
        Intent intent = new Intent(context, ForumEarnestlyActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.earnestyle_layout;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_qpjl).setOnClickListener(this);
        video_name = findViewById(R.id.video_name);
        video_person_name = findViewById(R.id.video_person_name);
        remind = findViewById(R.id.remind);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            video_name.setText(getIntent().getStringExtra("title"));
        }
        rl_type_select = findViewById(R.id.rl_type_select);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rl_type_select.setLayoutManager(gridLayoutManager);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(this);
        et_type = findViewById(R.id.et_type);

        earnestlyAdapter = new TypeSelectAdapter(this, names, new TypeSelectCallback(this));
        rl_type_select.setAdapter(earnestlyAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // ignore repeated taps in quick succession
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.tv_qpjl:
                // Logs an enter_qiupianjilu event through UMUpLog with a type entry before opening
                // the record list.
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "我要求片");
                UMUpLog.upLog(ForumEarnestlyActivity.this, "enter_qiupianjilu", map);

                ForumRecordActivity.statrt(this);
                break;
            case R.id.commit:
                // Only the title is checked; TextUtils.isEmpty rejects null or zero-length text,
                // so a title made only of spaces still passes.
                if (TextUtils.isEmpty(video_name.getText().toString())) {
                    ToastUtil.showBottomToast("片名不能为空");
                    return;
                }
                // The label changes before the request goes out and is not restored in this
                // method.
                commit.setText("提交中...");
                // Field values are read as they stand at tap time; et_type sends whatever text it
                // holds, even when empty.
                API_SeekVideo.ins().askSubmit("", video_name.getText().toString(), video_person_name.getText().toString(), et_type.getText().toString(), new ForumEarnestlyCommitCallback(this));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // names is emptied each time the screen resumes, before a new load is requested with
        // ForumTypeLoadCallback.
        names.clear();
        API_SeekVideo.ins().newstReplyCount("", "0", new ForumTypeLoadCallback(this));

    }
}
