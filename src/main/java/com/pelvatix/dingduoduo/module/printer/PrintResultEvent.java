/*
 * Reports whether a print job succeeded, with the throwables collected on failure.
 */
package com.pelvatix.dingduoduo.module.printer;

import java.util.List;

public class PrintResultEvent {
    private final boolean mSuccess;
    private final List<Throwable> mThrowables;
    /**
     * One shared success instance is reused, and its throwable list is null.
     */
    private static PrintResultEvent sSuccess = new PrintResultEvent(true, null);

    private PrintResultEvent(boolean success, List<Throwable> throwables) {
        mSuccess = success;
        mThrowables = throwables;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public List<Throwable> getThrowables() {
        return mThrowables;
    }

    @Override
    public String toString() {
        // The string takes its values from the getters, so it shows null throwables for success.
        return "PrintResultEvent(mSuccess=" + isSuccess() + ", mThrowables=" + getThrowables() + ")";
    }

    public static PrintResultEvent forSuccess() {
        return sSuccess;
    }

    /**
     * Each error builds a new event around the given list.
     */
    public static PrintResultEvent forError(List<Throwable> throwables) {
        return new PrintResultEvent(false, throwables);
    }
}
