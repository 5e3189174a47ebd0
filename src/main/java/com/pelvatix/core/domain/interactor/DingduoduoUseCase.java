/*
 * Base for use cases that take their thread executor, result scheduler, repository factory and
 * config from one shared Context, so subclasses only build their observable.
 */
package com.pelvatix.core.domain.interactor;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.data.repository.RepositoryFactory;

/**
 *订多多UseCase
 */
public abstract class DingduoduoUseCase<T,Params> extends UseCase<T,Params> {

    protected final RepositoryFactory mRepositoryFactory;
    protected final DingduoduoConfig mDingduoduoConfig;
    protected final Context mContext;

    /**
     * The Context must already supply all four values, because each is read once here.
     */
    public DingduoduoUseCase(Context context) {
        super(context.getThreadExecutor(),context.getPostExecutionThread());
        this.mRepositoryFactory = context.getRepositoryFactory();
        this.mDingduoduoConfig = context.getDingduoduoConfig();
        this.mContext = context;
    }
}
