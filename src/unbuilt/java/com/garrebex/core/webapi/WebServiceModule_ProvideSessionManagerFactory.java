/*
 * Provides a SessionManager built by WebServiceModule from a Gson and an AuthWebService. get()
 * resolves gsonProvider before authServiceProvider, then calls the static provideSessionManager
 * helper. That helper hands both values to the module and passes the result through
 * Preconditions.checkNotNull. The Retrofit factory also accepts Gson and AuthWebService providers,
 * so the two may share the same objects, depending on what those providers return.
 */
package com.garrebex.core.webapi;

import com.google.gson.Gson;
import com.garrebex.core.webapi.util.SessionManager;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_ProvideSessionManagerFactory implements Provider<SessionManager> {
  private final WebServiceModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthWebService> authServiceProvider;

  public WebServiceModule_ProvideSessionManagerFactory(WebServiceModule module,
      Provider<Gson> gsonProvider, Provider<AuthWebService> authServiceProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static WebServiceModule_ProvideSessionManagerFactory create(WebServiceModule module,
      Provider<Gson> gsonProvider, Provider<AuthWebService> authServiceProvider) {
    return new WebServiceModule_ProvideSessionManagerFactory(module, gsonProvider, authServiceProvider);
  }

  public static SessionManager provideSessionManager(WebServiceModule instance, Gson gson,
      AuthWebService authService) {
    return Preconditions.checkNotNull(instance.provideSessionManager(gson, authService));
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module, gsonProvider.get(), authServiceProvider.get());
  }
}
