package com.garrebex.core.data.webapi;

import fk.b_2;

import gs.u_2;

import in.a_2;

/**
 * @see com.garrebex.core.data.webapi.WebServiceModule
 */
public final class WebServiceModule_ProvideTiimoBackendFactory implements a_2<WebService> {
    private final WebServiceModule module;

    /**
     * Each get() fetches a u_2 from retrofitProvider before calling the module. No u_2 is kept
     * between calls.
     */
    private final a_2<u_2> retrofitProvider;

    public WebServiceModule_ProvideTiimoBackendFactory(WebServiceModule module,
            a_2<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WebService get() {
        return provideTiimoBackend(module, retrofitProvider.get());
    }

    public static WebServiceModule_ProvideTiimoBackendFactory create(WebServiceModule module,
            a_2<u_2> retrofitProvider) {
        return new WebServiceModule_ProvideTiimoBackendFactory(module, retrofitProvider);
    }

    public static WebService provideTiimoBackend(WebServiceModule instance, u_2 retrofit) {
        return b_2.c(instance.provideTiimoBackend(retrofit));
    }
}
