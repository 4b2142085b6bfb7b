/*
 * Turns the command line into the system properties ScreenRun reads, runs ScreenRun once with
 * JUnitCore, prints each failure's trace and exits with the run's outcome.
 */
package com.video.lizhi;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Command-line entry of tools/drive.sh: runs {@link ScreenRun} under Robolectric.
 * Usage: Drive [ActivityClass] action[,action...]
 *   e.g. Drive dump,click:tv_agree,wait:3,dump,shot:target/screenshots/main.png
 */
public final class Drive {
    public static void main(String[] args) {
        // Only when no -D option set it, so a caller's own choice wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Two arguments give the activity and the actions; one gives only actions, and ScreenRun
        // then opens the launcher activity.
        if (args.length == 2) {
            System.setProperty("run.activity", args[0]);
            System.setProperty("run.actions", args[1]);
        } else if (args.length == 1) {
            System.setProperty("run.actions", args[0]);
        }
        Result result = new JUnitCore().run(ScreenRun.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit status 0 only if the run passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
