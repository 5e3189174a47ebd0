/*
 * Supplies the Rx scheduler on which use cases deliver their results.
 */
package com.pelvatix.core.domain.interactor.executor;

import io.reactivex.Scheduler;

/**
 * 抽象线程类
 */
public interface ExecutionThread {
    Scheduler getScheduler();
}
