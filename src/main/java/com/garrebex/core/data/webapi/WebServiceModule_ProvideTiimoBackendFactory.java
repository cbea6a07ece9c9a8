/*
 * Produces the WebService backend client by passing a Retrofit to
 * WebServiceModule.provideTiimoBackend. The factory stores only the module and the Retrofit
 * provider. The static provideTiimoBackend can be called with a Retrofit directly, which bypasses
 * the provider entirely.
 */
package com.garrebex.core.data.webapi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * @see com.garrebex.core.data.webapi.WebServiceModule
 */
public final class WebServiceModule_ProvideTiimoBackendFactory implements Factory<WebService> {
    private final WebServiceModule module;

    /**
     * Each get() fetches a Retrofit from retrofitProvider before calling the module. No Retrofit is kept
     * between calls.
     */
    private final Provider<Retrofit> retrofitProvider;

    public WebServiceModule_ProvideTiimoBackendFactory(WebServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WebService get() {
        return provideTiimoBackend(module, retrofitProvider.get());
    }

    public static WebServiceModule_ProvideTiimoBackendFactory create(WebServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new WebServiceModule_ProvideTiimoBackendFactory(module, retrofitProvider);
    }

    /**
     * A null WebService from the module triggers a NullPointerException from
     * checkNotNullFromProvides, so callers never receive null.
     */
    public static WebService provideTiimoBackend(WebServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideTiimoBackend(retrofit));
    }
}
