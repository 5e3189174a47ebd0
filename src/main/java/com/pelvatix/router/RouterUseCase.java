/*
 * Base for router calls: subclasses turn params into an Observable, and execute subscribes the
 * given observer to it.
 */
package com.pelvatix.router;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 路由查询用例：在 io 线程请求，主线程回调
 */
public abstract class RouterUseCase<T, P> {

    /**
     * Each use case builds its own client, so the server address is fixed when the use case is
     * created.
     */
    protected RequestClient requestClient = new RequestClient();

    public abstract Observable<T> buildUseCaseObservable(P params);

    public void execute(DisposableObserver<T> observer, P params) {
        buildUseCaseObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
