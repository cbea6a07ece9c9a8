/*
 * Supplies PurchaseManager through the module's providePurchaseManager method: get() pulls a
 * Context, and the static helper calls the stored module with it and rejects a null result.
 */
package com.garrebex.core.domain.payments;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseManagerModule2_ProvidePurchaseManagerFactory implements Provider<PurchaseManager> {
  /**
   * Every get() runs against this same module object. A null module is not caught by the
   * constructor and fails with a NullPointerException at the first get().
   */
  private final PurchaseManagerModule2 module;

  private final Provider<Context> contextProvider;

  public PurchaseManagerModule2_ProvidePurchaseManagerFactory(PurchaseManagerModule2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseManager get() {
    return providePurchaseManager(module, contextProvider.get());
  }

  public static PurchaseManagerModule2_ProvidePurchaseManagerFactory create(
      PurchaseManagerModule2 module, Provider<Context> contextProvider) {
    return new PurchaseManagerModule2_ProvidePurchaseManagerFactory(module, contextProvider);
  }

  public static PurchaseManager providePurchaseManager(PurchaseManagerModule2 instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseManager(context));
  }
}
