package com.garrebex.core.data.webapi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.AuthWebService;
import com.garrebex.core.domain.PreferenceWrapper;

import fk.b_2;

import in.a_2;

/**
 * Builds SessionManager through the module, taking five dependencies from their providers on every
 * get(). Nothing is stored between calls.
 */
public final class SessionManagerModule_ProvideSessionManagerFactory implements a_2<SessionManager> {

    private final SessionManagerModule module;

    private final a_2<Context> contextProvider;

    private final a_2<mm.a_2> applicationProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<AuthWebService> authWebServiceProvider;

    private final a_2<PreferenceWrapper> preferenceWrapperProvider;

    public SessionManagerModule_ProvideSessionManagerFactory(SessionManagerModule module,
            a_2<Context> contextProvider, a_2<mm.a_2> applicationProvider,
            a_2<Gson> gsonProvider, a_2<AuthWebService> authWebServiceProvider,
            a_2<PreferenceWrapper> preferenceWrapperProvider) {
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
        // mm.a_2, Gson, AuthWebService, PreferenceWrapper. Moving an argument changes which
        // provider runs first.
        return provideSessionManager(module, contextProvider.get(), applicationProvider.get(), gsonProvider.get(), authWebServiceProvider.get(), preferenceWrapperProvider.get());
    }

    public static SessionManagerModule_ProvideSessionManagerFactory create(
            SessionManagerModule module, a_2<Context> contextProvider,
            a_2<mm.a_2> applicationProvider, a_2<Gson> gsonProvider,
            a_2<AuthWebService> authWebServiceProvider,
            a_2<PreferenceWrapper> preferenceWrapperProvider) {

        return new SessionManagerModule_ProvideSessionManagerFactory(module, contextProvider, applicationProvider, gsonProvider, authWebServiceProvider, preferenceWrapperProvider);
    }

    public static SessionManager provideSessionManager(SessionManagerModule instance,
            Context context, mm.a_2 application, Gson gson,
            AuthWebService authWebService, PreferenceWrapper preferenceWrapper) {
        return b_2.c(instance.provideSessionManager(context, application, gson, authWebService, preferenceWrapper));
    }
}
