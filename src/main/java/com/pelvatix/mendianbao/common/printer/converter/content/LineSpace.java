/*
 * Line-spacing request holding an int spacing value that EscConverter hands to its getLineSpace.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

@ToString
public class LineSpace extends PrintContent {

    @Getter
    private final int mSpace;

    public LineSpace(int space) {
        super("LineSpacing");
        mSpace = space;
    }
}
