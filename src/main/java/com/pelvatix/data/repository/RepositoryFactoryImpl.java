/*
 * Creates one CloudRepository from the REST client's cloud service in the constructor and hands
 * back that same instance on every call.
 */
package com.pelvatix.data.repository;

import com.pelvatix.data.net.RestClient;

public class RepositoryFactoryImpl implements RepositoryFactory {

    private final CloudRepository mCloudRepository;

    public RepositoryFactoryImpl(RestClient restClient) {
        mCloudRepository = new CloudRepository(restClient.getCloudService());
    }

    @Override
    public CloudRepository getCloudRepository() {
        return mCloudRepository;
    }
}
