/*
 * Builds the SessionManager through SessionManagerModule.provideSessionManager from five inputs:
 * an Android Context, a Realm App, a Gson, an AuthWebService and a PreferenceWrapper. The factory
 * keeps the module and one provider per input and caches nothing, so every get() resolves all five
 * again and calls the module. The result goes through checkNotNullFromProvides, so a null from the
 * module throws a NullPointerException. TiimoSessionManager_Factory builds a TiimoSessionManager
 * from the same five inputs without the module.
 */
package com.garrebex.core.data.webapi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.AuthWebService;
import com.garrebex.core.domain.PreferenceWrapper;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerModule_ProvideSessionManagerFactory implements Factory<SessionManager> {

    private final SessionManagerModule module;

    private final Provider<Context> contextProvider;

    /**
     * A Realm App from the Kotlin SDK, named application here; it is not an Android Application.
     */
    private final Provider<io.realm.kotlin.mongodb.App> applicationProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<AuthWebService> authWebServiceProvider;

    private final Provider<PreferenceWrapper> preferenceWrapperProvider;

    public SessionManagerModule_ProvideSessionManagerFactory(SessionManagerModule module,
            Provider<Context> contextProvider, Provider<io.realm.kotlin.mongodb.App> applicationProvider,
            Provider<Gson> gsonProvider, Provider<AuthWebService> authWebServiceProvider,
            Provider<PreferenceWrapper> preferenceWrapperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
        this.authWebServiceProvider = authWebServiceProvider;
        this.preferenceWrapperProvider = preferenceWrapperProvider;
    }

    @Override
    public SessionManager get() {
        // Arguments are evaluated left to right, so the providers run in this order: Context,
        // io.realm.kotlin.mongodb.App, Gson, AuthWebService, PreferenceWrapper. Moving an argument changes which
        // provider runs first.
        return provideSessionManager(module, contextProvider.get(), applicationProvider.get(), gsonProvider.get(), authWebServiceProvider.get(), preferenceWrapperProvider.get());
    }

    /**
     * Only stores the module and the providers; no provider is called until get().
     */
    public static SessionManagerModule_ProvideSessionManagerFactory create(
            SessionManagerModule module, Provider<Context> contextProvider,
            Provider<io.realm.kotlin.mongodb.App> applicationProvider, Provider<Gson> gsonProvider,
            Provider<AuthWebService> authWebServiceProvider,
            Provider<PreferenceWrapper> preferenceWrapperProvider) {

        return new SessionManagerModule_ProvideSessionManagerFactory(module, contextProvider, applicationProvider, gsonProvider, authWebServiceProvider, preferenceWrapperProvider);
    }

    /**
     * Parameter order must match the module method's. Context, App, Gson, AuthWebService and
     * PreferenceWrapper are passed through unchanged.
     */
    public static SessionManager provideSessionManager(SessionManagerModule instance,
            Context context, io.realm.kotlin.mongodb.App application, Gson gson,
            AuthWebService authWebService, PreferenceWrapper preferenceWrapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(context, application, gson, authWebService, preferenceWrapper));
    }
}
