/*
 * Exposes the NetworkUtil from WebServiceModule.provideNetworkUtil as a Provider, matching one of
 * the inputs the Retrofit factory requests. get() delegates to the static provideNetworkUtil
 * helper, which calls the module on each use and passes the result through
 * Preconditions.checkNotNull.
 */
package com.garrebex.core.webapi;

import com.garrebex.core.util.NetworkUtil;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_ProvideNetworkUtilFactory implements Provider<NetworkUtil> {
  private final WebServiceModule module;

  public WebServiceModule_ProvideNetworkUtilFactory(WebServiceModule module) {
    this.module = module;
  }

  public static WebServiceModule_ProvideNetworkUtilFactory create(WebServiceModule module) {
    return new WebServiceModule_ProvideNetworkUtilFactory(module);
  }

  public static NetworkUtil provideNetworkUtil(WebServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkUtil());
  }

  @Override
  public NetworkUtil get() {
    return provideNetworkUtil(module);
  }
}
