/*
 * A feedback screen. initView binds the back and submit buttons, attaches a WordCountWatcher to
 * the content field and uses dark status-bar text outside dark mode. On submit, blank content
 * shows a prompt and keeps the screen open. Otherwise a thank-you toast appears and the screen
 * closes.
 */
package com.video.lizhi.rest.Acticity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;

public class UserServicerActivity extends BaseActivity {
    private ImageButton ib_back;
    private TextView user_commit;
    private EditText user_content,user_contract;
    TextView tv_number;
    String TAG="UserServicerActivity";
    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserServicerActivity.class);
        context.startActivity(intent);
     }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_uservice;
    }

    @Override
    public void initView() {
        ib_back = findViewById(R.id.ib_back);
        user_commit = findViewById(R.id.user_commit);
        user_content = findViewById(R.id.user_content);
        user_contract = findViewById(R.id.user_contract);
        tv_number = findViewById(R.id.tv_number);

        ib_back.setOnClickListener(this);
        user_commit.setOnClickListener(this);
        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setDarkFont(this, true);
            AppUtils.setStatusBarWhite(this);
        }

        user_content.addTextChangedListener(new WordCountWatcher(this));

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.ib_back:
               finish();
               break;
           case R.id.user_commit:
               // trim makes whitespace-only input count as empty. The early return skips both the
               // thank-you toast and finish.
               if(TextUtils.isEmpty(user_content.getText().toString().trim())){
                   ToastUtil.showToastForYy(UserServicerActivity.this, "请输入内容");
                   return;
               }

               ToastUtil.showCenterToast("感谢您的反馈，我们会及时处理。");
               // Skips calling finish again if the activity is already finishing.
               if(!isFinishing()){
                   finish();
               }
               break;
       }
    }
}
