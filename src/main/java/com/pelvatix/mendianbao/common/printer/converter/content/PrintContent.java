/*
 * Base type for every print item, holding one immutable content string set at construction.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

import lombok.Getter;
import lombok.ToString;

@ToString
abstract public class PrintContent {

    @Getter
    protected final String mContent;

    public PrintContent(String content) {
        mContent = content;
    }
}
