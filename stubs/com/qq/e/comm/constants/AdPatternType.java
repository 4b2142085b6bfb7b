// Stand-in for the GDT ad SDK's ad pattern constants: what getAdPatternType() of a stand-in ad
// answers.
package com.qq.e.comm.constants;

public class AdPatternType {
    /** An image ad with title and description. */
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    /** A video ad. */
    public static final int NATIVE_VIDEO = 2;
}
