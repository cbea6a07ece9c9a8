package com.garrebex.core.data.webapi;

import com.google.gson.Gson;

import fk.b_2;

import in.a_2;

/**
 * Supplies an AuthWebService built by the module from a Gson taken from gsonProvider. Nothing is
 * kept between calls, so each get() calls the module again.
 */
public final class WebServiceModule_ProvideAuthWebServiceFactory implements a_2<AuthWebService> {
    private final WebServiceModule module;

    private final a_2<Gson> gsonProvider;

    public WebServiceModule_ProvideAuthWebServiceFactory(WebServiceModule module,
            a_2<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AuthWebService get() {
        return provideAuthWebService(module, gsonProvider.get());
    }

    public static WebServiceModule_ProvideAuthWebServiceFactory create(WebServiceModule module,
            a_2<Gson> gsonProvider) {
        return new WebServiceModule_ProvideAuthWebServiceFactory(module, gsonProvider);
    }

    public static AuthWebService provideAuthWebService(WebServiceModule instance, Gson gson) {
        return b_2.c(instance.provideAuthWebService(gson));
    }
}
