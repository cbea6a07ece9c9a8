/*
 * Exposes the AppsFlyerLib object that AppsFlyerTrackerModule supplies, taking no other inputs.
 * Both get() and the static provideAppsFlyer go through the module and fail with
 * NullPointerException if it returns null.
 */
package com.garrebex.core.data.tracking;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsFlyerTrackerModule_ProvideAppsFlyerFactory implements Provider<AppsFlyerLib> {
  private final AppsFlyerTrackerModule module;

  public AppsFlyerTrackerModule_ProvideAppsFlyerFactory(AppsFlyerTrackerModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    // Delegates to the static form so both entry points share the same null check.
    return provideAppsFlyer(module);
  }

  public static AppsFlyerTrackerModule_ProvideAppsFlyerFactory create(AppsFlyerTrackerModule module) {
    return new AppsFlyerTrackerModule_ProvideAppsFlyerFactory(module);
  }

  public static AppsFlyerLib provideAppsFlyer(AppsFlyerTrackerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyer());
  }
}
