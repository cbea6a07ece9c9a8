/*
 * Builds a NetworkUtil by calling provideNetworkUtil on a NetworkUtilModule instance passed in,
 * not a static INSTANCE. The Context comes from the provider on each get.
 */
package com.garrebex.core.util;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkUtilModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  /**
   * Held for the factory's life and shared by all get calls.
   */
  private final NetworkUtilModule module;

  private final Provider contextProvider;

  public NetworkUtilModule_ProvideNetworkUtilFactory(NetworkUtilModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtil get() {
    return provideNetworkUtil(module, (Context) contextProvider.get());
  }

  public static NetworkUtilModule_ProvideNetworkUtilFactory create(NetworkUtilModule module,
      Provider contextProvider) {
    return new NetworkUtilModule_ProvideNetworkUtilFactory(module, contextProvider);
  }

  public static NetworkUtil provideNetworkUtil(NetworkUtilModule module, Context context) {
    // A null from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNetworkUtil(context));
  }
}
