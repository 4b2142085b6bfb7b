/*
 * Lists withdrawal amounts in a three-column grid and submits the chosen one. initData requests
 * the options through API_User, WithdrawDispositResponseHandler handles the reply, and
 * WithdrawAdapter renders config_list and tracks the selected position. The submit button checks
 * the stored payee name and phone number before sending them with the selected option's rmb value.
 * onResume shows that phone number masked.
 */
package com.video.lizhi.future.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nextjoy.library.util.StatusBarUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.adapter2.WithdrawAdapter;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.WithdrawListInfo;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.Utils;
import com.video.lizhi.utils.logic.UserManager;

import java.util.ArrayList;

public class WithdrawDispositActivity extends BaseActivity {
    private WrapRecyclerView selectDepositListView;
    TextView tv_content, tv_hint, tv_pay_phone_num;
    /**
     * The adapter shows these options, and the submit path indexes this list with the adapter's
     * selected position.
     */
    ArrayList<WithdrawListInfo.List> config_list = new ArrayList<>();
    WithdrawAdapter withdrawDepositAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void initData() {
        super.initData();
        API_User.ins().getWithdrawList("WithdrawDispositActivity", UserManager.ins().getUid(), new WithdrawDispositResponseHandler(this));
    }

    @Override
    public void initView() {
        super.initView();
        //设置状态栏样式
        StatusBarUtil.setLightStatusBar(this, true);
        selectDepositListView = findViewById(R.id.select_deposit_list_view);
        GridLayoutManager gd = new GridLayoutManager(this, 3);
        selectDepositListView.setLayoutManager(gd);

        findViewById(R.id.tv_deposit_record).setOnClickListener(this);
        findViewById(R.id.his_back).setOnClickListener(this);
        findViewById(R.id.tv_deposit_btn).setOnClickListener(this);

        tv_pay_phone_num = findViewById(R.id.tv_pay_phone_num);
        tv_content = findViewById(R.id.tv_content);
        tv_hint = findViewById(R.id.tv_hint);
        findViewById(R.id.add_phone_num).setOnClickListener(this);

        withdrawDepositAdapter = new WithdrawAdapter(this, config_list);
        selectDepositListView.setAdapter(withdrawDepositAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_deposit_record://提现记录
                UMUpLog.upLog(this, "WITHDRAWAL_RECORD");
                startActivity(new Intent(this, DispositRecordActivity.class));
                break;
            case R.id.his_back:
                Utils.finish(this);
                break;
            case R.id.tv_deposit_btn://提现按钮
                // Checks run in order, name then phone, and only the first failure is reported.
                if (TextUtils.isEmpty(UserManager.ins().getPlayName())) {
                    ToastUtil.showBottomToast("用户姓名不符合格式，请修改后提交");
                } else if (TextUtils.isEmpty(UserManager.ins().getPlayPhoneNumber()) || UserManager.ins().getPlayPhoneNumber().length() != 11) {
                    ToastUtil.showBottomToast("用户手机不符合格式，请修改后提交");
                } else {
                    int selectedPosition = withdrawDepositAdapter.getSelectedPosition();
                    // A selected position outside config_list, such as a negative one, sends
                    // nothing and shows no message.
                    if (selectedPosition >= 0 && selectedPosition < config_list.size()) {
                        // The amount sent is the selected option's rmb value, and the reply goes
                        // to WithdrawSubmitResponseHandler.
                        API_User.ins().withdrawalDeposit("WithdrawDispositActivity", config_list.get(selectedPosition).getRmb(), UserManager.ins().getPlayName(), UserManager.ins().getPlayPhoneNumber(), new WithdrawSubmitResponseHandler(this));
                    }
                }
                break;
            case R.id.add_phone_num:
                // After returning from AddPhoneNumActivity, onResume redraws the masked number.
                startActivity(new Intent(this, AddPhoneNumActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a number entered on the add-phone screen appears on return. If
        // the number is missing or not 11 characters, the label keeps its previous text and
        // colour.
        if (!TextUtils.isEmpty(UserManager.ins().getPlayPhoneNumber()) && UserManager.ins().getPlayPhoneNumber().length() == 11) {
            tv_pay_phone_num.setTextColor(Color.parseColor("#FF9641"));
            // Masks all but the first three and last four characters: 12345678901 gives 123 + ****
            // + 8901 = 123****8901.
            tv_pay_phone_num.setText(UserManager.ins().getPlayPhoneNumber().substring(0, 3) + "****" + UserManager.ins().getPlayPhoneNumber().substring(UserManager.ins().getPlayPhoneNumber().length() - 4, UserManager.ins().getPlayPhoneNumber().length()));
        }
    }

}
