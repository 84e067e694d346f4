package com.alvotia.core;

/**
 * Wrapper for accessing the persistence store instance.
 */
public interface StoreProvider {

    /**
     * Gets the persistence store.
     */
    CacheKey getDataStore();
}
