/*
 * Creates a new NetworkUtil from a Context on every get, calling the constructor directly with
 * whatever the context provider returns, cast to Context.
 */
package com.garrebex.core.util;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkUtil_Factory implements Factory<NetworkUtil> {
  private final Provider contextProvider;

  public NetworkUtil_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtil get() {
    return newInstance((Context) contextProvider.get());
  }

  public static NetworkUtil_Factory create(Provider contextProvider) {
    return new NetworkUtil_Factory(contextProvider);
  }

  /**
   * Static path that needs no factory or provider.
   */
  public static NetworkUtil newInstance(Context context) {
    return new NetworkUtil(context);
  }
}
