/*
 * Computes the offset and scale that place an image of a given size inside a view according to an
 * ImageView.ScaleType. The five-argument a() resets every field through g() and then fills in the
 * results. Callers read the results back through the no-argument getters, and the one-argument
 * setters let a caller overwrite any field afterwards. Results persist until the next successful
 * call, so reads belong to the most recent call.
 */
package com.opensource.svgaplayer.b

import android.widget.ImageView.ScaleType
import kotlin.math.max

class e {
    /**
     * Horizontal offset of the scaled image's left edge from the view's left edge, as computed in
     * the five-argument a().
     */
    private var a: Float = 0.0f

    /**
     * Vertical offset of the scaled image's top edge from the view's top edge.
     */
    private var b: Float = 0.0f

    //具体缩放的倍数
    private var e: Float = 1.0f

    /**
     * True when the uniform scale was taken from the width ratio (for FIT_XY, when the width ratio
     * is the larger one), false when it came from the height ratio.
     */
    private var f: Boolean = false

    /**
     * Horizontal scale factor; it equals d_3 in every mode except FIT_XY, where each axis is
     * scaled on its own.
     */
    private var c: Float = 1.0f

    /**
     * Vertical scale factor.
     */
    private var d_3: Float = 1.0f

    /**
     * Restores identity values: zero offsets, scale 1 on both axes and f false.
     */
    private fun g() {
        this.a = 0.0f
        this.b = 0.0f
        this.c = 1.0f
        this.d_3 = 1.0f
        this.e = 1.0f
        this.f = false
    }

    fun e(): Float {
        return this.a
    }

    /**
     * Setter
     *
     * @param translateX 设置Translate_x
     */
    fun d(translateX: Float) {
        this.a = translateX
    }

    fun f(): Float {
        return this.b
    }

    fun a(): Float {
        return this.e
    }

    fun b(): Boolean {
        return this.f
    }

    fun c(): Float {
        return this.c
    }

    fun d(): Float {
        return this.d_3
    }

    fun a(scale: Float) {
        this.e = scale
    }

    fun b(scaleX: Float) {
        this.c = scaleX
    }

    fun c(scaleY: Float) {
        this.d_3 = scaleY
    }

    fun e(translateY: Float) {
        this.b = translateY
    }

    fun a(fitHeight: Boolean) {
        this.f = fitHeight
    }


    /**
     * Picks the branch by comparing the image's aspect ratio with the view's. For an image that is
     * relatively wider than the view, the width ratio limits fitting and the height ratio limits
     * cropping.
     */
    fun a(
        viewWidth: Float,
        viewHeight: Float,
        imageWidth: Float,
        imageHeight: Float,
        scaleType: ScaleType
    ) {
        // A zero dimension returns before g(), so the previous call's results are kept rather than
        // reset, and no division by zero takes place.
        if (viewWidth == 0f || viewHeight == 0f) {
            return
        }
        if (imageWidth == 0f || imageHeight == 0f) {
            return
        }
        this.g()
        // Centering offsets at scale 1, negative when the image is larger than the view; for
        // example, an image 300 wide in a 200-wide view gives (200 - 300) / 2 = -50.
        val errorX = (viewWidth - imageWidth) / 2.0f
        val errorY = (viewHeight - imageHeight) / 2.0f
        val originalSvgRatio = imageWidth / imageHeight
        val viewRatio = viewWidth / viewHeight
        val scaleY = viewHeight / imageHeight
        val scaleX = viewWidth / imageWidth
        when (scaleType) {
            ScaleType.CENTER -> {
                this.a = errorX
                this.b = errorY
            }
            // Centers without scaling only when the image is strictly smaller in both dimensions;
            // otherwise it falls to the fitting branches, which match FIT_CENTER.
            ScaleType.CENTER_INSIDE -> if (imageWidth < viewWidth && imageHeight < viewHeight) {
                this.a = errorX
                this.b = errorY
            } else if (originalSvgRatio > viewRatio) {
                this.e = scaleX
                this.f = true
                this.d_3 = scaleX
                this.c = this.d_3
                this.b = (viewHeight - imageHeight * this.c) / 2f
            } else {
                this.e = scaleY
                this.f = false
                this.d_3 = scaleY
                this.c = this.d_3
                this.a = (viewWidth - imageWidth * this.c) / 2f
            }
            // A relatively wider image is scaled by height so it fills the view and overflows
            // sideways. Example: view 200x100, image 100x100 gives ratio 1 < 2, so the scale is
            // 200/100 = 2 and b = (100 - 100*2) / 2 = -50.
            ScaleType.CENTER_CROP -> if (originalSvgRatio > viewRatio) {
                this.e = scaleY
                this.f = false
                this.d_3 = scaleY
                this.c = this.d_3
                this.a = (viewWidth - imageWidth * this.c) / 2f
            } else {
                this.e = scaleX
                this.f = true
                this.d_3 = scaleX
                this.c = this.d_3
                this.b = (viewHeight - imageHeight * this.c) / 2f
            }
            // Scales by the limiting axis and centers on the other. Example: view 200x100, image
            // 100x100 gives ratio 1 < 2, so the scale is 100/100 = 1 and a = (200 - 100) / 2 = 50.
            ScaleType.FIT_CENTER -> if (originalSvgRatio > viewRatio) {
                this.e = scaleX
                this.f = true
                this.d_3 = scaleX
                this.c = this.d_3
                this.b = (viewHeight - imageHeight * this.c) / 2f
            } else {
                this.e = scaleY
                this.f = false
                this.d_3 = scaleY
                this.c = this.d_3
                this.a = (viewWidth - imageWidth * this.c) / 2f
            }
            // Places all the leftover space before the image, so it ends flush with the right or
            // bottom edge.
            ScaleType.FIT_END -> if (originalSvgRatio > viewRatio) {
                this.e = scaleX
                this.f = true
                this.d_3 = scaleX
                this.c = this.d_3
                this.b = viewHeight - imageHeight * this.c
            } else {
                this.e = scaleY
                this.f = false
                this.d_3 = scaleY
                this.c = this.d_3
                this.a = viewWidth - imageWidth * this.c
            }
            // Both offsets stay at zero from g(), which leaves the image at the top-left.
            ScaleType.FIT_START -> if (originalSvgRatio > viewRatio) {
                this.e = scaleX
                this.f = true
                this.d_3 = scaleX
                this.c = this.d_3
            } else {
                this.e = scaleY
                this.f = false
                this.d_3 = scaleY
                this.c = this.d_3
            }
            // Stretches each axis independently; e reports the larger of the two factors.
            ScaleType.FIT_XY -> {
                this.e = max(scaleX, scaleY)
                this.f = scaleX > scaleY
                this.c = scaleX
                this.d_3 = scaleY
            }
            else -> {
                // The remaining ScaleType, MATRIX, scales uniformly by the width ratio with no
                // offset.
                this.e = scaleX
                this.f = true
                this.d_3 = scaleX
                this.c = this.d_3
            }
        }
    }
}
