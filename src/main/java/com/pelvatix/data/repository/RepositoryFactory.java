/*
 * Gives access to the cloud repository without naming its implementation.
 */
package com.pelvatix.data.repository;

public interface RepositoryFactory {

    CloudRepository getCloudRepository();
}
