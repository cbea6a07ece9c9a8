/*
 * Supplies the AppsFlyerTracker type by handing a Context to AppsFlyerTrackerModule, leaving the
 * concrete object to the module. The Context is pulled from its provider only when get() runs, and
 * a null from the module is rejected.
 */
package com.garrebex.core.data.tracking;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsFlyerTrackerModule_ProvideAppsFlyerTrackerFactory implements Provider<AppsFlyerTracker> {
  private final AppsFlyerTrackerModule module;

  /**
   * Held as a Provider rather than a Context, so the constructor only stores it and resolves
   * nothing.
   */
  private final Provider<Context> contextProvider;

  public AppsFlyerTrackerModule_ProvideAppsFlyerTrackerFactory(AppsFlyerTrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    return provideAppsFlyerTracker(module, contextProvider.get());
  }

  public static AppsFlyerTrackerModule_ProvideAppsFlyerTrackerFactory create(
      AppsFlyerTrackerModule module, Provider<Context> contextProvider) {
    return new AppsFlyerTrackerModule_ProvideAppsFlyerTrackerFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a module and a Context can use this without building a factory; the
   * result is checked the same way as in get().
   */
  public static AppsFlyerTracker provideAppsFlyerTracker(AppsFlyerTrackerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyerTracker(context));
  }
}
