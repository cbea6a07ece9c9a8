/*
 * Supplies PreferenceWrapper objects built from a Context taken from the stored provider; get()
 * defers to newInstance(), which can also be called directly with a Context already in hand.
 */
package com.garrebex.core.util;

import android.content.Context;

import tg.Provider;

public final class PreferenceWrapper_Factory implements Provider<PreferenceWrapper> {
  private final Provider<Context> contextProvider;

  public PreferenceWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceWrapper get() {
    // Every call constructs a new wrapper.
    return newInstance(contextProvider.get());
  }

  public static PreferenceWrapper_Factory create(Provider<Context> contextProvider) {
    return new PreferenceWrapper_Factory(contextProvider);
  }

  public static PreferenceWrapper newInstance(Context context) {
    return new PreferenceWrapper(context);
  }
}
