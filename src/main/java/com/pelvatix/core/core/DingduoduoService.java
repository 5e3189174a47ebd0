/*
 * Acts as the context handed to each use case it builds: it forwards the config, thread executor,
 * main thread and, optionally, an Android context to the Context superclass. create builds any use
 * case by reflection, looking up its constructor that takes a single Context and passing this
 * service into it. Every reflection failure is rethrown as a CreateUseCaseFailedException that
 * keeps the original exception as its cause. A push listener can be stored with setPushListener.
 */
package com.pelvatix.core.core;

import com.pelvatix.core.core.websocket.PushListener;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.ThreadExecutor;

import java.lang.reflect.InvocationTargetException;

public class DingduoduoService extends Context implements UseCaseFactory {

    /**
     * Holds the listener given to setPushListener and is null until that is called.
     */
    private PushListener mPushListener;

    public DingduoduoService(DingduoduoConfig dingduoduoConfig,
                             ThreadExecutor threadExecutor,
                             ExecutionThread mainThread) {
        super(dingduoduoConfig, threadExecutor, mainThread);
    }

    public DingduoduoService(DingduoduoConfig dingduoduoConfig,
                             ThreadExecutor threadExecutor,
                             ExecutionThread mainThread,
                             android.content.Context context) {
        super(dingduoduoConfig, threadExecutor, mainThread, context);
    }

    public DingduoduoConfig getConfig() {
        return mDingduoduoConfig;
    }

    public void setPushListener(PushListener pushListener) {
        mPushListener = pushListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends DingduoduoUseCase> T create(Class<T> clazz) {
        try {
            // The use case must declare a constructor with exactly one Context parameter.
            // getDeclaredConstructor also finds non-public constructors, but accessibility is not
            // changed, so a private one still ends in IllegalAccessException.
            return (T) clazz.getDeclaredConstructor(Context.class)
                    .newInstance(this);
        } catch (NoSuchMethodException e) {
            throw new CreateUseCaseFailedException(
                    clazz.getName() + " has no constructor with Context", e);
        } catch (InstantiationException e) {
            throw new CreateUseCaseFailedException("Failed to instantiation " + clazz.getName(), e);
        } catch (InvocationTargetException e) {
            // This means the use case's own constructor threw, and that exception is kept as the
            // cause.
            throw new CreateUseCaseFailedException("Failed to invoke constructor of "
                    + clazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new CreateUseCaseFailedException("Failed to access " + clazz.getName(), e);
        }
    }

}
