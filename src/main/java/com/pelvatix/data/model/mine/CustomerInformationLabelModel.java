/*
 * Label that pairs display text with a highlight flag for customer types and tags; both values are
 * set only by the constructor and are read-only afterwards.
 */
package com.pelvatix.data.model.mine;

import java.io.Serializable;

/**
 * 客户信息的顾客类型和标签model
 */

public class CustomerInformationLabelModel implements Serializable {
    //是否需要高亮
    private boolean isHighlight;
    private String labelText;

    public CustomerInformationLabelModel(String labelText, boolean isHighlight) {
        this.labelText = labelText;
        this.isHighlight = isHighlight;
    }

    public String getLabelText() {
        return labelText;
    }

    public boolean isHighlight() {
        return isHighlight;
    }
}
