package com.garrebex.core.util;

import android.content.Context;

import in.a_2;

/**
 * Holds a NetworkUtilModule instance because provideNetworkUtil is called on that object, not on a
 * static INSTANCE like the other modules.
 */
public final class NetworkUtilModule_ProvideNetworkUtilFactory implements a_2 {
  private final NetworkUtilModule module;

  private final a_2 contextProvider;

  public NetworkUtilModule_ProvideNetworkUtilFactory(NetworkUtilModule module,
      a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtil get() {
    return provideNetworkUtil(module, (Context) contextProvider.get());
  }

  public static NetworkUtilModule_ProvideNetworkUtilFactory create(NetworkUtilModule module,
      a_2 contextProvider) {
    return new NetworkUtilModule_ProvideNetworkUtilFactory(module, contextProvider);
  }

  public static NetworkUtil provideNetworkUtil(NetworkUtilModule module, Context context) {
    return fk.b_2.c(module.provideNetworkUtil(context));
  }
}
