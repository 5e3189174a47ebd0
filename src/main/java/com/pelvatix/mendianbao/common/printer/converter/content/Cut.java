/*
 * Single shared marker that asks a converter to cut the paper or, for labels, to start a new page.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class Cut extends PrintContent {
    private Cut() {
        super("PAPER_CUT");
    }

    public static Cut getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final Cut INSTANCE = new Cut();
    }
}
