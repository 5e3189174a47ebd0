// Stand-in for MPAndroidChart's Transformer (no registry here serves it): maps chart values to pixels in the
// view port's content rectangle (with its horizontal zoom and drag).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public float getPixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + mViewPortHandler.getTransX() + (x - mXMin) / mXRange * content.width() * mViewPortHandler.getScaleX();
    }

    public float getPixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / mYRange * content.height();
    }
}
