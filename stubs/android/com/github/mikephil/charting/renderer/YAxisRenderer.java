// Stand-in for MPAndroidChart's YAxisRenderer (no registry here serves it): draws a y axis line, its horizontal
// grid lines and its labels beside the content area.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * One render call draws grid lines, labels and axis line, where the library's renderer has a
 * separate call for each.
 */
public class YAxisRenderer extends AxisRenderer {
    protected final YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    /** Widest label, i.e. the room the labels need beside the content area. */
    public float getRequiredWidth() {
        // The library measures this width on YAxis (getRequiredWidthSpace), not on the renderer.
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        Paint paint = getPaintAxisLabels();
        float width = 0f;
        for (float value : mYAxis.getEntries()) {
            width = Math.max(width, paint.measureText(mYAxis.getValueFormatter().getFormattedValue(value)));
        }
        return width + 2 * mYAxis.mXOffset;
    }

    public void render(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        applyStyle();
        RectF content = mViewPortHandler.getContentRect();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - mYAxis.mXOffset : content.right + mYAxis.mXOffset;
        float halfHeight = (mAxisLabelPaint.descent() + mAxisLabelPaint.ascent()) / 2f;
        for (float value : mYAxis.getEntries()) {
            float y = mTrans.getPixelY(value);
            if (mYAxis.isDrawGridLinesEnabled()) {
                c.drawLine(content.left, y, content.right, y, mGridPaint);
            }
            if (mYAxis.isDrawLabelsEnabled()) {
                c.drawText(mYAxis.getValueFormatter().getFormattedValue(value), labelX, y - halfHeight, mAxisLabelPaint);
            }
        }
        if (mYAxis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            c.drawLine(x, content.top, x, content.bottom, mAxisLinePaint);
        }
    }
}
