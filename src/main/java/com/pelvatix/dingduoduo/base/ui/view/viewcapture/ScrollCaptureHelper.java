/*
 * Contract for turning a given view, such as a scrolling one, into a Bitmap.
 */
package com.pelvatix.dingduoduo.base.ui.view.viewcapture;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 描述：{控件截屏}
 */

public interface ScrollCaptureHelper<T extends View> {
    Bitmap scrollCapture(T mScrollerView);
}
