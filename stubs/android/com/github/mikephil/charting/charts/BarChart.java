// Stand-in for MPAndroidChart's BarChart (no registry here serves it): draws the bar series of its BarData on a
// Canvas inside the view port, with the left/right y axes and the x axis (through its XAxisRenderer) the callers
// set up, the value text of each bar, the grow-in animation, and sideways dragging when zoomed in through the view
// port. Pinch zoom, grid background and borders are not offered (the callers switch them off).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends Chart {
    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private final YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    private final YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDragEnabled = true;
    private float mLastTouchX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    /** null clears the chart, which then shows the no-data text. */
    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * Ignored in this stub, which has no pinch or double-tap zoom; the library's chart turns both
     * of those on or off with this call.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored, as is setDrawBorders below: this stub never draws a grid background or borders,
     * while the library's chart draws them when these are set true.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.isEmpty()) {
            drawNoData(canvas);
            return;
        }
        float[] bounds = mData.getBounds();
        mXAxis.calculate(bounds[0], bounds[1]);
        mAxisLeft.calculate(bounds[2], bounds[3]);
        mAxisRight.calculate(bounds[2], bounds[3]);
        Paint.FontMetrics fm = mXAxisRenderer.getPaintAxisLabels().getFontMetrics();
        float labelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? fm.descent - fm.ascent + mXAxis.mYOffset : 0f;
        // The top offset is a fixed 10dp in this stub; the library's chart works it out from the
        // extra top offset, the legend and its minimum offset.
        mViewPortHandler.restrainViewPort(mExtraLeftOffset + mAxisRendererLeft.getRequiredWidth(),
                Utils.convertDpToPixel(10f),
                mExtraRightOffset + mAxisRendererRight.getRequiredWidth(),
                mExtraBottomOffset + labelHeight);
        float xRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, xRange, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, xRange, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum, mAxisRight.mAxisMinimum);

        // This stub draws no legend, while the library's chart draws one unless the legend is
        // turned off.
        mAxisRendererLeft.render(canvas);
        mAxisRendererRight.render(canvas);
        RectF content = mViewPortHandler.getContentRect();
        canvas.save();
        canvas.clipRect(content);
        drawBars(canvas);
        canvas.restore();
        canvas.save();
        canvas.clipRect(content.left - mExtraLeftOffset, 0, content.right + mExtraRightOffset, getHeight());
        mXAxisRenderer.render(canvas);
        canvas.restore();
    }

    private void drawBars(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(0f, mAxisLeft.mAxisMinimum);
        float baseY = mLeftAxisTransformer.getPixelY(base);
        for (BarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float top = mLeftAxisTransformer.getPixelY(base + (e.getY() - base) * mPhaseY);
                float left = mLeftAxisTransformer.getPixelX(e.getX() - half);
                float right = mLeftAxisTransformer.getPixelX(e.getX() + half);
                canvas.drawRect(left, Math.min(top, baseY), right, Math.max(top, baseY), mBarPaint);
                String value = set.getValueFormatter().getFormattedValue(e.getY());
                if (value != null && !value.isEmpty()) {
                    canvas.drawText(value, (left + right) / 2f, Math.min(top, baseY) - mValuePaint.descent(), mValuePaint);
                }
            }
        }
    }

    /**
     * Only a one-finger sideways drag is handled in this stub; the library's chart also highlights
     * tapped bars, flings with deceleration, and zooms by pinch and double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(mViewPortHandler.getScaleX() > 1f);
                return true;
            case MotionEvent.ACTION_MOVE:
                mViewPortHandler.translateX(event.getX() - mLastTouchX);
                mLastTouchX = event.getX();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
