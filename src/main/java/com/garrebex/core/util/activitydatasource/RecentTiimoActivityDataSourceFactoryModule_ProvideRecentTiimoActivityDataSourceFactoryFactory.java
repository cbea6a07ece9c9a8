/*
 * Supplies a RecentTiimoActivityDataSourceFactory to Dagger by delegating to a
 * RecentTiimoActivityDataSourceFactoryModule instance. get() pulls a WebService and a
 * PreferenceWrapper from the two stored providers. It then hands them, with the module, to the
 * static provide method, which calls the module and rejects a null result. The constructor and
 * create() only store their arguments, so no provider is touched until get() runs.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.PreferenceWrapper;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentTiimoActivityDataSourceFactoryModule_ProvideRecentTiimoActivityDataSourceFactoryFactory implements Factory<RecentTiimoActivityDataSourceFactory> {
  private final RecentTiimoActivityDataSourceFactoryModule module;

  /**
   * This is a raw Provider, and get() casts its value to WebService, so a provider bound to
   * another type fails there with ClassCastException.
   */
  private final Provider webServiceProvider;

  private final Provider preferenceWrapperProvider;

  public RecentTiimoActivityDataSourceFactoryModule_ProvideRecentTiimoActivityDataSourceFactoryFactory(
      RecentTiimoActivityDataSourceFactoryModule module, Provider webServiceProvider,
      Provider preferenceWrapperProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public RecentTiimoActivityDataSourceFactory get() {
    return provideRecentTiimoActivityDataSourceFactory(module, (WebService) webServiceProvider.get(),
        (PreferenceWrapper) preferenceWrapperProvider.get());
  }

  public static RecentTiimoActivityDataSourceFactoryModule_ProvideRecentTiimoActivityDataSourceFactoryFactory create(
      RecentTiimoActivityDataSourceFactoryModule module, Provider webServiceProvider,
      Provider preferenceWrapperProvider) {
    return new RecentTiimoActivityDataSourceFactoryModule_ProvideRecentTiimoActivityDataSourceFactoryFactory(module, webServiceProvider, preferenceWrapperProvider);
  }

  public static RecentTiimoActivityDataSourceFactory provideRecentTiimoActivityDataSourceFactory(
      RecentTiimoActivityDataSourceFactoryModule instance, WebService webService,
      PreferenceWrapper preferenceWrapper) {
    // The module's result goes through Preconditions.checkNotNullFromProvides and is then cast back to the factory type.
    return (RecentTiimoActivityDataSourceFactory) Preconditions.checkNotNullFromProvides(instance.provideRecentTiimoActivityDataSourceFactory(webService, preferenceWrapper));
  }
}
