package com.video.lizhi;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * TabHost as a device runs it. Robolectric's own shadow of it keeps the tabs in a list and adds
 * each tab's indicator straight to the host, stacked, with no TabWidget and so no click on a tab:
 * a tap on a bottom tab did nothing. This one implements nothing, so the framework's TabHost and
 * TabWidget run (robolectric.properties names it and its tab spec for every test and tools/drive.sh).
 */
@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {
    /** The tab spec as the framework keeps it (its indicator and content). */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
