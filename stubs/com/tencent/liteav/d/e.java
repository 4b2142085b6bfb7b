/*
 * Stand-in for com.tencent.liteav.d.e of the Tencent LiteAV SDK (a scrambled name): one video
 * frame as the editor's render step com.tencent.liteav.g.q sees it, with its width (m / j), height
 * (n / k) and rotation in degrees (h).
 */
package com.tencent.liteav.d;

public class e {

    private int width;
    private int height;
    private int rotation;

    /** Width. */
    public int m() {
        return width;
    }

    /** Height. */
    public int n() {
        return height;
    }

    /** Rotation in degrees. */
    public int h() {
        return rotation;
    }

    /** Sets the width. */
    public void j(int width) {
        this.width = width;
    }

    /** Sets the height. */
    public void k(int height) {
        this.height = height;
    }
}
