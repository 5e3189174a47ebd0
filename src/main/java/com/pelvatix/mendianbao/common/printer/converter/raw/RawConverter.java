/*
 * Encodes each print content's text as GB2312 bytes, one array per content in input order, adding
 * no printer commands.
 */
package com.pelvatix.mendianbao.common.printer.converter.raw;

import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 原文打印
 */
public class RawConverter implements CommandConverter {

    @Override
    public List<byte[]> format(List<PrintContent> contents) {
        List<byte[]> commands = new ArrayList<>();
        for (PrintContent content : contents) {
            try {
                commands.add(content.getContent().getBytes("GB2312"));
            } catch (UnsupportedEncodingException e) {
                // A content whose text cannot be encoded is skipped after its stack trace is
                // printed, so the result can hold fewer arrays than the input.
                e.printStackTrace();
            }
        }
        return commands;
    }
}
