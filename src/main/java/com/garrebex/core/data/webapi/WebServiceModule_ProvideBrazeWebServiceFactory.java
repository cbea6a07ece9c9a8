package com.garrebex.core.data.webapi;

import android.content.Context;

import com.google.gson.Gson;
import com.garrebex.core.data.webapi.interceptor.BrazeInterceptor;

import fk.b_2;

import in.a_2;

/**
 * Each get() asks all three providers again and calls the module once. This class keeps no result
 * between calls.
 */
public final class WebServiceModule_ProvideBrazeWebServiceFactory implements a_2<BrazeWebService> {
    private final WebServiceModule module;

    private final a_2<BrazeInterceptor> brazeInterceptorProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Context> contextProvider;

    public WebServiceModule_ProvideBrazeWebServiceFactory(WebServiceModule module,
            a_2<BrazeInterceptor> brazeInterceptorProvider, a_2<Gson> gsonProvider,
            a_2<Context> contextProvider) {
        this.module = module;
        this.brazeInterceptorProvider = brazeInterceptorProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BrazeWebService get() {
        // Java evaluates arguments left to right, so the interceptor is obtained before Gson and
        // Context. Reordering them changes which provider runs first.
        return provideBrazeWebService(module, brazeInterceptorProvider.get(), gsonProvider.get(), contextProvider.get());
    }

    public static WebServiceModule_ProvideBrazeWebServiceFactory create(WebServiceModule module,
            a_2<BrazeInterceptor> brazeInterceptorProvider, a_2<Gson> gsonProvider,
            a_2<Context> contextProvider) {
        return new WebServiceModule_ProvideBrazeWebServiceFactory(module, brazeInterceptorProvider, gsonProvider, contextProvider);
    }

    public static BrazeWebService provideBrazeWebService(WebServiceModule instance,
            BrazeInterceptor brazeInterceptor, Gson gson, Context context) {
        return b_2.c(instance.provideBrazeWebService(brazeInterceptor, gson, context));
    }
}
