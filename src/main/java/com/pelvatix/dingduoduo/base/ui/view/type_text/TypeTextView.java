/*
 * A TextView that paints a filled circle, rounded rectangle or triangle behind its text, in one
 * shared color. Shape, color, corner radius and triangle corner rounding come from XML attributes
 * or setters. The constructors read attributes first, then build the paint from the resulting
 * color. onDraw picks the shape by type and then lets the TextView draw the text over it.
 */
package com.pelvatix.dingduoduo.base.ui.view.type_text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;

/**
 * 描述： 自定义TextView 可画圆角矩形、圆形、三角形  设置控件显示样式
 */

public class TypeTextView extends AppCompatTextView {

    /**形状：圆形*/
    public static final int CIRCLE = 0;
    /**形状：圆角矩形 */
    public static final int ROUND = 1;
    /**形状：三角形 */
    public static final int ANGLE = 2;
    /**控件类型*/
    private int type = ANGLE;
    /**路径工具类*/
    private Path mPath;
//  绘制图形的画笔
    private Paint mPaint;
//    圆角矩形的圆角弧度
    private float radius = (int) ScreenUtil.dpToPx(5);
//  控件背景色---默认蓝色
    private int color = Color.BLUE;
//    三角形转角的圆弧度
    private float cornerEffects;

    /**
     * Relies on init having created mPaint, which every constructor does. The paint color is
     * updated here because the shape draws use mPaint, not the color field.
     */
    public void setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Without attributes initAttrs is skipped, so the view keeps blue, a 5dp radius, the triangle
     * shape and a corner rounding of 0.
     */
    public TypeTextView(Context context) {
        super(context);
        init();
    }

    public TypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs must run before init, because init copies the color read from XML into the new
        // paint.
        initAttrs(context, attrs);
        init();
    }

    public TypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }
    /**
     * A value other than CIRCLE, ROUND or ANGLE draws no shape, only the text.
     */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }


    /**
     * The new radius is used by the next onDraw; this setter does not request one.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
//    获取xml文件配置的控件样式信息
    private void initAttrs(Context context, AttributeSet attrs) {
//        获取配置文件的参数数组
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypeTextView);
        //        读取控件的背景色
        color = context.getResources().getColor(R.color.banquet_table_status_01);
        // The resource color is only the fallback; the XML color attribute replaces it when
        // present.
        color = typedArray.getColor(R.styleable.TypeTextView_color, color);
//        读取圆角弧度
        radius = typedArray.getDimension(R.styleable.TypeTextView_radius, radius);
//        读取控件的样式类型
        type = typedArray.getInt(R.styleable.TypeTextView_type, type);
//        读取角的圆弧度
        cornerEffects = typedArray.getDimension(R.styleable.TypeTextView_cornerEffect, ScreenUtil.dpToPx(3));
        // The TypedArray is recycled once every attribute has been read into fields.
        typedArray.recycle();
    }
    private void init() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }
//    设置三角形转角的圆弧度
    public void setCornerEffects(float effects) {
        this.cornerEffects = effects;
        invalidate();
    }

    /**
     * The circle is centred with a radius of half the width, so a 100x60 view gets a circle of
     * radius 50 centred at (50,30), which reaches past its top and bottom edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is drawn before super.onDraw so that the text is painted on top of it.
        if (type == CIRCLE) {
//            画圆
            drawCircle(canvas);
        } else if (type == ROUND) {
//            画圆角矩形
            drawRound(canvas);
        } else if (type == ANGLE) {
//    画三角形
            drawAngle(canvas);
        }

        super.onDraw(canvas);
    }
//  绘制三角形
    private void drawAngle(Canvas canvas) {
        // The CornerPathEffect stays set on mPaint after this call, so later draws with the same
        // paint also use it.
        CornerPathEffect effect = new CornerPathEffect(cornerEffects);
//      设置转角的圆弧
        mPaint.setPathEffect(effect);
        // The length equals the height, so the apex sits at y = 0.
        float length = getMeasuredHeight() * 1.0f;
        // mPath is reused on every draw, so it is cleared first.
        mPath.reset();
        mPath.moveTo(0, getMeasuredHeight());
        // For a 40x20 view the triangle's points are (0,20), (20,0) and (40,20).
        mPath.lineTo(getMeasuredWidth() / 2f, getMeasuredHeight() - length);
        mPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
//  绘制圆角矩形
    private void drawRound(Canvas canvas) {
        // Below API 21 this overload is unavailable, so nothing is drawn for ROUND there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
//      getMeasureWidth()  获取最近一次调用measure后的控件宽度
            canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), radius, radius, mPaint);
    }
//  绘制圆形
    private void drawCircle(Canvas canvas) {
//      X Y  半径  画笔
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f,
                getMeasuredWidth() / 2f, mPaint);
    }
}
