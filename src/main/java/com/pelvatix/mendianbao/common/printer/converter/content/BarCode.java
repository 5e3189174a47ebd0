/*
 * Content item whose string is a barcode payload; toString leaves the payload out.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class BarCode extends PrintContent {

    public BarCode(String content) {
        super(content);
    }

    @Override
    public String toString() {
        return "BarCode()";
    }
}
