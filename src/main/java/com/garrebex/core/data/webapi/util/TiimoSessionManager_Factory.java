/*
 * Creates TiimoSessionManager objects by resolving an Android Context, a Realm App, a Gson, an
 * AuthWebService and a PreferenceWrapper from their providers and calling the TiimoSessionManager
 * constructor. It matches the Provider<TiimoSessionManager> type that
 * WebServiceModule_ProvideRetrofitFactory takes. No instance is held, so each get() constructs a
 * new TiimoSessionManager.
 */
package com.garrebex.core.data.webapi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.AuthWebService;
import com.garrebex.core.domain.PreferenceWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unlike SessionManagerModule_ProvideSessionManagerFactory, this constructs TiimoSessionManager
 * directly from the same five dependencies, with no module in between and no Preconditions.checkNotNullFromProvides call.
 */
public final class TiimoSessionManager_Factory implements Factory<TiimoSessionManager> {
    private final Provider<Context> contextProvider;

    private final Provider<io.realm.kotlin.mongodb.App> applicationProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<AuthWebService> authWebServiceProvider;

    private final Provider<PreferenceWrapper> preferenceWrapperProvider;

    public TiimoSessionManager_Factory(Provider<Context> contextProvider,
            Provider<io.realm.kotlin.mongodb.App> applicationProvider, Provider<Gson> gsonProvider,
            Provider<AuthWebService> authWebServiceProvider, Provider<PreferenceWrapper> preferenceWrapperProvider) {
        this.contextProvider = contextProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
        this.authWebServiceProvider = authWebServiceProvider;
        this.preferenceWrapperProvider = preferenceWrapperProvider;
    }

    @Override
    public TiimoSessionManager get() {
        // Providers run left to right: Context, App, Gson, AuthWebService, PreferenceWrapper. A
        // provider that throws stops the chain before the constructor runs.
        return newInstance(contextProvider.get(), applicationProvider.get(), gsonProvider.get(), authWebServiceProvider.get(), preferenceWrapperProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get().
     */
    public static TiimoSessionManager_Factory create(Provider<Context> contextProvider,
            Provider<io.realm.kotlin.mongodb.App> applicationProvider, Provider<Gson> gsonProvider,
            Provider<AuthWebService> authWebServiceProvider, Provider<PreferenceWrapper> preferenceWrapperProvider) {

        return new TiimoSessionManager_Factory(contextProvider, applicationProvider, gsonProvider, authWebServiceProvider, preferenceWrapperProvider);
    }

    /**
     * Lets callers build a TiimoSessionManager from instances they already hold. There is no null
     * check, and any exception from the constructor reaches the caller unchanged.
     */
    public static TiimoSessionManager newInstance(Context context, io.realm.kotlin.mongodb.App application,
            Gson gson, AuthWebService authWebService, PreferenceWrapper preferenceWrapper) {
        return new TiimoSessionManager(context, application, gson, authWebService, preferenceWrapper);
    }
}
