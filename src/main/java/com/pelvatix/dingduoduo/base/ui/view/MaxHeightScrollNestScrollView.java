/*
 * Reads max_height once at construction. When the value is positive, onMeasure swaps the parent's
 * height spec for AT_MOST that value, so the scroll view wraps its content up to the limit and
 * scrolls past it.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pelvatix.dingduoduo.R;

/**
 * NestedScrollView that grows with its content up to the max_height attribute (0 = no limit).
 */
public class MaxHeightScrollNestScrollView extends NestedScrollView {
    private final int mMaxHeight;

    public MaxHeightScrollNestScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        // The value is in px; an absent attribute or 0 passes the height spec through unchanged.
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightView_max_height, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
