// Stand-in for the GDT SDK's ADSize.
package com.qq.e.ads.nativ;

public class ADSize {
    final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
