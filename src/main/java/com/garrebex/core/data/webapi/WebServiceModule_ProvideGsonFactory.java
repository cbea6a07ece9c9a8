/*
 * Hands out the Gson built by WebServiceModule.provideGson, which takes no dependencies, so the
 * factory holds only the module. Each get() calls the module again, and a null result throws a
 * NullPointerException.
 */
package com.garrebex.core.data.webapi;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebServiceModule_ProvideGsonFactory implements Factory<Gson> {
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
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
