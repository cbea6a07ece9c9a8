package com.garrebex.core.util;

import android.content.Context;

import in.a_2;

/**
 * Constructs NetworkUtil directly, without NetworkUtilModule. Each get call reads the Context and
 * creates a new instance.
 */
public final class NetworkUtil_Factory implements a_2 {
  private final a_2 contextProvider;

  public NetworkUtil_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtil get() {
    return newInstance((Context) contextProvider.get());
  }

  public static NetworkUtil_Factory create(a_2 contextProvider) {
    return new NetworkUtil_Factory(contextProvider);
  }

  public static NetworkUtil newInstance(Context context) {
    return new NetworkUtil(context);
  }
}
