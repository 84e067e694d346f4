package com.alvotia.core;

import android.content.Context;

/**
 * Gives the install source of the host app (installing and initiating store, package source) as the package
 * inspector reads it.
 */
public class DefaultStoreProvider implements StoreProvider {

    public final PackageSource packageApi;

    public DefaultStoreProvider(Context context, PackageSource packageApi) {
        CoreUtils.setApplicationContext(context);
        this.packageApi = packageApi;
    }

    @Override
    public CacheKey getDataStore() {
        try {
            return packageApi.getPackageInfo();
        } catch (Throwable e) {
            return null;
        }
    }
}
