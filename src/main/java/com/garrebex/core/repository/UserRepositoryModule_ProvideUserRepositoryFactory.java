/*
 * Supplies a UserRepository through UserRepositoryModule.INSTANCE from a LogoutRequest, user and
 * profile data sources, a PurchaseManager and a Context. get() resolves the five providers in
 * constructor order. provideUserRepository forwards them to the module and turns a null result
 * into a NullPointerException. Nothing is cached here, so whether repeated get() calls share one
 * repository depends on the module method.
 */
package com.garrebex.core.repository;

import android.content.Context;

import com.garrebex.core.domain.payments.PurchaseManager;
import com.garrebex.core.request.requests.auth.logout.LogoutRequest;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryModule_ProvideUserRepositoryFactory implements Provider {
    private final Provider logoutRequestProvider;

    private final Provider userDataSourceProvider;

    private final Provider profileDataSourceProvider;

    private final Provider purchaseManagerProvider;

    private final Provider contextProvider;

    public UserRepositoryModule_ProvideUserRepositoryFactory(Provider logoutRequestProvider, Provider userDataSourceProvider, Provider profileDataSourceProvider, Provider purchaseManagerProvider, Provider contextProvider) {
        this.logoutRequestProvider = logoutRequestProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.profileDataSourceProvider = profileDataSourceProvider;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserRepository get() {
        // Both data sources are read here, the user one before the profile one. A provider of the
        // wrong type fails at its cast before any later provider is called.
        return provideUserRepository((LogoutRequest)this.logoutRequestProvider.get(), (UserDataSource)this.userDataSourceProvider.get(), (ProfileDataSource)this.profileDataSourceProvider.get(), (PurchaseManager)this.purchaseManagerProvider.get(), (Context)this.contextProvider.get());
    }

    public static UserRepositoryModule_ProvideUserRepositoryFactory create(Provider logoutRequestProvider, Provider userDataSourceProvider, Provider profileDataSourceProvider, Provider purchaseManagerProvider, Provider contextProvider) {
        return new UserRepositoryModule_ProvideUserRepositoryFactory(logoutRequestProvider, userDataSourceProvider, profileDataSourceProvider, purchaseManagerProvider, contextProvider);
    }

    public static UserRepository provideUserRepository(LogoutRequest logoutRequest, UserDataSource userDataSource, ProfileDataSource profileDataSource, PurchaseManager purchaseManager, Context context) {
        // checkNotNullFromProvides means the caller gets either a non-null UserRepository or an
        // exception.
        return (UserRepository)Preconditions.checkNotNullFromProvides(UserRepositoryModule.INSTANCE.provideUserRepository(logoutRequest, userDataSource, profileDataSource, purchaseManager, context));
    }
}
