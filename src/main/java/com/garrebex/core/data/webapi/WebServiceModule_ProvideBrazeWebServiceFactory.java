/*
 * Supplies BrazeWebService instances by collecting a BrazeInterceptor, a Gson and an Android
 * Context from their providers and passing them to WebServiceModule.provideBrazeWebService. The
 * factory holds only the module and the three providers and keeps no built service. Every get()
 * therefore fetches fresh dependencies and builds through the module again.
 */
package com.garrebex.core.data.webapi;

import android.content.Context;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.interceptor.BrazeInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebServiceModule_ProvideBrazeWebServiceFactory implements Factory<BrazeWebService> {
    private final WebServiceModule module;

    private final Provider<BrazeInterceptor> brazeInterceptorProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    public WebServiceModule_ProvideBrazeWebServiceFactory(WebServiceModule module,
            Provider<BrazeInterceptor> brazeInterceptorProvider, Provider<Gson> gsonProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.brazeInterceptorProvider = brazeInterceptorProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BrazeWebService get() {
        // The providers are called left to right: interceptor, then Gson, then Context, all before
        // the module runs.
        return provideBrazeWebService(module, brazeInterceptorProvider.get(), gsonProvider.get(), contextProvider.get());
    }

    public static WebServiceModule_ProvideBrazeWebServiceFactory create(WebServiceModule module,
            Provider<BrazeInterceptor> brazeInterceptorProvider, Provider<Gson> gsonProvider,
            Provider<Context> contextProvider) {
        return new WebServiceModule_ProvideBrazeWebServiceFactory(module, brazeInterceptorProvider, gsonProvider, contextProvider);
    }

    /**
     * Static entry point that skips the providers. A null result from the module is rejected with
     * a NullPointerException.
     */
    public static BrazeWebService provideBrazeWebService(WebServiceModule instance,
            BrazeInterceptor brazeInterceptor, Gson gson, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideBrazeWebService(brazeInterceptor, gson, context));
    }
}
