/*
 * A line of text plus its Font, whose width and height act as size multipliers and whose bold flag
 * is an int. EscConverter maps them to size and bold commands; LabelConverter uses width and
 * height as text scales.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

@ToString
public class Line extends PrintContent {

    @Getter
    private final Font mFont;

    public Line(String content, Font font) {
        super(content);
        mFont = font;
    }

    @ToString
    public static class Font {
        /**
         * Shared default of width 1, height 1, bold 1, which EscConverter prints bold at normal
         * size.
         */
        private static final Font DEFAULT_FONT = Font.forFont(1, 1, 1);

        @Getter
        private final int mWidth;

        @Getter
        private final int mHeight;

        @Getter
        private final int mBold;

        private Font(int width, int height, int bold) {
            mWidth = width;
            mHeight = height;
            mBold = bold;
        }

        public static Font forFont(int width, int height, int bold) {
            return new Font(width, height, bold);
        }

        public static Font forDefault() {
            return DEFAULT_FONT;
        }
    }
}
