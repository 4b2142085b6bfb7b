package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.lizhi.server.entry.Recharge;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of the recharge screen: shows the chosen tier (price and what it buys) and lets the
 * user pick how to pay, 支付宝 (type 0) or 微信 (type 1). "立即支付" hands the picked type and the
 * tier to the IPaySelectListener and closes the sheet; the order itself is placed by the listener.
 * Built in code.
 */
public class PaySwitchPop extends PopupWindow {

    /**
     * Gets the pay type picked (0 支付宝, 1 微信) and the tier to pay for.
     */
    public interface IPaySelectListener {
        void onSelect(int type, Recharge recharge);
    }

    private static final String[] PAY_NAMES = {"支付宝支付", "微信支付"};

    private final Recharge recharge;
    private final List<TextView> payRows = new ArrayList<>();
    private int selectType;
    private IPaySelectListener iPaySelectListener;

    /**
     * @param select the pay type picked at first (0 支付宝, 1 微信)
     */
    public PaySwitchPop(Activity activity, int select, Recharge recharge) {
        super(activity);
        this.recharge = recharge;
        this.selectType = select == 1 ? 1 : 0;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        int pad = dp(activity, 14);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, 0, pad, pad);

        TextView title = text(activity, "选择支付方式", 16, Color.BLACK);
        title.setPadding(0, pad, 0, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (recharge != null) {
            String name = recharge.getName() == null || recharge.getName().isEmpty() ? "" : recharge.getName() + " ";
            TextView amount = text(activity, name + "¥" + recharge.getPrice() + "  获得 " + recharge.getCount(), 15, Color.parseColor("#F61962"));
            amount.setPadding(0, 0, 0, pad);
            root.addView(amount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        for (int type = 0; type < PAY_NAMES.length; type++) {
            TextView row = text(activity, PAY_NAMES[type], 15, Color.DKGRAY);
            row.setPadding(pad, pad, pad, pad);
            final int rowType = type;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType = rowType;
                    markSelected();
                }
            });
            payRows.add(row);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        markSelected();

        TextView pay = text(activity, "立即支付", 16, Color.WHITE);
        pay.setBackgroundColor(Color.parseColor("#F61962"));
        pay.setPadding(0, pad, 0, pad);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (iPaySelectListener != null) {
                    iPaySelectListener.onSelect(selectType, PaySwitchPop.this.recharge);
                }
            }
        });
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payParams.topMargin = pad;
        root.addView(pay, payParams);

        setContentView(root);
    }

    public void setiPaySelectListener(IPaySelectListener iPaySelectListener) {
        this.iPaySelectListener = iPaySelectListener;
    }

    /**
     * Shows the sheet at the bottom of parent's window.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void markSelected() {
        for (int i = 0; i < payRows.size(); i++) {
            TextView row = payRows.get(i);
            boolean selected = i == selectType;
            row.setText(PAY_NAMES[i] + (selected ? "  ✓" : ""));
            row.setTextColor(selected ? Color.parseColor("#F61962") : Color.DKGRAY);
        }
    }

    private static TextView text(Activity activity, String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private static int dp(Activity activity, int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
