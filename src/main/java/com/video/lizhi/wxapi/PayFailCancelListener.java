/*
 * Finishes the payment activity when the failed-payment dialog is cancelled rather than closed
 * with its button.
 */
package com.video.lizhi.wxapi;

import android.content.DialogInterface;

class PayFailCancelListener implements DialogInterface.OnCancelListener{

	final WXPayEntryActivity activity;

	PayFailCancelListener(WXPayEntryActivity activity){this.activity = activity;}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		this.activity.finish();
	}
}
