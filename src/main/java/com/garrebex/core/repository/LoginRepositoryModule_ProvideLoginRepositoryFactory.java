/*
 * Builds a LoginRepository from the requests for account creation, login, recovery and Google
 * sign-in, plus an App, a user data source, a TrackingRepository, a PurchaseManager and a Context.
 * The constructor or create stores the nine providers in a fixed order. Each get() reads them in
 * that same order, casts each value and hands them to provideLoginRepository, which rejects a null
 * result. The constructor, create and provideLoginRepository all take positional parameters.
 * Reordering arguments in one of them without the others feeds the wrong provider into a slot, and
 * that shows up only as a ClassCastException in get().
 */
package com.garrebex.core.repository;

import android.content.Context;

import com.garrebex.core.domain.payments.PurchaseManager;
import com.garrebex.core.domain.repositories.tracking.TrackingRepository;
import com.garrebex.core.request.requests.auth.login.LoginRequest;
import com.garrebex.core.request.requests.auth.login.google.GoogleSignInRequest;
import com.garrebex.core.request.requests.auth.recover.RecoverRequest;
import com.garrebex.core.request.requests.user.create.CreateRequest;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.realm.kotlin.mongodb.App;

/**
 * Supplies LoginRepository through LoginRepositoryModule.INSTANCE from nine untyped providers.
 * Several names differ from the types they carry: restoreProvider gives RecoverRequest,
 * appProvider gives App, dataSourceProvider gives UserDataSource and purchaseProvider
 * gives PurchaseManager.
 */
public final class LoginRepositoryModule_ProvideLoginRepositoryFactory implements Provider {
    private final Provider createProvider;

    private final Provider loginProvider;

    private final Provider restoreProvider;

    private final Provider appProvider;

    private final Provider dataSourceProvider;

    private final Provider trackingProvider;

    private final Provider purchaseProvider;

    private final Provider googleSignInRequestProvider;

    private final Provider contextProvider;

    /**
     * Argument order here decides which field each provider lands in, and create() forwards its
     * arguments in the same order.
     */
    public LoginRepositoryModule_ProvideLoginRepositoryFactory(Provider createProvider, Provider loginProvider, Provider restoreProvider, Provider appProvider, Provider dataSourceProvider, Provider trackingProvider, Provider purchaseProvider, Provider googleSignInRequestProvider, Provider contextProvider) {
        this.createProvider = createProvider;
        this.loginProvider = loginProvider;
        this.restoreProvider = restoreProvider;
        this.appProvider = appProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.trackingProvider = trackingProvider;
        this.purchaseProvider = purchaseProvider;
        this.googleSignInRequestProvider = googleSignInRequestProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LoginRepository get() {
        // All nine providers are resolved on every call, so any provider that does work in its own
        // get() runs again each time a LoginRepository is requested. If one throws, the providers
        // after it are not called.
        return provideLoginRepository((CreateRequest)this.createProvider.get(), (LoginRequest)this.loginProvider.get(), (RecoverRequest)this.restoreProvider.get(), (App)this.appProvider.get(), (UserDataSource)this.dataSourceProvider.get(), (TrackingRepository)this.trackingProvider.get(), (PurchaseManager)this.purchaseProvider.get(), (GoogleSignInRequest)this.googleSignInRequestProvider.get(), (Context)this.contextProvider.get());
    }

    public static LoginRepositoryModule_ProvideLoginRepositoryFactory create(Provider createProvider, Provider loginProvider, Provider restoreProvider, Provider appProvider, Provider dataSourceProvider, Provider trackingProvider, Provider purchaseProvider, Provider googleSignInRequestProvider, Provider contextProvider) {
        return new LoginRepositoryModule_ProvideLoginRepositoryFactory(createProvider, loginProvider, restoreProvider, appProvider, dataSourceProvider, trackingProvider, purchaseProvider, googleSignInRequestProvider, contextProvider);
    }

    public static LoginRepository provideLoginRepository(CreateRequest create, LoginRequest login, RecoverRequest restore, App app, UserDataSource userDataSource, TrackingRepository tracking, PurchaseManager purchaseManager, GoogleSignInRequest googleSignInRequest, Context context) {
        // The module result passes through checkNotNullFromProvides, which throws
        // NullPointerException on null, before it is cast to LoginRepository.
        return (LoginRepository)Preconditions.checkNotNullFromProvides(LoginRepositoryModule.INSTANCE.provideLoginRepository(create, login, restore, app, userDataSource, tracking, purchaseManager, googleSignInRequest, context));
    }
}
