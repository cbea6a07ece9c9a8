/*
 * Hands out MixpanelAPI objects through MixpanelTrackerModule, which receives the Context and
 * creates the object. get() and the static provideMixpanel share one path that ends in a null
 * check.
 */
package com.garrebex.core.data.tracking;

import android.content.Context;

import dagger.internal.Preconditions;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Provider;

/**
 * Provider of the Mixpanel handle. The Context it needs is
 * obtained only when get() runs.
 */
public final class MixpanelTrackerModule_ProvideMixpanelFactory implements Provider<MixpanelAPI> {
  private final MixpanelTrackerModule module;

  private final Provider<Context> contextProvider;

  public MixpanelTrackerModule_ProvideMixpanelFactory(MixpanelTrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    // Nothing is cached, so each call reaches the module again.
    return provideMixpanel(module, contextProvider.get());
  }

  public static MixpanelTrackerModule_ProvideMixpanelFactory create(MixpanelTrackerModule module,
      Provider<Context> contextProvider) {
    return new MixpanelTrackerModule_ProvideMixpanelFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException instead of a null MixpanelAPI.
   */
  public static MixpanelAPI provideMixpanel(MixpanelTrackerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanel(context));
  }
}
