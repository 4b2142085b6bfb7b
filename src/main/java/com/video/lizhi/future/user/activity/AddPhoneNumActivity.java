/*
 * Screen for entering a payout name and an account number. initView pre-fills both fields from the
 * values UserManager holds. The submit button checks both fields before it passes the two strings
 * to API_User.addPayNum, with an AddPhoneNumCallback bound to this activity.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;

public class AddPhoneNumActivity extends BaseActivity {
    EditText et_add_user_num;
    EditText et_add_user_title;
    private WrapRecyclerView selectDepositListView;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarLightMode(this, true);
        findViewById(R.id.his_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        this.et_add_user_title = findViewById(R.id.et_add_user_title);
        this.et_add_user_num = findViewById(R.id.et_add_user_num);
        // Each field is written only when a value is stored, so an empty store leaves the layout's
        // own text or hint in place.
        if (!TextUtils.isEmpty(UserManager.ins().getPlayName())) {
            this.et_add_user_title.setText(UserManager.ins().getPlayName());
        }
        if (!TextUtils.isEmpty(UserManager.ins().getPlayPhoneNumber())) {
            this.et_add_user_num.setText(UserManager.ins().getPlayPhoneNumber());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.his_back:
                Utils.finish(this);
                return;
            case R.id.tv_submit:
                // The name needs at least two characters. For example, "A" fails with a "check the
                // name" toast and no request is sent.
                if (TextUtils.isEmpty(this.et_add_user_title.getText()) || this.et_add_user_title.getText().length() < 2) {
                    ToastUtil.showBottomToast("请检查名字是否正确");
                    return;
                } else if (TextUtils.isEmpty(this.et_add_user_num.getText()) || this.et_add_user_num.getText().length() != 11) {
                    ToastUtil.showBottomToast("请检查账号格式是否正确");
                    return;
                } else {
                    // The tag names this screen. Whatever follows the server's answer is up to
                    // AddPhoneNumCallback.
                    API_User.ins().addPayNum("AddPhoneNumActivity", this.et_add_user_title.getText().toString(), this.et_add_user_num.getText().toString(), new AddPhoneNumCallback(this));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_phone_num;
    }
}
