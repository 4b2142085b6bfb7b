/*
 * Stand-in for com.tencent.liteav.d.g of the Tencent LiteAV SDK (a scrambled name): a size, a
 * width and b height, as the editor's render step com.tencent.liteav.g.q uses it for its output.
 */
package com.tencent.liteav.d;

public class g {

    /** Width. */
    public int a;
    /** Height. */
    public int b;
}
