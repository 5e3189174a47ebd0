// Stand-in for MPAndroidChart's ValueFormatter (no registry here serves it): turns an axis or bar value into its
// label; callers override getFormattedValue.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value);
    }
}
