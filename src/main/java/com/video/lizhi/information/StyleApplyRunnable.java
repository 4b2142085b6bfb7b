/*
 * Applies the chosen theme through AppCompatDelegate's default night mode and stores its index
 * under "system_style", which initView reads back to label tv_style. StyleChoiceCallback posts it
 * on the activity's handler after the settings screen is finished.
 */
package com.video.lizhi.information;

import androidx.appcompat.app.AppCompatDelegate;

import com.video.lizhi.utils.PreferenceHelper;

/**
 * 应用主题样式并持久化
 * <p>
 * 参数映射：
 * style == 0  ->  跟随系统
 * style == 1  ->  根据时辰自动切换
 * style == 2  ->  日间
 * style == 3  ->  夜间
 */
class StyleApplyRunnable implements Runnable {
    final StyleChoiceCallback callback;
    final int style;

    StyleApplyRunnable(StyleChoiceCallback callback, int style) {
        this.callback = callback;
        this.style = style;
    }

    @Override
    public void run() {
        // A style outside 0 to 3 matches no case, so neither the night mode nor "system_style"
        // changes, although commit still runs.
        switch (style) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                // The stored index is what initView passes to styles.get for the label, so it must
                // stay in step with the order of the styles list.
                PreferenceHelper.ins().storeIntShareData("system_style", style);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
                PreferenceHelper.ins().storeIntShareData("system_style", style);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                PreferenceHelper.ins().storeIntShareData("system_style", style);
                break;
            case 3:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                PreferenceHelper.ins().storeIntShareData("system_style", style);
                break;
        }
        PreferenceHelper.ins().commit();
    }
}
