/*
 * Builds TiimoSessionManager objects through javax.inject providers, keeping one provider for each
 * constructor argument. get() asks each provider for a value and passes the values to newInstance,
 * which calls the constructor.
 */
package com.garrebex.core.webapi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.garrebex.core.webapi.AuthWebService;

import javax.inject.Provider;

public final class TiimoSessionManager_Factory implements Provider<TiimoSessionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthWebService> webserviceProvider;

  public TiimoSessionManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AuthWebService> webserviceProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public TiimoSessionManager get() {
    // Every call builds a new manager; whether the Context, Gson and AuthWebService are shared
    // between managers depends on what the providers return.
    return newInstance(contextProvider.get(), gsonProvider.get(), webserviceProvider.get());
  }

  public static TiimoSessionManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AuthWebService> webserviceProvider) {
    return new TiimoSessionManager_Factory(contextProvider, gsonProvider, webserviceProvider);
  }

  /**
   * Static, so callers that already hold the three values can skip the providers.
   */
  public static TiimoSessionManager newInstance(Context context, Gson gson,
      AuthWebService webservice) {
    return new TiimoSessionManager(context, gson, webservice);
  }
}
