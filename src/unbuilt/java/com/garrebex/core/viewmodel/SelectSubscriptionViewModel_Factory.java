/*
 * Builds SelectSubscriptionViewModel objects from three stored a_2 fields: the purchase manager,
 * the user tracking manager and the Application. The constructor and create only keep the
 * references. Each get() call fetches all three and passes them through newInstance to the
 * SelectSubscriptionViewModel constructor, so every call yields a new object.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.util.payments.PurchaseManager;

import tg.a_2;

public final class SelectSubscriptionViewModel_Factory implements a_2<SelectSubscriptionViewModel> {
  private final a_2<PurchaseManager> purchaseManagerProvider;

  private final a_2<UserTrackingManager> userTrackingManagerProvider;

  private final a_2<Application> applicationProvider;

  public SelectSubscriptionViewModel_Factory(a_2<PurchaseManager> purchaseManagerProvider,
      a_2<UserTrackingManager> userTrackingManagerProvider,
      a_2<Application> applicationProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectSubscriptionViewModel get() {
    // Arguments are evaluated left to right, so the purchase manager is fetched first. If that
    // fetch fails, the other two get() calls are never made.
    return newInstance(purchaseManagerProvider.get(), userTrackingManagerProvider.get(), applicationProvider.get());
  }

  public static SelectSubscriptionViewModel_Factory create(
      a_2<PurchaseManager> purchaseManagerProvider,
      a_2<UserTrackingManager> userTrackingManagerProvider,
      a_2<Application> applicationProvider) {
    return new SelectSubscriptionViewModel_Factory(purchaseManagerProvider, userTrackingManagerProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold resolved values skip the factory object.
   */
  public static SelectSubscriptionViewModel newInstance(PurchaseManager purchaseManager,
      UserTrackingManager userTrackingManager, Application application) {
    return new SelectSubscriptionViewModel(purchaseManager, userTrackingManager, application);
  }
}
