/*
 * Makes a nested scroll view scroll its own content before passing scrolling on to an inner list
 * found by id. Each measure caps the list's height at this view's height. Nested pre-scrolls from
 * the list are consumed here until this view reaches the bottom of its range. A downward fling
 * that reaches that bottom passes its leftover distance to the list as a new fling.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;

public class LazyNestedScrollView extends NestedScrollView {
    /**
     * Found lazily in onMeasure; while null, the nested-scroll and scroll-change handling falls
     * back to plain NestedScrollView.
     */
    private MaxHeightRecyclerView mRecyclerView;
    private int mRecyclerViewId;
    private int mVelocityY;
    private int mFlingStartY;

    public LazyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public LazyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LazyNestedScrollView);
        // Index 0 of the styleable holds the list's id, 0 when unset; the one-argument constructor
        // leaves it 0.
        mRecyclerViewId = array.getResourceId(0, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mRecyclerView != null) {
            mRecyclerView.setMaxHeight(parentHeight);
        } else {
            // Repeated on each measure until a match is found.
            findViewById(this);
            if (mRecyclerView != null) {
                mRecyclerView.setMaxHeight(parentHeight);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (mRecyclerView != null) {
            View scroggyChild = getChildAt(0);
            MarginLayoutParams marginParam = (MarginLayoutParams) scroggyChild.getLayoutParams();
            // Largest scroll offset: child height plus vertical margins, minus this view's height.
            int maxScrollDiffValue = scroggyChild.getMeasuredHeight() + marginParam.topMargin + marginParam.bottomMargin - getMeasuredHeight();
            int currentScrollY = getScrollY();
            // 自身还没滚动到底部时，由自身先消化滚动
            boolean scrollInner = currentScrollY >= 0 && currentScrollY < maxScrollDiffValue;
            if (scrollInner) {
                // Example with range 500: at 450 with dy 80, only 50 is left, so 50 is consumed
                // and the remaining 30 goes to the list; at 100 with dy -150, max(-150, -100)
                // consumes -100, stopping at the top.
                if (maxScrollDiffValue - currentScrollY > dy) {
                    currentScrollY = Math.max(dy, -currentScrollY);
                } else {
                    currentScrollY = maxScrollDiffValue - currentScrollY;
                }
                // 消化滚动值
                scrollBy(0, currentScrollY);
                consumed[1] = currentScrollY;
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type);
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public void fling(int velocityY) {
        mFlingStartY = getScrollY();
        super.fling(velocityY);
        // Start offset and velocity let onScrollChanged tell how much of the fling is left when
        // the bottom is reached.
        mVelocityY = velocityY;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mRecyclerView != null) {
            View scroggyChild = getChildAt(0);
            MarginLayoutParams marginParam = (MarginLayoutParams) scroggyChild.getLayoutParams();
            int maxScrollDiffValue = scroggyChild.getMeasuredHeight() + marginParam.topMargin + marginParam.bottomMargin - getMeasuredHeight();
            if (t == maxScrollDiffValue) {
                if (mVelocityY > 0) {
                    double distance = FlingHelper.getInstance(getContext()).getSplineFlingDistance(mVelocityY);
                    // Example: a fling from 200 that reaches bottom 500 has used 300; if the
                    // distance is 800, a velocity for the remaining 500 goes to the list, and
                    // zeroing mVelocityY stops a second handoff.
                    if (distance > t - mFlingStartY) {
                        mRecyclerView.fling(0, FlingHelper.getInstance(getContext()).getVelocityByDistance(distance - (t - mFlingStartY)));
                        mVelocityY = 0;
                    }
                }
            }
        }
    }

    private void findViewById(View view) {
        // Depth-first from this view; RecyclerViews are not descended into, a match that is not a
        // MaxHeightRecyclerView is ignored, and a later match overwrites an earlier one.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                findViewById(viewGroup.getChildAt(i));
            }
        } else if (view.getId() == mRecyclerViewId) {
            if (view instanceof MaxHeightRecyclerView) {
                mRecyclerView = (MaxHeightRecyclerView) view;
            }
        }
    }
}
