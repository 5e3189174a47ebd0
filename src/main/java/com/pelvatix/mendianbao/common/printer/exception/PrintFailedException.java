/*
 * Unchecked exception that carries the print tasks that failed, readable through the generated
 * getter, with or without an underlying cause.
 */
package com.pelvatix.mendianbao.common.printer.exception;

import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class PrintFailedException extends RuntimeException {
    private final List<PrintTask> mTasks;

    public PrintFailedException(List<PrintTask> tasks, Throwable cause) {
        this("Print failed", tasks, cause);
    }

    public PrintFailedException(String message, List<PrintTask> tasks, Throwable cause) {
        super(message, cause);
        mTasks = tasks;
    }

    /**
     * Used when there is no cause, so getCause returns null.
     */
    public PrintFailedException(String message, List<PrintTask> tasks) {
        super(message);
        mTasks = tasks;
    }
}
