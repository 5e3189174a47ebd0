// Stand-in for MPAndroidChart's AxisBase (no registry here serves it): what an axis draws (line, grid, labels),
// its range (from the data, or fixed by setAxisMinimum/Maximum) and its label values.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLines = true;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = Utils.convertDpToPixel(1f);
    protected float mGranularity = 0f;
    protected int mLabelCount = 6;
    protected boolean mCenterAxisLabels = false;
    protected ValueFormatter mValueFormatter = new ValueFormatter();
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = Utils.convertDpToPixel(width);
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    /** Labels sit halfway between their value and the next one (e.g. under the middle of a bar group). */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Sets the range from the data unless fixed; an empty range is widened by one. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** Distance between two labels: range / label count rounded to one significant digit, at least the granularity. */
    public float getLabelInterval() {
        double raw = (mAxisMaximum - mAxisMinimum) / (double) Math.max(1, mLabelCount);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.round(raw / magnitude) * magnitude;
        return (float) Math.max(interval, mGranularity);
    }

    /** The label values: multiples of the interval inside the range. */
    public float[] getEntries() {
        float interval = getLabelInterval();
        if (!(interval > 0f)) {
            return new float[0];
        }
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int count = (int) Math.floor((mAxisMaximum - first) / interval + 1e-4) + 1;
        float[] entries = new float[Math.max(0, count)];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = (float) (first + i * (double) interval) + 0f;
        }
        return entries;
    }
}
