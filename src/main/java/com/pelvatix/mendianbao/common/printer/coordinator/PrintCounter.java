/*
 * Merges the callbacks of several printers into one listener. The caller calls add once per
 * printer, and each printer then reports once. The wrapped listener gets a single final onComplete
 * or onError when the unfinished count drops to zero. Progress results pass straight through, and
 * errors are collected so the final error carries all of them.
 */
package com.pelvatix.mendianbao.common.printer.coordinator;

import android.util.Log;

import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedBundleException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;

import java.util.ArrayList;
import java.util.List;

public class PrintCounter {
    private static final String LOG_TAG = "PrintCounter";

    private final PrintListener mListener;
    private final List<Throwable> mThrowables = new ArrayList<>();
    /**
     * Add calls minus finished printers; a final callback fires only on the step that reaches
     * exactly zero.
     */
    private int mUnfinishedPrinterCount = 0;

    public PrintCounter(PrintListener listener) {
        mListener = listener;
    }

    void add() {
        mUnfinishedPrinterCount++;
        Log.v(LOG_TAG, "PrintCounter(): addPrinter(): mUnfinishedPrinterCount = " + mUnfinishedPrinterCount);
    }

    void onNext(PrintResult result) {
        mListener.onNext(result);
    }

    /**
     * Example: after two add calls, one onError and then one onComplete leave zero with one stored
     * throwable, so the listener gets onError, not onComplete.
     */
    void onComplete(){
        mUnfinishedPrinterCount--;
        if (0 == mUnfinishedPrinterCount) {
            if (mThrowables.isEmpty()) {
                mListener.onComplete();
                Log.v(LOG_TAG, "PrintCounter(): onComplete(): Success posted ");
            } else {
                mListener.onError(new PrintFailedBundleException(mThrowables));
                Log.v(LOG_TAG, "PrintCounter(): onComplete(): Error posted, mThrowables.size() = " + mThrowables.size());
            }
        }
        Log.v(LOG_TAG, "PrintCounter(): onComplete(): mUnfinishedPrinterCount = " + mUnfinishedPrinterCount);
    }

    void onError(Throwable throwable){
        mThrowables.add(throwable);
        mUnfinishedPrinterCount--;
        if (0 == mUnfinishedPrinterCount) {
            mListener.onError(new PrintFailedBundleException(mThrowables));
            Log.v(LOG_TAG, "PrintCounter(): onComplete(): Error posted, mThrowables.size() = " + mThrowables.size());
        }
        Log.v(LOG_TAG, "PrintCounter(): onError(): mUnfinishedPrinterCount = " + mUnfinishedPrinterCount);
    }
}
