package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.model.PrintResult;

/**
 * Hears the results of a print: one onNext per printed task, then onComplete or onError.
 */
public interface PrintListener {

    void onNext(PrintResult printResult);

    void onError(Throwable throwable);

    void onComplete();
}
