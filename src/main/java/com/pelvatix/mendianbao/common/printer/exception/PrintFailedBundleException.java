package com.pelvatix.mendianbao.common.printer.exception;

import java.util.List;

/**
 * Carries the failures of every printer of one print, the first one as the cause.
 */
public class PrintFailedBundleException extends RuntimeException {

    public PrintFailedBundleException(List<Throwable> throwables) {
        super("Print failed: " + throwables, throwables.isEmpty() ? null : throwables.get(0));
    }
}
