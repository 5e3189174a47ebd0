/*
 * Draws a single anti-aliased line from the view's top-left corner to its bottom-right corner in a
 * theme split-line color, so it spans whatever size the layout gives the view.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvatix.dingduoduo.R;

public class BiasLineView extends View {

    private Paint mLinePaint;

    private int mLineColor;

    public BiasLineView(Context context) {
        super(context);
        init();
    }

    public BiasLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BiasLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this setup; the color is read from resources once, and the
     * stroke width stays at the Paint default, which draws a hairline.
     */
    private void init() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineColor = getResources().getColor(R.color.theme_split_line_light);
        mLinePaint.setColor(mLineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int left = 0;
        int top = 0;
        //斜线从左上角到右下角
        canvas.drawLine(left, top, width, height, mLinePaint);
    }
}
