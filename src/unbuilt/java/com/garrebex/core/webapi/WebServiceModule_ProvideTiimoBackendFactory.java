/*
 * Provides the backend WebService by passing a Retrofit to the module's backend method, with the
 * result checked through Preconditions.checkNotNull. The Retrofit is taken from retrofitProvider
 * on each get() call. Any Provider of Retrofit fits here, including the Retrofit factory in this
 * package, whose own inputs are the network, Gson, auth and session providers.
 */
package com.garrebex.core.webapi;

import ok.Retrofit;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_ProvideTiimoBackendFactory implements Provider<WebService> {
  private final WebServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WebServiceModule_ProvideTiimoBackendFactory(WebServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static WebServiceModule_ProvideTiimoBackendFactory create(WebServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebServiceModule_ProvideTiimoBackendFactory(module, retrofitProvider);
  }

  public static WebService provideTiimoBackend(WebServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTiimoBackend(retrofit));
  }

  @Override
  public WebService get() {
    return provideTiimoBackend(module, retrofitProvider.get());
  }
}
