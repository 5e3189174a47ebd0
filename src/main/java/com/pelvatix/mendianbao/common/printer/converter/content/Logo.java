/*
 * Logo request with width and height; EscConverter ignores both and loads a fixed bitmap at 200 by
 * 200.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

@ToString
public class Logo extends PrintContent {

    @Getter
    private final int mWidth;

    @Getter
    private final int mHeight;


    public Logo(int width, int height) {
        super("Logo");
        this.mWidth = width;
        this.mHeight = height;
    }
}
