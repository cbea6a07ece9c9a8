package com.garrebex.core.data.webapi;

import com.garrebex.core.data.webapi.util.Credentials;
import com.garrebex.core.data.webapi.util.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlin.coroutines.Continuation;

/**
 * Typed as Object because the module method takes a continuation and its result is returned as is.
 * Unlike the other factories here, it does not go through Preconditions.checkNotNullFromProvides.
 */
public final class WebServiceModule_ProvideCredentialsFactory implements Factory<Object> {
    private final WebServiceModule module;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<Continuation<Credentials>> continuationProvider;

    public WebServiceModule_ProvideCredentialsFactory(WebServiceModule module,
            Provider<SessionManager> sessionManagerProvider,
            Provider<Continuation<Credentials>> continuationProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
        this.continuationProvider = continuationProvider;
    }

    @Override
    public Object get() {
        return provideCredentials(module, sessionManagerProvider.get(), continuationProvider.get());
    }

    public static WebServiceModule_ProvideCredentialsFactory create(WebServiceModule module,
            Provider<SessionManager> sessionManagerProvider,
            Provider<Continuation<Credentials>> continuationProvider) {
        return new WebServiceModule_ProvideCredentialsFactory(module, sessionManagerProvider, continuationProvider);
    }

    public static Object provideCredentials(WebServiceModule instance, SessionManager sessionManager,
            Continuation<? super Credentials> continuation) {
        // The parameter accepts a Continuation of Credentials or of any supertype, so the Continuation<Credentials>
        // fetched in get() fits.
        return instance.provideCredentials(sessionManager, continuation);
    }
}
