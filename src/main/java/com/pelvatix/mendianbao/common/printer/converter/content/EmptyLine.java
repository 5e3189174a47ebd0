/*
 * Lazily created singleton marker for a blank line; EscConverter emits a single line feed for it.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class EmptyLine extends PrintContent {

    private EmptyLine() {
        super("EMPTY_LINE");
    }

    public static EmptyLine getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final EmptyLine INSTANCE = new EmptyLine();
    }
}
