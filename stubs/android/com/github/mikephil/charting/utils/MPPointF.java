// Stand-in for MPAndroidChart (no registry here serves it): a point, used as the anchor of a label.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
