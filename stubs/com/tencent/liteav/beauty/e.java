/*
 * Stand-in for com.tencent.liteav.beauty.e of the Tencent LiteAV SDK (a scrambled name): the
 * beauty filter of the editor's render step com.tencent.liteav.g.q. A renderer, so not rebuilt:
 * it keeps its settings (matrix, level) until b() releases it and hands each texture on unchanged.
 */
package com.tencent.liteav.beauty;

import android.content.Context;

public class e {

    private final Context context;
    private final boolean textureInput;
    private boolean released;
    private float[] matrix;
    private int level;

    public e(Context context, boolean textureInput) {
        this.context = context;
        this.textureInput = textureInput;
    }

    /** Releases the filter. */
    public void b() {
        released = true;
    }

    /** Texture transform matrix. */
    public void a(float[] matrix) {
        this.matrix = matrix;
    }

    /** Filter level (0 is off). */
    public void a(int level) {
        this.level = level;
    }

    /** Draws the texture (width x height, rotation, flips) through the filter; returns the result texture. */
    public int a(int textureId, int width, int height, int rotation, int flipH, int flipV) {
        return textureId;
    }
}
