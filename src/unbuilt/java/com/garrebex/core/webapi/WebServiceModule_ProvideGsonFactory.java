/*
 * Exposes the Gson built by WebServiceModule.provideGson as a Provider. Several factories in this
 * package take a Provider of Gson as input, and this class has the matching type to fill them.
 */
package com.garrebex.core.webapi;

import com.google.gson.Gson;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_ProvideGsonFactory implements Provider<Gson> {
  private final WebServiceModule module;

  public WebServiceModule_ProvideGsonFactory(WebServiceModule module) {
    this.module = module;
  }

  public static WebServiceModule_ProvideGsonFactory create(WebServiceModule module) {
    return new WebServiceModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(WebServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
