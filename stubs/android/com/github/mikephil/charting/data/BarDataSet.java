// Stand-in for MPAndroidChart's BarDataSet (no registry here serves it): a series of bars with its colour and the
// formatter of the value text drawn above each bar.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> mEntries;
    private int mColor = Color.rgb(140, 234, 255);
    private ValueFormatter mValueFormatter = new ValueFormatter();

    /** The label would name the series in a legend, which this stand-in does not draw. */
    public BarDataSet(List<BarEntry> yVals, String label) {
        mEntries = yVals;
    }

    public List<BarEntry> getEntries() {
        return mEntries;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
