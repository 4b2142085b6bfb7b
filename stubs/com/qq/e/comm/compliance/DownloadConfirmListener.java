// Stand-in for the GDT ad SDK's download confirmation hook, which the app may set on an ad to
// show its own confirm dialog before an app download. The stand-in ads offer no downloads, so it
// is never asked.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
