/*
 * Handles the button on the cancelled-payment dialog. It dismisses the dialog first, then finishes
 * the activity that showed it.
 */
package com.video.wanmei.wxapi;

import android.view.View;

import com.nextjoy.library.dialog.NormalDialog;

class PayCancelledConfirmListener implements NormalDialog.OnButtonClickListener{
	final WXPayEntryActivity activity;

	PayCancelledConfirmListener(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, NormalDialog dialog) {
		dialog.dismiss();
		this.activity.finish();
	}
}
