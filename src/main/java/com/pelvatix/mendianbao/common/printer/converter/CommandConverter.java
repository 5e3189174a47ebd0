/*
 * Turns an ordered list of print contents into printer command byte arrays.
 */
package com.pelvatix.mendianbao.common.printer.converter;

import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.util.List;

public interface CommandConverter {
    List<byte[]> format(List<PrintContent> contentList);
}
