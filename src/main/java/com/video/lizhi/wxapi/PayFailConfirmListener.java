/*
 * Handles the button on the failed-payment dialog. It dismisses that dialog, then finishes the
 * activity that showed it, which ends the result screen.
 */
package com.video.lizhi.wxapi;

import android.view.View;

import com.nextjoy.library.dialog.NormalDialog;

class PayFailConfirmListener implements NormalDialog.OnButtonClickListener{
	final WXPayEntryActivity activity;

	PayFailConfirmListener(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, NormalDialog dialog) {
		dialog.dismiss();
		this.activity.finish();
	}
}
