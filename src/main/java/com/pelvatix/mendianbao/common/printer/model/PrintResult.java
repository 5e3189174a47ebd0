/*
 * Wraps one printed task for a listener's onNext; forTask is a shorthand for the constructor.
 */
package com.pelvatix.mendianbao.common.printer.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@ToString
public class PrintResult {
    private final PrintTask mPrintTask;

    public static PrintResult forTask(PrintTask printTask) {
        return new PrintResult(printTask);
    }
}
