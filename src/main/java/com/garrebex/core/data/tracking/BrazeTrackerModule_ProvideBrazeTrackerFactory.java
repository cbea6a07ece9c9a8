/*
 * Supplies the BrazeTracker type by passing a Context and a BrazeTrackingFilter to
 * BrazeTrackerModule. Both are fetched from their providers when get() runs, the Context first.
 * Unlike BrazeTrackerImpl_Factory, it takes no Application, and the module's result is
 * null-checked.
 */
package com.garrebex.core.data.tracking;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeTrackerModule_ProvideBrazeTrackerFactory implements Provider<BrazeTracker> {
  private final BrazeTrackerModule module;

  private final Provider<Context> contextProvider;

  /**
   * The filter comes through its own provider, so its binding is resolved again on every get()
   * rather than once at construction.
   */
  private final Provider<BrazeTrackingFilter> brazeTrackingFilterProvider;

  public BrazeTrackerModule_ProvideBrazeTrackerFactory(BrazeTrackerModule module,
      Provider<Context> contextProvider,
      Provider<BrazeTrackingFilter> brazeTrackingFilterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.brazeTrackingFilterProvider = brazeTrackingFilterProvider;
  }

  @Override
  public BrazeTracker get() {
    return provideBrazeTracker(module, contextProvider.get(), brazeTrackingFilterProvider.get());
  }

  public static BrazeTrackerModule_ProvideBrazeTrackerFactory create(BrazeTrackerModule module,
      Provider<Context> contextProvider,
      Provider<BrazeTrackingFilter> brazeTrackingFilterProvider) {
    return new BrazeTrackerModule_ProvideBrazeTrackerFactory(module, contextProvider, brazeTrackingFilterProvider);
  }

  /**
   * Takes arguments in the same order as get(): module, context, filter. A null result throws
   * instead of being returned.
   */
  public static BrazeTracker provideBrazeTracker(BrazeTrackerModule instance, Context context,
      BrazeTrackingFilter brazeTrackingFilter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeTracker(context, brazeTrackingFilter));
  }
}
