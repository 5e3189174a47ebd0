/*
 * Draws a funnel chart from a list of models: one filled trapezoid per model, stacked from the top
 * in the left 65% of the view, each as wide at its top as the one above is at its bottom. Each
 * layer has its key centred on it and a leader line running right to a round dot and the value
 * text. setFunnelData stores the list and requests a redraw. onDraw works out all sizes from the
 * measured size and the list length, then draws the layers in one pass, moving the edges inward
 * after each layer.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

public class FunnelView extends View {

    /**
     * Held as passed in; null or empty makes onDraw draw nothing.
     */
    private List<FunnelModel> mFunnelModelList;
    /**
     * In sp, converted to pixels on each draw; value text is fixed at 14sp.
     */
    private float mKeyTextSize = 12f;

    public FunnelView(Context context) {
        super(context);
    }

    public FunnelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FunnelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFunnelData(List<FunnelModel> funnelModels) {
        mFunnelModelList = funnelModels;
        invalidate();
    }

    /**
     * Applied at the next draw, since no redraw is requested here.
     */
    public void setKeyTextSize(float size) {
        mKeyTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFunnelModelList != null && !mFunnelModelList.isEmpty()) {
            int dataCount = mFunnelModelList.size();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();

            // Example for a 1000x400 view with 4 models: drawWidth 650, rightMargin 650/12 = 54,
            // stageSpace 400/4/20 = 5, stageHeight (400-15)/4 = 96, centerX 325, labelMargin 65;
            // integer division truncates each value.
            int drawWidth = (int) (measuredWidth * 0.65);
            // 每层底边两侧的收缩距离
            int rightMargin = drawWidth / (dataCount * 3);
            // 层级之间的空隙
            int stageSpace = measuredHeight / dataCount / 20;
            // 层级高度
            int stageHeight = (measuredHeight - (dataCount - 1) * stageSpace) / dataCount;
            // 顶边中心点 x
            int centerX = drawWidth / 2;
            // label margin
            int labelMargin = (int) (drawWidth * 0.1);

            // 填充样式
            Paint fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setDither(true);
            fillPaint.setStyle(Paint.Style.FILL);

            // key 画笔
            Paint keyPaint = new Paint();
            keyPaint.setAntiAlias(true);
            keyPaint.setDither(true);
            keyPaint.setTextAlign(Paint.Align.CENTER);
            keyPaint.setColor(Color.parseColor("#FFFFFF"));
            keyPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mKeyTextSize, getResources().getDisplayMetrics()));

            // value 画笔
            Paint valuePaint = new Paint();
            valuePaint.setAntiAlias(true);
            valuePaint.setDither(true);
            valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));

            // 连接线画笔
            Paint linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setDither(true);
            linePaint.setStrokeWidth(stageSpace);

            // 连接线终点画笔
            Paint endPointPaint = new Paint();
            endPointPaint.setAntiAlias(true);
            endPointPaint.setDither(true);
            endPointPaint.setStrokeWidth(stageSpace * 3);
            endPointPaint.setStrokeCap(Paint.Cap.ROUND);

            // These values, with drawWidth, carry the next layer's top corners between iterations;
            // the two y values start at 0 and grow by the same step, so they stay equal.
            int rightTopY = 0;
            int leftX = 0;
            int topHorizontalY = 0;
            int centerY;
            for (FunnelModel model : mFunnelModelList) {
                // 层级垂直中心位置
                centerY = topHorizontalY + stageHeight / 2;
                // 画连接线
                linePaint.setColor(Color.parseColor(model.getLadderColor()));
                // Drawn before the trapezoid in the same colour, so the fill covers the part
                // inside the layer and only the stretch to the right of the layer stays visible.
                canvas.drawLine(centerX, centerY, drawWidth + labelMargin, centerY, linePaint);
                // 画终点
                endPointPaint.setColor(Color.parseColor(model.getLadderColor()));
                canvas.drawPoint(drawWidth + labelMargin, centerY, endPointPaint);
                // 计算字体居中的位置
                Paint.FontMetrics valueFontMetrics = valuePaint.getFontMetrics();
                // 画数据
                float valuePaintMargin = (valueFontMetrics.bottom - valueFontMetrics.top) / 2 - valueFontMetrics.bottom;
                valuePaint.setColor(Color.parseColor(model.getValueColor()));
                // Left-aligned half a labelMargin past the dot; the offset above moves the
                // baseline so the text's vertical middle sits on centerY.
                canvas.drawText(model.getValue(), drawWidth + labelMargin * 1.5f, valuePaintMargin + centerY, valuePaint);

                // 画层级
                Path drawPath = new Path();
                // 左上角
                drawPath.moveTo(leftX, topHorizontalY);
                // 右上角
                drawPath.lineTo(drawWidth, rightTopY);
                // 右下角
                drawPath.lineTo(drawWidth - rightMargin, rightTopY + stageHeight);
                // 左下角
                drawPath.lineTo(leftX + rightMargin, topHorizontalY + stageHeight);
                // The open path is closed by the fill, giving a trapezoid whose bottom edge is
                // rightMargin narrower on each side; Color.parseColor throws
                // IllegalArgumentException for a colour string it cannot parse.
                fillPaint.setColor(Color.parseColor(model.getLadderColor()));
                canvas.drawPath(drawPath, fillPaint);

                // 绘制文字
                // 计算字体居中的位置
                Paint.FontMetrics keyFontMetrics = keyPaint.getFontMetrics();
                float keyPaintMargin = (keyFontMetrics.bottom - keyFontMetrics.top) / 2 - keyFontMetrics.bottom;
                // Drawn after the fill so it stays visible; centerX never changes, so every key is
                // centred on the first layer's middle.
                canvas.drawText(model.getKey(), centerX, centerY + keyPaintMargin, keyPaint);

                // 空隙部分对应的额外收缩距离
                int spaceOffset = stageSpace * (rightMargin / stageHeight);
                // rightMargin / stageHeight is integer division, so spaceOffset is 0 whenever
                // rightMargin is below stageHeight (54/96 in the example), and the next top edge
                // then matches this bottom edge exactly.
                leftX = leftX + rightMargin + spaceOffset;
                topHorizontalY = topHorizontalY + stageHeight + stageSpace;
                rightTopY = rightTopY + stageHeight + stageSpace;
                // 下一层右上角 x
                drawWidth = drawWidth - rightMargin - spaceOffset;
            }
        }
    }

    /**
     * Lombok generates accessors, equals, hashCode, toString and a constructor taking ladderColor,
     * valueColor, key, value in that order; ladderColor paints the layer, line and dot.
     */
    @Data
    @AllArgsConstructor
    public static class FunnelModel {
        /**
         * 合计部分背景色
         */
        private String ladderColor;
        /**
         * 数字部分文字颜色
         */
        private String valueColor;
        /**
         * 合计key
         */
        private String key;
        /**
         * 合计value
         */
        private String value;
    }
}
