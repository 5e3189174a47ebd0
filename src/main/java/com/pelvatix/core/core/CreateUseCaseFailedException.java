/*
 * Unchecked wrapper for a cause, with an optional message, so callers need not declare it.
 */
package com.pelvatix.core.core;

public class CreateUseCaseFailedException extends RuntimeException {
    public CreateUseCaseFailedException(Throwable throwable) {
        super(throwable);
    }

    public CreateUseCaseFailedException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
