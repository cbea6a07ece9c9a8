/*
 * Supplies the MixpanelTracker type by passing a Context, a PurchaseManager and a SessionManager
 * to MixpanelTrackerModule. The three providers stay unresolved until get(), which pulls them in
 * that order and calls the static provideMixpanelTracker. That method calls the module and rejects
 * a null return with NullPointerException. The module decides which tracker object is returned;
 * this class only forwards arguments.
 */
package com.garrebex.core.data.tracking;

import android.content.Context;

import com.garrebex.core.data.webapi.util.SessionManager;
import com.garrebex.core.domain.payments.PurchaseManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixpanelTrackerModule_ProvideMixpanelTrackerFactory implements Provider<MixpanelTracker> {
  /**
   * Used by all calls; the factory never replaces it.
   */
  private final MixpanelTrackerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MixpanelTrackerModule_ProvideMixpanelTrackerFactory(MixpanelTrackerModule module,
      Provider<Context> contextProvider, Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MixpanelTracker get() {
    // Each call resolves the three providers fresh and asks the module again, so no tracker is
    // kept here.
    return provideMixpanelTracker(module, contextProvider.get(), purchaseManagerProvider.get(), sessionManagerProvider.get());
  }

  public static MixpanelTrackerModule_ProvideMixpanelTrackerFactory create(
      MixpanelTrackerModule module, Provider<Context> contextProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MixpanelTrackerModule_ProvideMixpanelTrackerFactory(module, contextProvider, purchaseManagerProvider, sessionManagerProvider);
  }

  /**
   * Arguments are passed on in the order the module method declares them: context, purchase
   * manager, session manager.
   */
  public static MixpanelTracker provideMixpanelTracker(MixpanelTrackerModule instance,
      Context context, PurchaseManager purchaseManager, SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanelTracker(context, purchaseManager, sessionManager));
  }
}
