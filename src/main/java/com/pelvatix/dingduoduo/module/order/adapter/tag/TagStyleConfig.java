/*
 * Style values a tag adapter reads: spacing, colors, corner radius, text size.
 */
package com.pelvatix.dingduoduo.module.order.adapter.tag;

public interface TagStyleConfig {
    int[] textPadding();

    int[] textMargin();

    int textBgSolidColor();

    float textBgSolidCorner();

    int textColor();

    float textSizeSp();

}
