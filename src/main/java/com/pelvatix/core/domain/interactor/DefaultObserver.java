/*
 * An RxJava DisposableObserver whose callbacks all do nothing, so subclasses override only the
 * ones they need; errors nobody handles are dropped.
 */
package com.pelvatix.core.domain.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * 用例的默认观察者，回调均为空实现
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
