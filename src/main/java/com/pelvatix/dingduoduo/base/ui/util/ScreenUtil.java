package com.pelvatix.dingduoduo.base.ui.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and dp conversion.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** dp to px with the display's density, not rounded. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
