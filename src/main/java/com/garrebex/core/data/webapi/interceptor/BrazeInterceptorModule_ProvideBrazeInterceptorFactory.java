package com.garrebex.core.data.webapi.interceptor;

import android.content.Context;

import fk.b_2;

import in.a_2;

/**
 * Builds a BrazeInterceptor from a Context fetched from contextProvider on each get(). This class
 * caches nothing, so every call reaches the module again.
 */
public final class BrazeInterceptorModule_ProvideBrazeInterceptorFactory implements a_2<BrazeInterceptor> {
    private final BrazeInterceptorModule module;

    private final a_2<Context> contextProvider;

    public BrazeInterceptorModule_ProvideBrazeInterceptorFactory(BrazeInterceptorModule module,
            a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BrazeInterceptor get() {
        return provideBrazeInterceptor(module, contextProvider.get());
    }

    public static BrazeInterceptorModule_ProvideBrazeInterceptorFactory create(
            BrazeInterceptorModule module, a_2<Context> contextProvider) {
        return new BrazeInterceptorModule_ProvideBrazeInterceptorFactory(module, contextProvider);
    }

    public static BrazeInterceptor provideBrazeInterceptor(BrazeInterceptorModule instance,
            Context context) {
        return b_2.c(instance.provideBrazeInterceptor(context));
    }
}
