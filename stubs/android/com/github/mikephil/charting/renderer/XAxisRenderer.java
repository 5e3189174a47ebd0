// Stand-in for MPAndroidChart's XAxisRenderer (no registry here serves it): draws the x axis line, its vertical grid
// lines and its labels (each through drawLabel, which subclasses override) below the content area.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The library splits grid lines, labels and axis line into separate render calls, but this stub
 * draws all three in one render call.
 */
public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    public void render(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        applyStyle();
        RectF content = mViewPortHandler.getContentRect();
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.getLabelInterval() / 2f : 0f;
        MPPointF anchor = new MPPointF(0.5f, 0f);
        for (float value : mXAxis.getEntries()) {
            float x = mTrans.getPixelX(value + offset);
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                c.drawLine(x, content.top, x, content.bottom, mGridPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(value), x, content.bottom + mXAxis.mYOffset, anchor, 0f);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            c.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisLinePaint);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
