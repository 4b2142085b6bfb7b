/*
 * Handles the button on the successful-payment dialog. It calls checkOrder without dismissing the
 * dialog or finishing the activity, unlike the other confirm listeners.
 */
package com.video.wanmei.wxapi;

import android.view.View;

import com.nextjoy.library.dialog.NormalDialog;

class PaySuccessConfirmListener implements NormalDialog.OnButtonClickListener{

	final WXPayEntryActivity activity;

	PaySuccessConfirmListener(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, NormalDialog dialog) {
		this.activity.checkOrder();
	}
}
