/*
 * Limits the list's height. When a positive max height is set, from the max_height attribute or
 * from setMaxHeight, onMeasure replaces the parent's height spec with AT_MOST that height. The
 * list then wraps its content up to that limit.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;

/**
 * RecyclerView that grows with its content up to a maximum height (0 = no limit).
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        // The default of 0 means no limit; the one-argument constructor also leaves it at 0.
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightView_max_height, 0);
        a.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        // Only a changed value starts a new layout pass.
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // The parent's height spec is dropped entirely, so an exact height from the parent is
            // replaced by the limit too.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
