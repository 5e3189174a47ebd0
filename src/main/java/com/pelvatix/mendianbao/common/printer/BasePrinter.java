/*
 * Holds the printing logic shared by all concrete printers, which only have to send a list of
 * tasks through printTasks. Each print call expands a job into one task per copy. It can put
 * earlier failed tasks in front of that list. Results come back through an inner observer that
 * forwards them to the caller's listener. On a PrintFailedException, the observer stores the
 * unprinted tasks in a bounded failed-task queue that later calls can resend.
 */
package com.pelvatix.mendianbao.common.printer;

import android.util.Log;

import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintJob;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lombok.ToString;

@ToString
public abstract class BasePrinter implements Printer {

    private static final String LOG_TAG = BasePrinter.class.getSimpleName();

    protected String mPrinterKey;
    /**
     * Holds the largest number of failed tasks to keep. Zero, the default from the one-argument
     * constructor, makes addFailedTasks discard everything.
     */
    private int mFailedQueueSize;

    protected boolean mAutoPrintFailedTasks = true;
    /**
     * Keeps tasks oldest first. Trimming pops from the head, so the oldest failures are dropped
     * first.
     */
    protected final LinkedList<PrintTask> mFailedTasks = new LinkedList<>();

    /**
     * Subclasses send the tasks and report through the observer. A PrintFailedException passed to
     * onError is what puts tasks back into the failed queue.
     */
    protected abstract void printTasks(List<PrintTask> tasks, PrintObserver observer);

    public BasePrinter(String printerKey) {
        this(printerKey, 0);
    }

    public BasePrinter(String printerKey, int failedQueueSize) {
        mPrinterKey = printerKey;
        mFailedQueueSize = failedQueueSize;
    }

    @Override
    public void print(PrintJob printJob, PrintListener listener) {
        print(printJob, listener, true, true);
    }

    /**
     * Prints without resending queued failures and without queueing this job's own failures, so a
     * test leaves the failed queue untouched.
     */
    public void test(PrintJob printJob, PrintListener listener) {
        print(printJob, listener, false, false);
    }

    public void print(PrintJob printJob, PrintListener listener, boolean printFailedTasks, boolean addToFailedTasksQueue) {
        List<PrintTask> tasks;
        // Queued failures are printed ahead of the new job and the queue is emptied at once. They
        // only come back if this run fails again and addToFailedTasksQueue is true.
        if (mAutoPrintFailedTasks && printFailedTasks) {
            tasks = new ArrayList<>(mFailedTasks.size() + Math.max(printJob.getCopies(), 0));
            tasks.addAll(mFailedTasks);
            mFailedTasks.clear();
        } else {
            tasks = new ArrayList<>(Math.max(printJob.getCopies(), 0));
        }

        int copy = 0;
        // With three copies this adds the same getPrintTask() result three times. A copy count of
        // zero or less adds nothing, which is why the capacities above are clamped with Math.max.
        while (copy < printJob.getCopies()) {
            tasks.add(printJob.getPrintTask());
            copy++;
        }

        printTasks(tasks, new DefaultPrintObserver(listener, addToFailedTasksQueue));
    }

    public void printFailedTasks(PrintListener listener) {
        // With an empty queue and a null listener there is no early return, so an empty list still
        // goes to printTasks.
        if (mFailedTasks.isEmpty() && listener != null) {
            listener.onComplete();
            return;
        }

        List<PrintTask> tasks = new ArrayList<>();
        tasks.addAll(mFailedTasks);
        // Uses the one-argument observer, so failures from this resend always go back into the
        // queue.
        printTasks(tasks, new DefaultPrintObserver(listener));

        // The queue is cleared after printTasks returns. If printTasks ran synchronously and
        // failed, the tasks it re-added would be wiped here.
        mFailedTasks.clear();
    }

    public int getFailedTaskCount() {
        return mFailedTasks.size();
    }

    public void clearFailedTasks() {
        mFailedTasks.clear();
    }

    public void setFailedQueueSize(int failedQueueSize) {
        // Negative sizes become 0. Shrinking pops from the head: with 5 queued and a new size of
        // 2, the 3 oldest are removed.
        mFailedQueueSize = Math.max(failedQueueSize, 0);
        while (mFailedTasks.size() > mFailedQueueSize) {
            mFailedTasks.pop();
        }
    }

    public void setAutoPrintFailedTasks(boolean autoPrintFailedTasks) {
        mAutoPrintFailedTasks = autoPrintFailedTasks;
    }

    public void addFailedTasks(List<PrintTask> tasks) {
        // Checks zero only. Any positive size accepts the tasks and then trims.
        if (mFailedQueueSize == 0) {
            Log.v(LOG_TAG, "addFailedTasks(): Discarding failed tasks due to mFailedQueueSize = 0");
            return;
        }

        mFailedTasks.addAll(tasks);
        Log.v(LOG_TAG, "addFailedTasks(): Adding failed prints " + tasks);

        // With a size of 3, 2 tasks already queued and 4 added, the 3 oldest of the 6 are popped.
        while (mFailedTasks.size() > mFailedQueueSize) {
            mFailedTasks.pop();
        }
        Log.v(LOG_TAG, "addFailedTasks(): mFailedTasks.size() = " + mFailedTasks.size());
    }

    public String getPrinterKey() {
        return mPrinterKey;
    }

    public void setPrinterKey(String printerKey) {
        mPrinterKey = printerKey;
    }

    public int getFailedQueueSize() {
        return mFailedQueueSize;
    }

    public boolean isAutoPrintFailedTasks() {
        return mAutoPrintFailedTasks;
    }

    /**
     * Returns the live queue, so changes made by the caller change this printer's state.
     */
    public LinkedList<PrintTask> getFailedTasks() {
        return mFailedTasks;
    }

    /**
     * Inner class, so onError can reach the enclosing printer's addFailedTasks. The listener may
     * be null, and each callback checks for that.
     */
    private class DefaultPrintObserver extends PrintObserver {

        private final PrintListener mListener;
        private final boolean mAddToFailedQueue;

        DefaultPrintObserver(PrintListener listener) {
            this(listener, true);
        }

        DefaultPrintObserver(PrintListener listener, boolean addToFailedQueue) {
            mListener = listener;
            mAddToFailedQueue = addToFailedQueue;
        }

        @Override
        public void onNext(PrintResult printResult) {
            super.onNext(printResult);

            if (mListener != null) {
                mListener.onNext(printResult);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();

            if (mListener != null) {
                mListener.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Other exception types are forwarded to the listener without queueing anything.
            if (e instanceof PrintFailedException && mAddToFailedQueue) {
                addFailedTasks(((PrintFailedException) e).getTasks());
            }

            if (mListener != null) {
                mListener.onError(e);
            }
        }
    }
}
