// Stand-in for the GDT ad SDK's answer to a download confirmation (see DownloadConfirmListener).
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
