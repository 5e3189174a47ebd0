/*
 * Content item whose string is the QR payload; toString leaves the payload out.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class QrCode extends PrintContent {

    public QrCode(String content) {
        super(content);
    }

    @Override
    public String toString() {
        return "QrCode()";
    }
}
