/*
 * Supplies BrazeInterceptor instances by passing an Android Context from contextProvider to
 * BrazeInterceptorModule.provideBrazeInterceptor. Nothing is cached here, so each get() fetches a
 * Context and builds through the module again.
 */
package com.garrebex.core.data.webapi.interceptor;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrazeInterceptorModule_ProvideBrazeInterceptorFactory implements Factory<BrazeInterceptor> {
    private final BrazeInterceptorModule module;

    private final Provider<Context> contextProvider;

    public BrazeInterceptorModule_ProvideBrazeInterceptorFactory(BrazeInterceptorModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BrazeInterceptor get() {
        return provideBrazeInterceptor(module, contextProvider.get());
    }

    public static BrazeInterceptorModule_ProvideBrazeInterceptorFactory create(
            BrazeInterceptorModule module, Provider<Context> contextProvider) {
        return new BrazeInterceptorModule_ProvideBrazeInterceptorFactory(module, contextProvider);
    }

    /**
     * Usable without providers when a Context is already at hand. A null interceptor from the
     * module makes this throw a NullPointerException.
     */
    public static BrazeInterceptor provideBrazeInterceptor(BrazeInterceptorModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideBrazeInterceptor(context));
    }
}
