// Stand-in for MPAndroidChart's BarData (no registry here serves it): the bar series of a chart, their bar width
// (in x units) and grouping of several series side by side.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> mDataSets = new ArrayList<>();
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
    }

    public void addDataSet(BarDataSet d) {
        mDataSets.add(d);
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Places the i-th bars of every series side by side: group i starts at fromX + i * group width, where a group is
     * groupSpace plus, per series, barWidth + barSpace; bars keep their order and sit centred in their slot.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        float groupWidth = sets * (mBarWidth + barSpace) + groupSpace;
        int maxCount = 0;
        for (BarDataSet set : mDataSets) {
            maxCount = Math.max(maxCount, set.getEntries().size());
        }
        for (int i = 0; i < maxCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
    }

    public boolean isEmpty() {
        for (BarDataSet set : mDataSets) {
            if (!set.getEntries().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** {xMin, xMax, yMin, yMax} over all bars, with the bar width around the x values and 0 inside the y range. */
    public float[] getBounds() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (BarDataSet set : mDataSets) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - mBarWidth / 2f);
                xMax = Math.max(xMax, e.getX() + mBarWidth / 2f);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        return new float[]{xMin, xMax, yMin, yMax};
    }
}
