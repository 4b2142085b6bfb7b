/*
 * Callback for the industry popup: it passes both chosen strings to the page's getAuthTrade
 * JavaScript function, then dismisses the popup if it is still showing.
 */
package com.video.lizhi.rest.Acticity;

import com.video.lizhi.utils.views.popup.SelectIndustryPopup;

class IndustrySelectListener implements SelectIndustryPopup.IndustryCallBack {
    final ShowIndustryPopupTask holder;

    IndustrySelectListener(ShowIndustryPopupTask showIndustryPopupTask) {
        this.holder = showIndustryPopupTask;
    }

    @Override
    public void IndusCallBack(String str, String str2) {
        // holder.holder reaches the JsBridge, whose activity owns both the WebView and the popup.
        this.holder.holder.activity.mWebView.loadUrl("javascript:getAuthTrade('" + str + "','" + str2 + "')");
        if (this.holder.holder.activity.selectIndustryPopup == null || !this.holder.holder.activity.selectIndustryPopup.isShowing()) {
            return;
        }
        this.holder.holder.activity.selectIndustryPopup.dismiss();
    }
}
