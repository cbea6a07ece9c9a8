package com.garrebex.core.data.webapi;

import com.garrebex.core.data.webapi.util.Credentials;
import com.garrebex.core.data.webapi.util.SessionManager;

import in.a_2;

import on.d_2;

/**
 * Typed as Object because the module method takes a continuation and its result is returned as is.
 * Unlike the other factories here, it does not go through b_2.c.
 */
public final class WebServiceModule_ProvideCredentialsFactory implements a_2<Object> {
    private final WebServiceModule module;

    private final a_2<SessionManager> sessionManagerProvider;

    private final a_2<d_2<Credentials>> continuationProvider;

    public WebServiceModule_ProvideCredentialsFactory(WebServiceModule module,
            a_2<SessionManager> sessionManagerProvider,
            a_2<d_2<Credentials>> continuationProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
        this.continuationProvider = continuationProvider;
    }

    @Override
    public Object get() {
        return provideCredentials(module, sessionManagerProvider.get(), continuationProvider.get());
    }

    public static WebServiceModule_ProvideCredentialsFactory create(WebServiceModule module,
            a_2<SessionManager> sessionManagerProvider,
            a_2<d_2<Credentials>> continuationProvider) {
        return new WebServiceModule_ProvideCredentialsFactory(module, sessionManagerProvider, continuationProvider);
    }

    public static Object provideCredentials(WebServiceModule instance, SessionManager sessionManager,
            d_2<? super Credentials> continuation) {
        // The parameter accepts a d_2 of Credentials or of any supertype, so the d_2<Credentials>
        // fetched in get() fits.
        return instance.provideCredentials(sessionManager, continuation);
    }
}
