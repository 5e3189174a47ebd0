package com.pelvatix.core.domain.interactor.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs submitted tasks one at a time on a single pool thread, in submission order, with at most
 * ten tasks waiting.
 */
public class SingleThreadExecutor implements ThreadExecutor{

    private static final int QUEUE_SIZE = 10;
    /**
     * 线程保持60s的活动状态
     */
    private static final long TASK_TIMEOUT = 60L;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    public SingleThreadExecutor() {
        // When one task runs and ten wait, a new submission evicts the oldest waiting task. For
        // example, with A running and B to K queued, submitting L drops B.
        mThreadPoolExecutor = new ThreadPoolExecutor(1, 1, TASK_TIMEOUT, TimeUnit.SECONDS, new LinkedBlockingQueue<>(QUEUE_SIZE), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }
}
