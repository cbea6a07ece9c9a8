/*
 * Builds MixPanelTrackerImpl by constructor from a Context, a PurchaseManager and a
 * SessionManager. Each get() resolves every provider and returns a new instance. No null check is
 * done, since the object comes straight from new.
 */
package com.garrebex.core.data.tracking;

import android.content.Context;

import com.garrebex.core.data.webapi.util.SessionManager;
import com.garrebex.core.domain.payments.PurchaseManager;

import javax.inject.Provider;

public final class MixPanelTrackerImpl_Factory implements Provider<MixPanelTrackerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MixPanelTrackerImpl_Factory(Provider<Context> contextProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MixPanelTrackerImpl get() {
    // Providers are called left to right, so the Context is resolved first and the SessionManager
    // last; if any of them fails, no tracker is built.
    return newInstance(contextProvider.get(), purchaseManagerProvider.get(), sessionManagerProvider.get());
  }

  public static MixPanelTrackerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MixPanelTrackerImpl_Factory(contextProvider, purchaseManagerProvider, sessionManagerProvider);
  }

  /**
   * Calls the constructor directly with no checks, for callers that already have the three
   * dependencies.
   */
  public static MixPanelTrackerImpl newInstance(Context context, PurchaseManager purchaseManager,
      SessionManager sessionManager) {
    return new MixPanelTrackerImpl(context, purchaseManager, sessionManager);
  }
}
