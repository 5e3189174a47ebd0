/*
 * Carries the label width and height in millimetres for LabelConverter, which takes the last one
 * in the list for every page. Non-positive sizes fall back to the 40 by 30 defaults, and
 * forDefault returns one shared instance.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

@ToString
public class LabelSize extends PrintContent {

    public static final int DEFAULT_LABEL_WIDTH = 40;
    public static final int DEFAULT_LABEL_HEIGHT = 30;

    private static final LabelSize DEFAULT_LABELSIZE = forLabelSize(DEFAULT_LABEL_WIDTH, DEFAULT_LABEL_HEIGHT);

    @Getter
    private final int mLabelWidth;

    @Getter
    private final int mLabelHeight;

    public LabelSize(int labelWidthMm, int labelHeightMm) {
        super("LabelSize");
        // Example: forLabelSize(0, 50) gives a 40 by 50 label.
        mLabelWidth = labelWidthMm <= 0 ? DEFAULT_LABEL_WIDTH : labelWidthMm;
        mLabelHeight = labelHeightMm <= 0 ? DEFAULT_LABEL_HEIGHT : labelHeightMm;
    }

    public static LabelSize forLabelSize(int labelWidthMm, int labelHeightMm) {
        return new LabelSize(labelWidthMm, labelHeightMm);
    }

    public static LabelSize forDefault() {
        return DEFAULT_LABELSIZE;
    }
}
