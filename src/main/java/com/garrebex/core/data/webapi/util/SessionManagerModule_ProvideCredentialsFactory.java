/*
 * Obtains credentials by passing a SessionManager and a Continuation of Credentials, each fetched
 * from its provider, to SessionManagerModule.provideCredentials. The factory keeps no result, so
 * every get() fetches both again and calls the module anew.
 */
package com.garrebex.core.data.webapi.util;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlin.coroutines.Continuation;

/**
 * Follows WebServiceModule_ProvideCredentialsFactory but delegates to SessionManagerModule. The
 * result is typed Object and returned without passing through Preconditions.checkNotNullFromProvides.
 */
public final class SessionManagerModule_ProvideCredentialsFactory implements Factory<Object> {
    private final SessionManagerModule module;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Supplies a Continuation<Credentials>. The static provideCredentials accepts any Continuation
     * of Credentials or of a supertype, so this one fits.
     */
    private final Provider<Continuation<Credentials>> continuationProvider;

    public SessionManagerModule_ProvideCredentialsFactory(SessionManagerModule module,
            Provider<SessionManager> sessionManagerProvider,
            Provider<Continuation<Credentials>> continuationProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
        this.continuationProvider = continuationProvider;
    }

    @Override
    public Object get() {
        // The SessionManager is fetched before the Continuation, following argument order.
        return provideCredentials(module, sessionManagerProvider.get(), continuationProvider.get());
    }

    public static SessionManagerModule_ProvideCredentialsFactory create(
            SessionManagerModule module, Provider<SessionManager> sessionManagerProvider,
            Provider<Continuation<Credentials>> continuationProvider) {
        return new SessionManagerModule_ProvideCredentialsFactory(module, sessionManagerProvider, continuationProvider);
    }

    public static Object provideCredentials(SessionManagerModule instance,
            SessionManager sessionManager, Continuation<? super Credentials> continuation) {
        // Whatever the module returns, including null, is passed straight back to the caller.
        return instance.provideCredentials(sessionManager, continuation);
    }
}
