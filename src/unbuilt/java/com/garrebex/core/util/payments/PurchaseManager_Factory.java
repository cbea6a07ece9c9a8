/*
 * Supplies PurchaseManager objects made from a Context read from the stored provider; get() calls
 * the provider once and hands the value to newInstance(), which constructs the manager.
 */
package com.garrebex.core.util.payments;

import android.content.Context;

import tg.Provider;

public final class PurchaseManager_Factory implements Provider<PurchaseManager> {
  private final Provider<Context> contextProvider;

  public PurchaseManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseManager get() {
    return newInstance(contextProvider.get());
  }

  public static PurchaseManager_Factory create(Provider<Context> contextProvider) {
    return new PurchaseManager_Factory(contextProvider);
  }

  public static PurchaseManager newInstance(Context context) {
    return new PurchaseManager(context);
  }
}
