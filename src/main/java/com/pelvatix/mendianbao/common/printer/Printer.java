/*
 * Defines the contract every printer meets: report a connection type from the TYPE_ constants,
 * print a job with a listener, and give a page size.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.model.PrintJob;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Printer {

    int TYPE_UNKNOWN = -1;

    int TYPE_POS = 0;
    int TYPE_NETWORK = 1;
    int TYPE_BLUETOOTH = 2;
    int TYPE_USB = 3;

    @Type
    int getPrinterType();

    void print(PrintJob printJob, PrintListener listener);

    int getPageSize();

    /**
     * Source retention means the marker on getPrinterType is visible to tools and the compiler
     * only, not at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
