package com.video.lizhi.utils.views.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Asks before leaving the app (MainActivity's back key). "退出" hands over to the callback, which
 * does the exit; "取消", back or a touch outside just close the question.
 */
public class ExitAppDialogFragment extends DialogFragment {

    private CallBackExitApp callBack;

    public static ExitAppDialogFragment newInstance(CallBackExitApp callBack) {
        ExitAppDialogFragment fragment = new ExitAppDialogFragment();
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callBack == null) {
            // Recreated without the callback: close, so the back key shows a fresh question.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage("确定要退出吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissAllowingStateLoss();
                        if (callBack != null) {
                            callBack.query();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissAllowingStateLoss();
                    }
                })
                .create();
    }

    /**
     * Told when the user confirms the exit.
     */
    public interface CallBackExitApp {
        void query();
    }
}
