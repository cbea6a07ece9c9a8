/*
 * Builds PurchaseManagerOld straight from its constructor: get() resolves a Context and then a
 * PreferenceWrapper from the stored providers, and newInstance passes them in that order to the
 * constructor, so every call returns a new object.
 */
package com.garrebex.core.domain.payments;

import android.content.Context;

import com.garrebex.core.domain.PreferenceWrapper;

import in.Provider;

public final class PurchaseManagerOld_Factory implements Provider<PurchaseManagerOld> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public PurchaseManagerOld_Factory(Provider<Context> contextProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public PurchaseManagerOld get() {
    return newInstance(contextProvider.get(), preferenceWrapperProvider.get());
  }

  public static PurchaseManagerOld_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new PurchaseManagerOld_Factory(contextProvider, preferenceWrapperProvider);
  }

  /**
   * Being static, this lets a caller that holds a Context and a PreferenceWrapper build the object
   * without a factory; no null checks are applied to either argument.
   */
  public static PurchaseManagerOld newInstance(Context context,
      PreferenceWrapper preferenceWrapper) {
    return new PurchaseManagerOld(context, preferenceWrapper);
  }
}
