/*
 * Receives the result of a WeChat Pay request and shows it to the user. onCreate builds an IWXAPI,
 * and each arriving intent is handed to it, which calls back onResp. onResp picks a one-button
 * dialog by error code and attaches this package's listeners. Confirming or cancelling the fail
 * and cancel dialogs, or cancelling the success one, finishes the activity. Confirming success
 * instead calls checkOrder, which shows a shared loading dialog.
 */
package com.video.lizhi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nextjoy.library.dialog.LoadingDialog;
import com.nextjoy.library.dialog.NormalDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 微信支付
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
		private static final String TAG = "WXPayEntryActivity";
    	
	    private IWXAPI api;
		private LoadingDialog mLoadingDialog;
    	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			// Hands the launch intent to the SDK, which dispatches it to onReq or onResp.
			api.handleIntent(getIntent(), this);

		}

		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			
			// Replaces the stored intent so that later getIntent calls return this one rather than
			// the launch intent.
			setIntent(intent);
	        api.handleIntent(intent, this);
	  
		}


		@Override
		public void onReq(BaseReq req) {
			
		}

		@Override
		public void onResp(BaseResp resp) {
			Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
			
			// 5: pay response type
			if (resp.getType() == 5) {
					// The SDK uses 0 for success, -1 for a general error and -2 for a user cancel.
					// Any other code shows no dialog, and nothing here finishes the activity.
					switch (resp.errCode){
						case 0:
							NormalDialog normalDialog = new NormalDialog(this);
							normalDialog.setNoPomptTitle();
							normalDialog.setTextDes("支付成功");
							normalDialog.setOnCancelListener(new PaySuccessCancelListener(this));
							normalDialog.setButtonOnly("确定",new PaySuccessConfirmListener(this));
							normalDialog.show();
							break;
						case -1:
							NormalDialog normalDialogon = new NormalDialog(this);
							normalDialogon.setNoPomptTitle();
							normalDialogon.setTextDes("支付失败");
							normalDialogon.setOnCancelListener(new PayFailCancelListener(this));
							normalDialogon.setButtonOnly("确定",new PayFailConfirmListener(this));
							normalDialogon.show();
							break;
						case -2:
							NormalDialog normalDialogtw = new NormalDialog(this);
							normalDialogtw.setNoPomptTitle();
							normalDialogtw.setTextDes("取消支付");
							normalDialogtw.setOnCancelListener(new PayCancelledCancelListener(this));
							normalDialogtw.setButtonOnly("确定",new PayCancelledConfirmListener(this));
							normalDialogtw.show();
							break;

						}
				}
		}
		/**
		 * Only shows the loading dialog. The success dialog stays up and the activity is not
		 * finished.
		 */
		final void checkOrder(){
			showLoadingDialog("更新资产");
		}



		protected void hideLoadingDialog() {
			if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}
		}

		/**
		 * Creates the loading dialog once and reuses it. A call while it is showing only updates
		 * its text.
		 */
		protected void showLoadingDialog(String loadingString) {
			if (mLoadingDialog == null) {
				mLoadingDialog = new LoadingDialog(this);
			}
			mLoadingDialog.setContent(loadingString);
			if (!mLoadingDialog.isShowing()) {
				mLoadingDialog.show();
			}
		}


	}
