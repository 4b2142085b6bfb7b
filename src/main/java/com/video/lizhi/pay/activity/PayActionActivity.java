/*
 * Screen that starts a payment: it fills a fixed list of recharge options, opens a PaySwitchPop
 * for the first option, and hands the chosen method to PaySelectListener, which creates the order.
 * OrderCallback then opens PayH5Activity. When that screen is destroyed it sends event 4370, which
 * EventCallback turns into an order check handled by VerificationCallback. eventListener is
 * registered in initData and removed in onDestroy, so polling stops with this screen.
 */
package com.video.lizhi.pay.activity;

import android.view.View;
import android.widget.Button;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.Recharge;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.EvtRunManager;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.popup.PaySwitchPop;

import java.util.ArrayList;
import java.util.List;

public class PayActionActivity extends BaseActivity {
    private static final String TAG = "PayActionActivity";
    /**
     * Options offered for payment; goPay takes entries by currentSunSelect minus one.
     */
    private List<Recharge> zuanList = new ArrayList<>();
    private int currentSelect = 0;
    private int currentSunSelect = 0;
    int payType = 0;
    int payTyp = 12;//12是支付宝h5支付,21是微信H5支付
    /**
     * Order number from the latest successful order response; EventCallback sends it for
     * verification.
     */
    String orderon;
    private final int ZHIFUBAO_H5_PAY = 12;
    private final int WX_H5_PAY = 21;
    private Button button10;

    JsonResponseHandler verificationCertificate = new VerificationCallback(this);

    JsonResponseHandler orderCallback = new OrderCallback(this);

    EventListener eventListener = new EventCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_action1;
    }

    @Override
    public void initView() {
        zuanList.add(new Recharge(12, "", 6, 60));
        zuanList.add(new Recharge(12, "", 12, 120));
        zuanList.add(new Recharge(12, "", 30, 300));
        zuanList.add(new Recharge(12, "", 50, 500));
        zuanList.add(new Recharge(12, "", 128, 1280));
        zuanList.add(new Recharge(12, "", 618, 6180));
        button10 = findViewById(R.id.button10);
        button10.setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void initData() {
        EvtRunManager.Companion.startEvent(eventListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Without a network only a toast appears; with one, only the view with id button10 leads
        // to goPay.
        if (NetworkUtil.isNetworkAvailable(AppUtils.getApplication())) {
            if (view.getId() == R.id.button10) {
                goPay();
            }
        } else {
            ToastUtil.showBottomToast(AppUtils.getApplication().getResources().getString(R.string.net_error));
            return;
        }
    }

    final void goPay() {
        // currentSunSelect is forced to 1, so the popup always gets the first option,
        // zuanList.get(0).
        currentSunSelect = 1;
        // With currentSelect at its initial 0 the popup opens; a nonzero value shows a prompt to
        // choose an amount instead.
        if(currentSelect==0) {
            PaySwitchPop paySwitchPop = new PaySwitchPop(PayActionActivity.this, currentSelect, zuanList.get(currentSunSelect - 1));
            paySwitchPop.show(findViewById(R.id.activity_pay));
            paySwitchPop.setiPaySelectListener(new PaySelectListener(this));
        }else {
            ToastUtil.showToast("请选择兑换数量");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EvtRunManager.Companion.delect(eventListener);
        // Resets the "from_ninexiu" flag to false and commits it when the screen closes.
        PreferenceHelper.ins().storeBooleanShareData("from_ninexiu", false);
        PreferenceHelper.ins().commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including a return from PayH5Activity, reopens the payment popup one second
        // later.
        button10.postDelayed(new ResumeRunnable(this), 1000);

    }


}
