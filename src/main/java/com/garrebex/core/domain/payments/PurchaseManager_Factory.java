/*
 * Makes a new PurchaseManager from a Context each time get() runs; create() and the public
 * constructor build the same factory, and newInstance lets a caller supply the Context directly.
 */
package com.garrebex.core.domain.payments;

import android.content.Context;

import javax.inject.Provider;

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
