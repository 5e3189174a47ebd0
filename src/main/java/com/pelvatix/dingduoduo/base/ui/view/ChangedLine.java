/*
 * Draws a horizontal line as two halves that start at the view's center and fade from a start
 * color there to an end color at each edge. onMeasure sizes the view, then builds both gradients
 * from the measured width and sets the stroke width to the measured height, so onDraw relies on
 * measurement having run first. Colors come from XML attributes only in the two-argument
 * constructor.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvatix.dingduoduo.R;

/**
 * 描述：水平分割线,从中间向两边渐变
 */
public class ChangedLine extends View {
    private Paint mPaint;
    private Shader mShaderLeft;
    private Shader mShaderRight;
    private Path path;

    private int mStartColor;
    private int mEndColor;

    public ChangedLine(Context context) {
        super(context);
        initPaint(context);

    }

    public ChangedLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint(context);

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ChangedLine);

        // Index 1 of the styleable array gives the center color and index 0 the edge color, each
        // with a fallback; the other constructors skip this step, so both colors stay 0, which is
        // fully transparent.
        mStartColor = attributes.getColor(1, 0xFFFFFF00);
        mEndColor = attributes.getColor(0, 0x0DFFFF00);

        attributes.recycle();
    }

    public ChangedLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);

    }

    private void initPaint(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each half swaps the shared paint's shader before it is drawn along the vertical middle
        // of the view.
        mPaint.setShader(mShaderLeft);
        canvas.drawLine((float) getMeasuredWidth() / 2, (float) getMeasuredHeight() / 2, 0, (float) getMeasuredHeight() / 2, mPaint);
        mPaint.setShader(mShaderRight);
        canvas.drawLine((float) getMeasuredWidth() / 2, (float) getMeasuredHeight() / 2, getMeasuredWidth(), (float) getMeasuredHeight() / 2, mPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 600 by 5 pixels; resolveSize lets an exact or smaller parent limit
        // override it.
        int width = 600;
        int height = 5;

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));

        mShaderLeft = new LinearGradient((float) getMeasuredWidth() / 2, 0, 0, 0,
                new int[]{mStartColor, mEndColor}, new float[]{0, 1},
                Shader.TileMode.CLAMP);
        mShaderRight = new LinearGradient((float) getMeasuredWidth() / 2, 0, getMeasuredWidth(), 0,
                new int[]{mStartColor, mEndColor}, new float[]{0, 1},
                Shader.TileMode.CLAMP);

        // 线宽取控件高度
        mPaint.setStrokeWidth(getMeasuredHeight());

    }
}
