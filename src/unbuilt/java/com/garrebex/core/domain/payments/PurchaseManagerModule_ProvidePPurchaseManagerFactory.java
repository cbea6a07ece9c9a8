/*
 * Supplies PurchaseManagerOld through the module's providePPurchaseManager method, which takes a
 * Context and a PreferenceWrapper. get() resolves the Context first and the PreferenceWrapper
 * second. The static providePPurchaseManager then calls the stored module with both and returns
 * whatever Preconditions.c gives back for the module's result.
 */
package com.garrebex.core.domain.payments;

import android.content.Context;

import com.garrebex.core.domain.PreferenceWrapper;

import fk.Preconditions;

import in.Provider;

public final class PurchaseManagerModule_ProvidePPurchaseManagerFactory implements Provider<PurchaseManagerOld> {
  private final PurchaseManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  /**
   * The module and both providers are stored with no checks, so a null module surfaces only when
   * get() calls providePPurchaseManager on it.
   */
  public PurchaseManagerModule_ProvidePPurchaseManagerFactory(PurchaseManagerModule module,
      Provider<Context> contextProvider, Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public PurchaseManagerOld get() {
    return providePPurchaseManager(module, contextProvider.get(), preferenceWrapperProvider.get());
  }

  public static PurchaseManagerModule_ProvidePPurchaseManagerFactory create(
      PurchaseManagerModule module, Provider<Context> contextProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new PurchaseManagerModule_ProvidePPurchaseManagerFactory(module, contextProvider, preferenceWrapperProvider);
  }

  public static PurchaseManagerOld providePPurchaseManager(PurchaseManagerModule instance,
      Context context, PreferenceWrapper preferenceWrapper) {
    return Preconditions.c(instance.providePPurchaseManager(context, preferenceWrapper));
  }
}
