/*
 * Runs a subclass-built Observable on a worker executor and delivers its results on a separate
 * scheduler. Every subscription is kept in one CompositeDisposable. Callers call execute one or
 * more times and call dispose when the owner goes away, which cancels all running subscriptions at
 * once.
 */
package com.pelvatix.core.domain.interactor;

import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 抽象封装的基类，实现了用例的基本执行
 */
public abstract class UseCase<T, Params> {
    private final ThreadExecutor mThreadExecutor;
    private final ExecutionThread mPostExecutionThread;

    private final CompositeDisposable mDisposables;

    public UseCase(ThreadExecutor mThreadExecutor, ExecutionThread mPostExecutionThread) {
        this.mThreadExecutor = mThreadExecutor;
        this.mPostExecutionThread = mPostExecutionThread;

        mDisposables = new CompositeDisposable();
    }

    /**
     * Abstract method used as base to build the use case observable
     *
     * @param params
     * @return
     */
    public abstract Observable<T> buildUseCaseObservable(Params params);

    public void execute(DisposableObserver<T> observer, Params params) {
        // A null observer throws before the observable is built.
        if (observer == null) {
            throw new NullPointerException();
        }

        // subscribeOn moves the work onto the executor, while observeOn hands emissions to the
        // post-execution scheduler.
        final Observable<T> observable = buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());

        // subscribeWith returns the observer itself, which is then held so dispose can cancel it.
        addDisposable(observable.subscribeWith(observer));
    }

    /**
     * 取消订阅，避免报错
     */
    public void dispose() {
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
    }

    /**
     * 将订阅持有，避免内存泄漏
     *
     * @param disposable
     */
    private void addDisposable(Disposable disposable) {
        // Once the composite is disposed, RxJava disposes anything added later at once, so calling
        // execute after dispose cancels the new subscription immediately.
        mDisposables.add(disposable);
    }
}
