// Stand-in for MPAndroidChart's XAxis (no registry here serves it): the horizontal axis, drawn below the bars.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class XAxis extends AxisBase {
    /** Only the bottom position is offered (the callers' choice). */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    public final float mYOffset = Utils.convertDpToPixel(4f);

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
