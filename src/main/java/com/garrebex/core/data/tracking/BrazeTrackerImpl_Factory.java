/*
 * Builds BrazeTrackerImpl by constructor from three injected dependencies: a Context, the
 * Application and a BrazeTrackingFilter. Each get() resolves all three providers in that order and
 * passes them by position. It then returns a fresh instance without any null check.
 */
package com.garrebex.core.data.tracking;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class BrazeTrackerImpl_Factory implements Provider<BrazeTrackerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BrazeTrackingFilter> brazeTrackingFilterProvider;

  public BrazeTrackerImpl_Factory(Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<BrazeTrackingFilter> brazeTrackingFilterProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.brazeTrackingFilterProvider = brazeTrackingFilterProvider;
  }

  @Override
  public BrazeTrackerImpl get() {
    // Arguments must stay in the constructor's order: context, application, filter. The Context
    // and the Application come from separate providers, even though an Application is itself a
    // Context.
    return newInstance(contextProvider.get(), applicationProvider.get(), brazeTrackingFilterProvider.get());
  }

  public static BrazeTrackerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<BrazeTrackingFilter> brazeTrackingFilterProvider) {
    return new BrazeTrackerImpl_Factory(contextProvider, applicationProvider, brazeTrackingFilterProvider);
  }

  /**
   * Use this static form when the dependencies are already in hand; it performs no checks and only
   * calls the constructor.
   */
  public static BrazeTrackerImpl newInstance(Context context, Application application,
      BrazeTrackingFilter brazeTrackingFilter) {
    return new BrazeTrackerImpl(context, application, brazeTrackingFilter);
  }
}
