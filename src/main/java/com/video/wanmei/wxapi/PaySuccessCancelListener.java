/*
 * Finishes the payment activity when the successful-payment dialog is cancelled, so leaving that
 * way skips the checkOrder step.
 */
package com.video.wanmei.wxapi;

import android.content.DialogInterface;

class PaySuccessCancelListener implements DialogInterface.OnCancelListener{

	final WXPayEntryActivity activity;

	PaySuccessCancelListener(WXPayEntryActivity activity){this.activity = activity;}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		this.activity.finish();
	}
}
