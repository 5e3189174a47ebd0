/*
 * Runs each Runnable on a pool of daemon threads, all named job_executor.
 */
package com.pelvatix.core.domain.interactor.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 执行用例的线程池
 */
public class JobExecutor implements ThreadExecutor {

    /**
     * With an unbounded queue, tasks beyond the three core threads wait in line instead of
     * starting more threads. Daemon threads do not keep the process alive.
     */
    private final ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(3, 5, 10L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "job_executor");
                thread.setDaemon(true);
                return thread;
            });

    @Override
    public void execute(@NonNull Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }
}
