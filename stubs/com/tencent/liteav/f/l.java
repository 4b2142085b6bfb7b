/*
 * Stand-in for com.tencent.liteav.f.l of the Tencent LiteAV SDK (a scrambled name): a texture
 * filter of the editor's render step com.tencent.liteav.g.q that scales (and, when built for it,
 * rotates) a texture to an output size. A renderer, so not rebuilt: it keeps its settings (matrix,
 * input and output size, rotation) between a() and b() and hands the texture on unchanged.
 */
package com.tencent.liteav.f;

public class l {

    private final boolean rotating;
    private boolean ready;
    private float[] matrix;
    private int inputWidth;
    private int inputHeight;
    private int outputWidth;
    private int outputHeight;
    private int rotation;

    public l(boolean rotating) {
        this.rotating = rotating;
    }

    /** Sets the filter up. */
    public void a() {
        ready = true;
    }

    /** Releases the filter. */
    public void b() {
        ready = false;
    }

    /** Texture transform matrix. */
    public void a(float[] matrix) {
        this.matrix = matrix;
    }

    /** Input size. */
    public void b(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    /** Output size. */
    public void a(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Rotation in degrees (used by a rotating filter only). */
    public void b(int rotation) {
        if (rotating) {
            this.rotation = rotation;
        }
    }

    /** Draws textureId through the filter and returns the texture holding the result. */
    public int d(int textureId) {
        return textureId;
    }
}
