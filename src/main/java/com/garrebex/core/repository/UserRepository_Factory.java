/*
 * Builds UserRepository directly through its constructor from the same five dependencies as the
 * module path, without UserRepositoryModule. The providers are stored once and read on each get(),
 * so every call returns a fresh UserRepository.
 */
package com.garrebex.core.repository;

import android.content.Context;

import com.garrebex.core.domain.payments.PurchaseManager;
import com.garrebex.core.request.requests.auth.logout.LogoutRequest;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider {
    private final Provider logoutProvider;

    /**
     * storageProvider supplies the UserDataSource and profileStorageProvider the
     * ProfileDataSource. Both are checked only by the casts in get().
     */
    private final Provider storageProvider;

    private final Provider profileStorageProvider;

    private final Provider purchaseManagerProvider;

    private final Provider contextProvider;

    public UserRepository_Factory(Provider logoutProvider, Provider storageProvider, Provider profileStorageProvider, Provider purchaseManagerProvider, Provider contextProvider) {
        this.logoutProvider = logoutProvider;
        this.storageProvider = storageProvider;
        this.profileStorageProvider = profileStorageProvider;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserRepository get() {
        // Values are resolved left to right, with Context last; if a provider throws, nothing is
        // constructed.
        return newInstance((LogoutRequest)this.logoutProvider.get(), (UserDataSource)this.storageProvider.get(), (ProfileDataSource)this.profileStorageProvider.get(), (PurchaseManager)this.purchaseManagerProvider.get(), (Context)this.contextProvider.get());
    }

    public static UserRepository_Factory create(Provider logoutProvider, Provider storageProvider, Provider profileStorageProvider, Provider purchaseManagerProvider, Provider contextProvider) {
        return new UserRepository_Factory(logoutProvider, storageProvider, profileStorageProvider, purchaseManagerProvider, contextProvider);
    }

    /**
     * Parameters map one to one onto the constructor in the same order, with no checks or
     * conversion.
     */
    public static UserRepository newInstance(LogoutRequest logoutRequest, UserDataSource storage, ProfileDataSource profileStorage, PurchaseManager purchaseManager, Context context) {
        return new UserRepository(logoutRequest, storage, profileStorage, purchaseManager, context);
    }
}
