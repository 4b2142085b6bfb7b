/*
 * Extends FragmentTabHost to report tab taps to a TabClickListener, telling apart a newly selected
 * tab, a reselected tab and a double tap on the current tab. It swallows IllegalStateException
 * from attaching and from tab switching.
 */
package com.video.lizhi.future.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

public class MyFragmentTabHost extends FragmentTabHost {

    private TabClickListener tabClickListener;

    /**
     * Static, so every instance shares the 500 ms double-tap window.
     */
    private static long lastClickTime;

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
        } catch (IllegalStateException e) {
            // 忽略附加到窗口时抛出的状态异常
        }

    }

    @Override
    public void setCurrentTab(int index) {
        if (index == getCurrentTab()) {
            long curClickTime = System.currentTimeMillis();
            // Example: reselects at 1000 ms and 1300 ms leave a 300 ms gap, so the second is a
            // double tap; a gap of zero or less counts as a reselect.
            if (0 < (curClickTime - lastClickTime) && (curClickTime - lastClickTime) < 500) {
                if (tabClickListener != null) {
                    tabClickListener.onTabDoubleClicked(index);
                }
            } else {
                if (tabClickListener != null) {
                    tabClickListener.onTabReselected(index);
                }
            }
            // Updated only on taps of the current tab, so switching tabs does not reset the
            // window.
            lastClickTime = curClickTime;
        } else {
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(index);
            }
        }
        // Listeners run before the switch, so inside them getCurrentTab still returns the old
        // index.
        try {
            super.setCurrentTab(index);
        } catch (IllegalStateException e) {
        }
    }

    public void setTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    public interface TabClickListener {
        void onTabSelected(int index);

        void onTabReselected(int index);

        void onTabDoubleClicked(int index);
    }

}
