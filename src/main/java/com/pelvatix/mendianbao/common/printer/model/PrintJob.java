/*
 * Abstract base for a print request: a printer key, the task to print and a copy count, all fixed
 * at construction.
 */
package com.pelvatix.mendianbao.common.printer.model;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public abstract class PrintJob {
    private final String mPrinterKey;
    private final PrintTask mPrintTask;
    private final int mCopies;

    /**
     * Sets the printer key to an empty string.
     */
    public PrintJob(PrintTask printTask, int copies) {
        this("", printTask, copies);
    }

    public PrintJob(String printerKey, PrintTask printTask, int copies) {
        mPrinterKey = printerKey;
        mPrintTask = printTask;
        mCopies = copies;
    }
}
