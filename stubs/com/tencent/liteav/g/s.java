/*
 * Stand-in for com.tencent.liteav.g.s of the Tencent LiteAV SDK (a scrambled name): the editor's
 * shared state, of which the render step com.tencent.liteav.g.q reads u, the texture transform
 * matrix its filters apply (a 4x4 identity until the editor sets another).
 */
package com.tencent.liteav.g;

public class s {

    private static final s INSTANCE = new s();

    /** Texture transform matrix (4x4, column-major). */
    public float[] u = {
            1, 0, 0, 0,
            0, 1, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1
    };

    public static s r() {
        return INSTANCE;
    }
}
