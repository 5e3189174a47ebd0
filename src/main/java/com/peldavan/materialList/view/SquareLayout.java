/*
 * LinearLayout that sizes itself and its children as a square whose side is the width its parent
 * allows.
 */
package com.peldavan.materialList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size under EXACTLY or AT_MOST and 0 under UNSPECIFIED, which gives a 0
        // by 0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Use the measured width for both dimensions to keep the layout square
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // A width of at most 300 and a height of 500 give 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
