/*
 * Draws MPAndroidChart x-axis labels that can span several lines by splitting each label on
 * newline characters.
 */
package com.pelvatix.dingduoduo.base.ui;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomXAxisRenderer extends XAxisRenderer {
    
    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float rotationAngleDegrees) {
        // A label with no "\n" yields one part and is drawn like the default.
        String[] split = formattedLabel.split("\n");
        for (int i = 0; i < split.length; i++) {
            // Line i is drawn i text heights lower; for "Mon\n12", "12" sits at y + textSize. Each
            // line is rotated about its own point.
            float vOffset = i * mAxisLabelPaint.getTextSize();
            Utils.drawXAxisValue(c, split[i], x, y + vOffset, mAxisLabelPaint, anchor, rotationAngleDegrees);
        }
    }
}
