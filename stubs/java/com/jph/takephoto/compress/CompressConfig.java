// Stand-in for TakePhoto's CompressConfig: the largest file size and side length of a compressed picture.
package com.jph.takephoto.compress;

public class CompressConfig {
    private final int maxSize = 100 * 1024;
    private final int maxPixel = 1200;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }
}
