/*
 * Assembles the Retrofit object from a NetworkUtil, a Gson, an AuthWebService and a session
 * manager. Each get() resolves all four providers in that order. WebServiceModule.provideRetrofit
 * then combines them, and the result goes through Preconditions.checkNotNull. The backend
 * WebService factory takes a Provider of Retrofit as its own input.
 */
package com.garrebex.core.webapi;

import com.google.gson.Gson;
import com.garrebex.core.util.NetworkUtil;
import com.garrebex.core.webapi.util.TiimoSessionManager;

import ok.Retrofit;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final WebServiceModule module;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthWebService> authWebServiceProvider;

  /**
   * This session type is a different class from the SessionManager returned by the session manager
   * factory. Java generics are invariant, so a Provider of SessionManager cannot be passed in its
   * place.
   */
  private final Provider<TiimoSessionManager> sessionManagerProvider;

  public WebServiceModule_ProvideRetrofitFactory(WebServiceModule module,
      Provider<NetworkUtil> networkUtilProvider, Provider<Gson> gsonProvider,
      Provider<AuthWebService> authWebServiceProvider,
      Provider<TiimoSessionManager> sessionManagerProvider) {
    this.module = module;
    this.networkUtilProvider = networkUtilProvider;
    this.gsonProvider = gsonProvider;
    this.authWebServiceProvider = authWebServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static WebServiceModule_ProvideRetrofitFactory create(WebServiceModule module,
      Provider<NetworkUtil> networkUtilProvider, Provider<Gson> gsonProvider,
      Provider<AuthWebService> authWebServiceProvider,
      Provider<TiimoSessionManager> sessionManagerProvider) {
    return new WebServiceModule_ProvideRetrofitFactory(module, networkUtilProvider, gsonProvider, authWebServiceProvider, sessionManagerProvider);
  }

  public static Retrofit provideRetrofit(WebServiceModule instance, NetworkUtil networkUtil,
      Gson gson, AuthWebService authWebService, TiimoSessionManager tiimoSessionManager) {
    return Preconditions.checkNotNull(instance.provideRetrofit(networkUtil, gson, authWebService, tiimoSessionManager));
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, networkUtilProvider.get(), gsonProvider.get(), authWebServiceProvider.get(), sessionManagerProvider.get());
  }
}
