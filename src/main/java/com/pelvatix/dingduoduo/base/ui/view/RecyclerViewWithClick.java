/*
 * Records where each touch goes down. On an up that is within the touch slop of that point, it
 * walks up the parent chain and performs a click on the first ancestor that has a click listener.
 * The event still goes to RecyclerView afterwards, so scrolling and the list's own item handling
 * keep working.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A nested list that passes a tap on to the nearest clickable parent (the row it sits in), so the
 * row stays clickable over the list.
 */
public class RecyclerViewWithClick extends RecyclerView {
    private float mDownX, mDownY;
    private final int mTouchSlop;

    public RecyclerViewWithClick(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP
                && Math.abs(e.getX() - mDownX) < mTouchSlop && Math.abs(e.getY() - mDownY) < mTouchSlop) {
            // Stops at the first ancestor View with a listener; if none has one, nothing is
            // clicked.
            for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
                if (((View) parent).hasOnClickListeners()) {
                    ((View) parent).performClick();
                    break;
                }
            }
        }
        return super.onTouchEvent(e);
    }
}
