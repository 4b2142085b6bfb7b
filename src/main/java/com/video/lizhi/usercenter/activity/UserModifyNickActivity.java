/*
 * Screen for changing the user's nickname. initView finds the views, fills the label and edit
 * field with the stored nickname and wires the save and back buttons; initData then attaches the
 * clear button and a text watcher, so it relies on views already found by initView. A save click
 * checks the trimmed input and, if it passes, queues message 1001 on the NickUpdateHandler with a
 * 500 ms delay. The handler and the JSON callback are each built with a reference to this
 * activity.
 */
package com.video.lizhi.usercenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

public class UserModifyNickActivity extends BaseActivity {

    EditText modify_edit;
    private TextView modify_name;
    private View modify_over;
    View v_delect;
    TextView tv_name_number;
    String TAG = "UserModifyNickActivity";

    /**
     * Message code for the delayed nickname submission; onClick uses the literal 1001, which
     * equals this value.
     */
    private final int UPDATA_NAME = 1001;

    /**
     * Receives the delayed message queued in onClick.
     */
    Handler handler = new NickUpdateHandler(this);

    JsonResponseHandler callback = new ModifyNickJsonResponse(this);

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserModifyNickActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick;
    }

    @Override
    public void initData() {

        // Attached here rather than in initView, so modify_edit and v_delect must already have
        // been found.
        v_delect.setOnClickListener(new ClearNickClick(this));
        modify_edit.addTextChangedListener(new NickTextWatcher(this));
    }

    @Override
    public void initView() {
        modify_name = findViewById(R.id.modify_name);
        modify_edit = findViewById(R.id.modify_edit);

        modify_over = findViewById(R.id.modify_over);

        v_delect=findViewById(R.id.v_delect);
        tv_name_number =findViewById(R.id.tv_name_number);

        modify_name.setText("昵称：" + UserManager.ins().getNickname());
        // Prefilling with the current nickname means saving without edits lands in the "change it"
        // branch of onClick.
        modify_edit.setText(UserManager.ins().getNickname());
        modify_over.setOnClickListener(this);

        findViewById(R.id.ic_back).setOnClickListener(new ModifyNickBackClick(this));

        if (!AppUtils.isDarkMode(this)) {
            StatusBarUtil.setLightStatusBar(this, true);
            AppUtils.setStatusBarWhite(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_over:
                // Logs the byte length, the same measure the check below uses.
                AppLogger.debug(modify_edit.getText().toString().trim().getBytes().length);
                // The trimmed input is compared with the stored nickname, so a name differing only
                // by surrounding spaces counts as unchanged and gets the "change it" toast.
                if (!TextUtils.equals(UserManager.ins().getNickname(), modify_edit.getText().toString().trim())) {
                    // Length is counted in bytes of the default charset, not characters: with
                    // UTF-8 one Chinese character is 3 bytes and passes, while "ab" is 2 bytes and
                    // is rejected.
                    if (modify_edit.getText().toString().trim().getBytes().length >= 3) {
                        // the nickname is submitted by the handler after a short delay
                        handler.removeMessages(1001);
                        handler.sendEmptyMessageDelayed(1001, 500);
                    } else {
                        ToastUtil.showBottomToast("昵称至少要3个字符才行啊");
                    }
                }else {
                    ToastUtil.showBottomToast("换个昵称吧");
                }
                break;
        }
    }

}
