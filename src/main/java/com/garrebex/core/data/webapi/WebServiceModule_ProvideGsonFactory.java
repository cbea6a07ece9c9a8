package com.garrebex.core.data.webapi;

import com.google.gson.Gson;

import fk.b_2;

import in.a_2;

/**
 * Takes no providers, so the Gson comes from the module alone. The module is called again on every
 * get().
 */
public final class WebServiceModule_ProvideGsonFactory implements a_2<Gson> {
    private final WebServiceModule module;

    public WebServiceModule_ProvideGsonFactory(WebServiceModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static WebServiceModule_ProvideGsonFactory create(WebServiceModule module) {
        return new WebServiceModule_ProvideGsonFactory(module);
    }

    public static Gson provideGson(WebServiceModule instance) {
        return b_2.c(instance.provideGson());
    }
}
