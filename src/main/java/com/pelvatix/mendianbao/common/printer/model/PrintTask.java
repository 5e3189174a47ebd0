/*
 * Holds print data as a content list and a raw string, fixed at construction and read through
 * generated getters.
 */
package com.pelvatix.mendianbao.common.printer.model;

import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@ToString
public class PrintTask {
    protected final List<PrintContent> mContents;
    protected final String mRaw;
}
