/*
 * A single shared ExecutionThread whose scheduler is RxAndroid's main-thread scheduler, for
 * delivering results on Android's main thread.
 */
package com.pelvatix.core.domain.interactor.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主线程，用例结果在此回调
 */
public class UiThread implements ExecutionThread {

    private static final UiThread INSTANCE = new UiThread();

    private UiThread() {
    }

    public static UiThread getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
