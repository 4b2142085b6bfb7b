/*
 * Runs one GL texture per video frame through a fixed chain: the filter in d, the processor in b,
 * an optional hook on the listener e, the filter in c, and then hands the result to e. a() must
 * run first, since a(int, e) returns at once while b is null; b() creates both filters, and c()
 * and d() release them. Once b() has run, f must be set through a(g) before the first frame,
 * because b(int, e) reads f without a null check.
 */
package com.tencent.liteav.g;

import android.content.Context;

public class q {

    private Context a;
    private com.tencent.liteav.beauty.e b;
    private com.tencent.liteav.editer.n e;
    private com.tencent.liteav.f.l c;
    private com.tencent.liteav.f.l d;
    private com.tencent.liteav.d.g f;

    public q(Context context) {
        this.a = context;
    }

    public void a() {
        b = new com.tencent.liteav.beauty.e(a, true);
    }

    public void b() {
        c = new com.tencent.liteav.f.l(false);
        c.a();
        d = new com.tencent.liteav.f.l(true);
        d.a();
    }

    public void c() {
        if (c != null) {
            c.b();
            c = null;
        }
        if (d != null) {
            d.b();
            d = null;
        }
    }

    public void d() {
        if (b != null) {
            b.b();
            b = null;
        }
    }

    public void a(com.tencent.liteav.editer.n listener) {
        e = listener;
    }

    public void a(com.tencent.liteav.d.g outputSize) {
        this.f = outputSize;
    }

    /**
     * Forwards the matrix to b and d only; c never receives it.
     */
    public void a(float[] matrix) {
        if (b != null) {
            b.a(matrix);
        }

        if (d != null) {
            d.a(matrix);
        }
    }

    /**
     * Returns the texture untouched when c is missing or either frame dimension is zero.
     */
    private int b(int textureId, com.tencent.liteav.d.e frame) {
        if (c == null) {
            return textureId;
        }

        if (frame.m() != 0 && frame.n() != 0) {
            c.a(s.r().u);
            c.b(frame.m(), frame.n());
            c.a(f.a, f.b);
            textureId = c.d(textureId);
        }

        return textureId;
    }

    private int c(int textureId, com.tencent.liteav.d.e frame) {
        if (d == null) {
            return textureId;
        }

        if (frame.m() != 0 && frame.n() != 0) {
            d.a(s.r().u);
            int rotation = frame.h();
            // With h() at 90 this gives 270, so d gets 270 and the swapped pair (n, m). With h()
            // at 0 it gives 360, which matches neither case and leaves the pair unswapped.
            rotation = 360 - rotation;

            d.b(rotation);
            d.b(frame.m(), frame.n());

            if (rotation == 90 || rotation == 270) {
                d.a(frame.n(), frame.m());
            } else {
                d.a(frame.m(), frame.n());
            }

            textureId = d.d(textureId);
        }

        return textureId;
    }

    public void a(int inputTexture, com.tencent.liteav.d.e frame) {
        if (b == null) {
            return;
        }

        if (frame == null) {
            return;
        }

        // d must see the frame's original m and n, so this runs before a(frame) swaps them in
        // place.
        int textureId = c(inputTexture, frame);
        frame = a(frame);
        b.a(0);
        textureId = b.a(textureId, frame.m(), frame.n(), 0, 0, 0);

        if (e != null) {
            textureId = e.b(textureId, frame);
        }

        textureId = b(textureId, frame);

        if (e != null) {
            e.a(textureId, frame);
        }
    }

    /**
     * Changes the caller's frame object itself and returns it, so passing the same object in twice
     * swaps its dimensions back.
     */
    private com.tencent.liteav.d.e a(com.tencent.liteav.d.e frame) {
        int rotation = frame.h();
        rotation = 360 - rotation;

        // swap width and height for 90/270 degree rotations
        if (rotation == 90 || rotation == 270) {
            int temp = frame.n();
            frame.k(frame.m());
            frame.j(temp);
        }

        return frame;
    }

}
