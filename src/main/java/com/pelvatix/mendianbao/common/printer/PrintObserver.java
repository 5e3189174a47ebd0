/*
 * An RxJava observer of print results whose onNext, onError and onComplete do nothing, so a
 * subclass can override only the callbacks it needs.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.model.PrintResult;

import io.reactivex.observers.DisposableObserver;

public class PrintObserver extends DisposableObserver<PrintResult> {

    @Override
    public void onNext(PrintResult printResult) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
