/*
 * Creates a SelectSubscriptionViewModel by combining a PurchaseManager and a UserTrackingManager
 * through ViewmodelModule.provideSelectSubscriptionViewModel. Both dependencies come from
 * providers kept in final fields. get() resolves them in declaration order and forwards them to
 * the static method, which callers holding ready objects may invoke directly. The static method
 * passes the module's result through Preconditions.checkNotNull before returning it.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideSelectSubscriptionViewModelFactory implements Provider {
  private final ViewmodelModule module;

  /**
   * Source of the purchase manager argument; it is queried anew on each get().
   */
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<UserTrackingManager> userTrackingManagerProvider;

  public ViewmodelModule_ProvideSelectSubscriptionViewModelFactory(ViewmodelModule module,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider) {
    this.module = module;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
  }

  public static ViewmodelModule_ProvideSelectSubscriptionViewModelFactory create(
      ViewmodelModule module, Provider<PurchaseManager> purchaseManagerProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider) {
    return new ViewmodelModule_ProvideSelectSubscriptionViewModelFactory(module, purchaseManagerProvider, userTrackingManagerProvider);
  }

  public static SelectSubscriptionViewModel provideSelectSubscriptionViewModel(
      ViewmodelModule instance, PurchaseManager purchaseManager,
      UserTrackingManager userTrackingManager) {
    return Preconditions.checkNotNull(instance.provideSelectSubscriptionViewModel(purchaseManager, userTrackingManager));
  }

  @Override
  public SelectSubscriptionViewModel get() {
    // The purchase manager is resolved before the tracking manager, matching the parameter order
    // of provideSelectSubscriptionViewModel.
    return provideSelectSubscriptionViewModel(module, purchaseManagerProvider.get(), userTrackingManagerProvider.get());
  }
}
