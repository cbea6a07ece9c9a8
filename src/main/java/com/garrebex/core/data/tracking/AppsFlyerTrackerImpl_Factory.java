/*
 * Creates AppsFlyerTrackerImpl directly through its constructor, pulling a Context from the
 * injected provider on every get(). No null check is applied, because the object comes straight
 * from new.
 */
package com.garrebex.core.data.tracking;

import android.content.Context;

import javax.inject.Provider;

public final class AppsFlyerTrackerImpl_Factory implements Provider<AppsFlyerTrackerImpl> {
  private final Provider<Context> contextProvider;

  public AppsFlyerTrackerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerTrackerImpl get() {
    // Each call builds a new AppsFlyerTrackerImpl; this class keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static AppsFlyerTrackerImpl_Factory create(Provider<Context> contextProvider) {
    return new AppsFlyerTrackerImpl_Factory(contextProvider);
  }

  public static AppsFlyerTrackerImpl newInstance(Context context) {
    return new AppsFlyerTrackerImpl(context);
  }
}
