package com.garrebex.core.data.webapi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.AuthWebService;
import com.garrebex.core.domain.PreferenceWrapper;

import in.a_2;

/**
 * Unlike SessionManagerModule_ProvideSessionManagerFactory, this constructs TiimoSessionManager
 * directly from the same five dependencies, with no module in between and no b_2.c call.
 */
public final class TiimoSessionManager_Factory implements a_2<TiimoSessionManager> {
    private final a_2<Context> contextProvider;

    private final a_2<mm.a_2> applicationProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<AuthWebService> authWebServiceProvider;

    private final a_2<PreferenceWrapper> preferenceWrapperProvider;

    public TiimoSessionManager_Factory(a_2<Context> contextProvider,
            a_2<mm.a_2> applicationProvider, a_2<Gson> gsonProvider,
            a_2<AuthWebService> authWebServiceProvider, a_2<PreferenceWrapper> preferenceWrapperProvider) {
        this.contextProvider = contextProvider;
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
        this.authWebServiceProvider = authWebServiceProvider;
        this.preferenceWrapperProvider = preferenceWrapperProvider;
    }

    @Override
    public TiimoSessionManager get() {
        // Each get() creates a new TiimoSessionManager, so any sharing of one instance happens
        // outside this class.
        return newInstance(contextProvider.get(), applicationProvider.get(), gsonProvider.get(), authWebServiceProvider.get(), preferenceWrapperProvider.get());
    }

    public static TiimoSessionManager_Factory create(a_2<Context> contextProvider,
            a_2<mm.a_2> applicationProvider, a_2<Gson> gsonProvider,
            a_2<AuthWebService> authWebServiceProvider, a_2<PreferenceWrapper> preferenceWrapperProvider) {

        return new TiimoSessionManager_Factory(contextProvider, applicationProvider, gsonProvider, authWebServiceProvider, preferenceWrapperProvider);
    }

    /**
     * Static, so code that already holds the five dependencies can build an instance without going
     * through providers.
     */
    public static TiimoSessionManager newInstance(Context context, mm.a_2 application,
            Gson gson, AuthWebService authWebService, PreferenceWrapper preferenceWrapper) {
        return new TiimoSessionManager(context, application, gson, authWebService, preferenceWrapper);
    }
}
