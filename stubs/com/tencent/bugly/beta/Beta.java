// Stand-in for Bugly's upgrade module: hot patching (Tinker) is not rebuilt, so there is nothing
// to install.
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker() {
    }
}
