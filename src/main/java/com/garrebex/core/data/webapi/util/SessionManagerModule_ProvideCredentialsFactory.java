package com.garrebex.core.data.webapi.util;

import in.a_2;

import on.d_2;

/**
 * Follows WebServiceModule_ProvideCredentialsFactory but delegates to SessionManagerModule. The
 * result is typed Object and returned without passing through b_2.c.
 */
public final class SessionManagerModule_ProvideCredentialsFactory implements a_2<Object> {
    private final SessionManagerModule module;

    private final a_2<SessionManager> sessionManagerProvider;

    private final a_2<d_2<Credentials>> continuationProvider;

    public SessionManagerModule_ProvideCredentialsFactory(SessionManagerModule module,
            a_2<SessionManager> sessionManagerProvider,
            a_2<d_2<Credentials>> continuationProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
        this.continuationProvider = continuationProvider;
    }

    @Override
    public Object get() {
        // A SessionManager and a continuation are taken from their providers on every get(), with
        // no reuse across calls.
        return provideCredentials(module, sessionManagerProvider.get(), continuationProvider.get());
    }

    public static SessionManagerModule_ProvideCredentialsFactory create(
            SessionManagerModule module, a_2<SessionManager> sessionManagerProvider,
            a_2<d_2<Credentials>> continuationProvider) {
        return new SessionManagerModule_ProvideCredentialsFactory(module, sessionManagerProvider, continuationProvider);
    }

    public static Object provideCredentials(SessionManagerModule instance,
            SessionManager sessionManager, d_2<? super Credentials> continuation) {
        return instance.provideCredentials(sessionManager, continuation);
    }
}
