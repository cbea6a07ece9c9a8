/*
 * Provides an AuthWebService by asking a WebServiceModule to build one from a Gson instance. Each
 * get() first obtains Gson from its provider, then calls the static provideAuthWebService helper.
 * That helper invokes the module and routes the result through Preconditions.checkNotNull. It can
 * also be called directly when a Gson is already at hand.
 */
package com.garrebex.core.webapi;

import com.google.gson.Gson;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_ProvideAuthWebServiceFactory implements Provider<AuthWebService> {
  private final WebServiceModule module;

  private final Provider<Gson> gsonProvider;

  public WebServiceModule_ProvideAuthWebServiceFactory(WebServiceModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static WebServiceModule_ProvideAuthWebServiceFactory create(WebServiceModule module,
      Provider<Gson> gsonProvider) {
    return new WebServiceModule_ProvideAuthWebServiceFactory(module, gsonProvider);
  }

  public static AuthWebService provideAuthWebService(WebServiceModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideAuthWebService(gson));
  }

  @Override
  public AuthWebService get() {
    return provideAuthWebService(module, gsonProvider.get());
  }
}
