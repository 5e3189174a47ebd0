/*
 * Vertical LinearLayout that, after each measure pass, hands its measured width and height to an
 * optional listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of the calendar that reports its measured size.
 */
public class CalendarLayout extends LinearLayout {
    private OnMeasureListener mOnMeasureListener;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        mOnMeasureListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Called after super.onMeasure, so the width and height passed on are the ones just
        // computed; with no listener set, nothing is reported.
        if (mOnMeasureListener != null) {
            mOnMeasureListener.onMeasure(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public interface OnMeasureListener {
        void onMeasure(int width, int height);
    }
}
