/*
 * Supplies AuthWebService instances for dependency injection by handing a Gson from gsonProvider
 * to WebServiceModule.provideAuthWebService. The factory keeps no built service, so each get()
 * asks the provider for a Gson and calls the module again.
 */
package com.garrebex.core.data.webapi;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebServiceModule_ProvideAuthWebServiceFactory implements Factory<AuthWebService> {
    private final WebServiceModule module;

    private final Provider<Gson> gsonProvider;

    public WebServiceModule_ProvideAuthWebServiceFactory(WebServiceModule module,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AuthWebService get() {
        return provideAuthWebService(module, gsonProvider.get());
    }

    public static WebServiceModule_ProvideAuthWebServiceFactory create(WebServiceModule module,
            Provider<Gson> gsonProvider) {
        return new WebServiceModule_ProvideAuthWebServiceFactory(module, gsonProvider);
    }

    /**
     * Callers can pass a Gson directly here. If the module returns null, checkNotNullFromProvides
     * throws a NullPointerException rather than returning it.
     */
    public static AuthWebService provideAuthWebService(WebServiceModule instance, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthWebService(gson));
    }
}
