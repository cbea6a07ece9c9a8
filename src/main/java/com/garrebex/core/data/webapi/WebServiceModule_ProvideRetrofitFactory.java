package com.garrebex.core.data.webapi;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.util.TiimoSessionManager;
import com.garrebex.core.util.NetworkUtil;

import fk.b_2;

import gs.u_2;

import in.a_2;

/**
 * Builds the u_2 from NetworkUtil, Gson and the concrete TiimoSessionManager rather than
 * SessionManager. All three are fetched fresh from their providers on each get().
 */
public final class WebServiceModule_ProvideRetrofitFactory implements a_2<u_2> {
    private final WebServiceModule module;

    private final a_2<NetworkUtil> networkUtilProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<TiimoSessionManager> sessionManagerProvider;

    public WebServiceModule_ProvideRetrofitFactory(WebServiceModule module,
            a_2<NetworkUtil> networkUtilProvider, a_2<Gson> gsonProvider,
            a_2<TiimoSessionManager> sessionManagerProvider) {
        this.module = module;
        this.networkUtilProvider = networkUtilProvider;
        this.gsonProvider = gsonProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public u_2 get() {
        // Providers are queried left to right, so NetworkUtil is fetched first.
        return provideRetrofit(module, networkUtilProvider.get(), gsonProvider.get(), sessionManagerProvider.get());
    }

    public static WebServiceModule_ProvideRetrofitFactory create(WebServiceModule module,
            a_2<NetworkUtil> networkUtilProvider, a_2<Gson> gsonProvider,
            a_2<TiimoSessionManager> sessionManagerProvider) {
        return new WebServiceModule_ProvideRetrofitFactory(module, networkUtilProvider, gsonProvider, sessionManagerProvider);
    }

    public static u_2 provideRetrofit(WebServiceModule instance, NetworkUtil networkUtil,
            Gson gson, TiimoSessionManager sessionManager) {
        return b_2.c(instance.provideRetrofit(networkUtil, gson, sessionManager));
    }
}
