/*
 * Shows the live tab as a fixed layout with no behavior of its own. The view is inflated once and
 * reused on later onCreateView calls. The status bar is set translucent with light mode on every
 * call, so these settings are applied again whenever this tab's view is created.
 */
package com.video.lizhi.live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.R;

public class LiveFragment extends BaseFragment {
    View rootView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live, null);
        }
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setLightMode(getActivity(), true);
        return rootView;
    }
}
