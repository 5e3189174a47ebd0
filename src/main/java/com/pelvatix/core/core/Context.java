/*
 * Abstract holder for shared dependencies: a config, a worker ThreadExecutor, a post-execution
 * thread, and a RestClient with a RepositoryFactoryImpl built on it. Both constructors build the
 * client from the config's RestClientConfig as it is at that moment, then hand that one client to
 * the factory. The second constructor also passes an Android application context to the client.
 * Client and factory are final, while the two executors can be swapped through setters.
 */
package com.pelvatix.core.core;

import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.ThreadExecutor;
import com.pelvatix.data.net.RestClient;
import com.pelvatix.data.repository.RepositoryFactory;
import com.pelvatix.data.repository.RepositoryFactoryImpl;

public abstract class Context {
    protected final DingduoduoConfig mDingduoduoConfig;
    protected ThreadExecutor mThreadExecutor;
    protected ExecutionThread mPostExecutionThread;
    protected final RestClient mRestClient;
    protected final RepositoryFactory mRepositoryFactory;

    public Context(DingduoduoConfig config, ThreadExecutor threadExecutor, ExecutionThread postExecutionThread) {
        this.mDingduoduoConfig = config;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
        // The config must be non-null, because getRestClientConfig is called on it during
        // construction.
        this.mRestClient = new RestClient(this.mDingduoduoConfig.getRestClientConfig());
        this.mRepositoryFactory = new RepositoryFactoryImpl(this.mRestClient);
    }

    /**
     * The Android context is written fully qualified because this class's own name, Context, would
     * otherwise shadow it.
     */
    public Context(DingduoduoConfig config, ThreadExecutor threadExecutor, ExecutionThread postExecutionThread, android.content.Context applicationContext) {
        this.mDingduoduoConfig = config;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;
        this.mRestClient = new RestClient(this.mDingduoduoConfig.getRestClientConfig(), applicationContext);
        this.mRepositoryFactory = new RepositoryFactoryImpl(this.mRestClient);
    }

    public DingduoduoConfig getDingduoduoConfig() {
        return this.mDingduoduoConfig;
    }

    public ThreadExecutor getThreadExecutor() {
        return this.mThreadExecutor;
    }

    public void setThreadExecutor(ThreadExecutor threadExecutor) {
        this.mThreadExecutor = threadExecutor;
    }

    public ExecutionThread getPostExecutionThread() {
        return this.mPostExecutionThread;
    }

    public void setPostExecutionThread(ExecutionThread postExecutionThread) {
        this.mPostExecutionThread = postExecutionThread;
    }

    public RestClient getRestClient() {
        return this.mRestClient;
    }

    public RepositoryFactory getRepositoryFactory() {
        return this.mRepositoryFactory;
    }
}
