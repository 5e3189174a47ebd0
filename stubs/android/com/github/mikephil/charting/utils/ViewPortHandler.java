// Stand-in for MPAndroidChart's ViewPortHandler (no registry here serves it): the chart size, the content
// rectangle inside the offsets, and the horizontal zoom/drag applied through refresh(matrix) and dragging.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mScaleX = 1f;
    private float mTransX = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
        translateX(0f);
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    /** Takes the x scale (at least 1) and x translation of the matrix; the rest of the data is reached by dragging. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        mScaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        mTransX = values[Matrix.MTRANS_X];
        translateX(0f);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    /** Moves the zoomed content sideways by dx pixels, kept so the content always fills the view port. */
    public void translateX(float dx) {
        float minTrans = -(mScaleX - 1f) * mContentRect.width();
        mTransX = Math.max(minTrans, Math.min(0f, mTransX + dx));
    }
}
