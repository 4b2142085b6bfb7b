package com.nextjoy.library.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nextjoy.library.dialog.LoadingDialog;

/**
 * Base of the app's fragments, with a loading dialog over the screen while work runs.
 */
public class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;

    /**
     * Shows the loading dialog (once; further calls while it shows do nothing). Nothing happens
     * while the fragment is not attached.
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Hides the loading dialog if it shows.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
