package com.pelvatix.core.domain.interactor.executor;

import java.util.concurrent.Executor;

/**
 * 用例执行使用的线程池
 */
public interface ThreadExecutor extends Executor {
}
