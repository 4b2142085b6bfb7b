/*
 * Closes the payment activity when the user cancels the cancelled-payment dialog instead of
 * pressing its button.
 */
package com.video.lizhi.wxapi;

import android.content.DialogInterface;

class PayCancelledCancelListener implements DialogInterface.OnCancelListener{
	final WXPayEntryActivity activity;

	PayCancelledCancelListener(WXPayEntryActivity activity){this.activity = activity;}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		this.activity.finish();
	}
}
