package com.garrebex.core.data.tracking;

import android.content.Context;

import injection.NullChecks;

import analytics.Mixpanel;

import javax.inject.Provider;

/**
 * Provider of the Mixpanel handle imported from the analytics package. The Context it needs is
 * obtained only when get() runs.
 */
public final class MixpanelTrackerModule_ProvideMixpanelFactory implements Provider<Mixpanel> {
  private final MixpanelTrackerModule module;

  private final Provider<Context> contextProvider;

  public MixpanelTrackerModule_ProvideMixpanelFactory(MixpanelTrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Mixpanel get() {
    return provideMixpanel(module, contextProvider.get());
  }

  public static MixpanelTrackerModule_ProvideMixpanelFactory create(MixpanelTrackerModule module,
      Provider<Context> contextProvider) {
    return new MixpanelTrackerModule_ProvideMixpanelFactory(module, contextProvider);
  }

  /**
   * NullChecks is applied to the module's result before it is returned.
   */
  public static Mixpanel provideMixpanel(MixpanelTrackerModule instance, Context context) {
    return NullChecks.checkNotNullFromProvides(instance.provideMixpanel(context));
  }
}
