package com.pelvatix.dingduoduo.util;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * Drawables built in code.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A filled rectangle of the colour with all corners rounded by the radius (px). */
    public static ShapeDrawable getRoundRectDrawable(float radius, int color) {
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
