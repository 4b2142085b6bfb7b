/*
 * Holds one int, times, which reads 0 until set.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class TabTypeBeans implements Serializable {
    private int times;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
