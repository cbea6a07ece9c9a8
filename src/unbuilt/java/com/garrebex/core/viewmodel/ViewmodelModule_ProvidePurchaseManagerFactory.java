/*
 * Supplies a PurchaseManager straight from ViewmodelModule.providePurchaseManager, which takes no
 * arguments, so the module reference is the only state this class holds.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.util.payments.PurchaseManager;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvidePurchaseManagerFactory implements Provider {
  private final ViewmodelModule module;

  public ViewmodelModule_ProvidePurchaseManagerFactory(ViewmodelModule module) {
    this.module = module;
  }

  public static ViewmodelModule_ProvidePurchaseManagerFactory create(ViewmodelModule module) {
    return new ViewmodelModule_ProvidePurchaseManagerFactory(module);
  }

  public static PurchaseManager providePurchaseManager(ViewmodelModule instance) {
    // The module's result passes through Preconditions.checkNotNull before it is returned to get()
    // or to any direct caller.
    return Preconditions.checkNotNull(instance.providePurchaseManager());
  }

  @Override
  public PurchaseManager get() {
    return providePurchaseManager(module);
  }
}
