/*
 * Builds the Retrofit client through WebServiceModule.provideRetrofit, feeding it a NetworkUtil, a
 * Gson and a session manager taken from three providers. The static provideRetrofit lets the same
 * construction run with instances passed in directly. It throws a NullPointerException if the
 * module returns null, so it never hands back a missing client.
 */
package com.garrebex.core.data.webapi;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.util.TiimoSessionManager;
import com.garrebex.core.util.NetworkUtil;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the Retrofit from NetworkUtil, Gson and the concrete TiimoSessionManager rather than
 * SessionManager. All three are fetched fresh from their providers on each get().
 */
public final class WebServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final WebServiceModule module;

    private final Provider<NetworkUtil> networkUtilProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Typed to TiimoSessionManager rather than SessionManager, so whatever builds this factory
     * must supply a provider for the concrete class.
     */
    private final Provider<TiimoSessionManager> sessionManagerProvider;

    public WebServiceModule_ProvideRetrofitFactory(WebServiceModule module,
            Provider<NetworkUtil> networkUtilProvider, Provider<Gson> gsonProvider,
            Provider<TiimoSessionManager> sessionManagerProvider) {
        this.module = module;
        this.networkUtilProvider = networkUtilProvider;
        this.gsonProvider = gsonProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Retrofit get() {
        // Dependencies are resolved in argument order: NetworkUtil, then Gson, then the session
        // manager.
        return provideRetrofit(module, networkUtilProvider.get(), gsonProvider.get(), sessionManagerProvider.get());
    }

    public static WebServiceModule_ProvideRetrofitFactory create(WebServiceModule module,
            Provider<NetworkUtil> networkUtilProvider, Provider<Gson> gsonProvider,
            Provider<TiimoSessionManager> sessionManagerProvider) {
        return new WebServiceModule_ProvideRetrofitFactory(module, networkUtilProvider, gsonProvider, sessionManagerProvider);
    }

    public static Retrofit provideRetrofit(WebServiceModule instance, NetworkUtil networkUtil,
            Gson gson, TiimoSessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(networkUtil, gson, sessionManager));
    }
}
