/*
 * Creates a new RefreshRepository on every get() from a RefreshRequest, a UserDataSource and a
 * Context read from three stored providers. newInstance performs the same constructor call for
 * callers that already hold the values.
 */
package com.garrebex.core.repository;

import android.content.Context;

import com.garrebex.core.request.requests.auth.refresh.RefreshRequest;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import javax.inject.Provider;

public final class RefreshRepository_Factory implements Provider {
    private final Provider refreshProvider;

    /**
     * This provider must supply a UserDataSource, and the cast in get() is the only check.
     */
    private final Provider storageProvider;

    private final Provider contextProvider;

    public RefreshRepository_Factory(Provider refreshProvider, Provider storageProvider, Provider contextProvider) {
        this.refreshProvider = refreshProvider;
        this.storageProvider = storageProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public RefreshRepository get() {
        // Providers are read left to right, so if the refresh provider throws, the storage and
        // context providers are never called.
        return newInstance((RefreshRequest)this.refreshProvider.get(), (UserDataSource)this.storageProvider.get(), (Context)this.contextProvider.get());
    }

    public static RefreshRepository_Factory create(Provider refreshProvider, Provider storageProvider, Provider contextProvider) {
        return new RefreshRepository_Factory(refreshProvider, storageProvider, contextProvider);
    }

    public static RefreshRepository newInstance(RefreshRequest refreshRequest, UserDataSource storage, Context context) {
        return new RefreshRepository(refreshRequest, storage, context);
    }
}
