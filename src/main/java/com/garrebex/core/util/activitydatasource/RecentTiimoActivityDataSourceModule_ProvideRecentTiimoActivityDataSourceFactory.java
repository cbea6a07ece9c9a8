/*
 * Supplies a RecentTiimoActivityDataSource through RecentTiimoActivityDataSourceModule rather than
 * through its constructor. get() fetches a WebService and a PreferenceWrapper from the stored
 * providers and passes them, with the module, to the static provide method. There the module
 * builds the data source, and a null result is refused. The module is held as given and reused
 * across calls.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.PreferenceWrapper;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory implements Factory<RecentTiimoActivityDataSource> {
  private final RecentTiimoActivityDataSourceModule module;

  /**
   * The WebService from this provider becomes the api argument of the module method.
   */
  private final Provider webServiceProvider;

  private final Provider preferenceWrapperProvider;

  public RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory(
      RecentTiimoActivityDataSourceModule module, Provider webServiceProvider,
      Provider preferenceWrapperProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public RecentTiimoActivityDataSource get() {
    return provideRecentTiimoActivityDataSource(module, (WebService) webServiceProvider.get(),
        (PreferenceWrapper) preferenceWrapperProvider.get());
  }

  public static RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory create(
      RecentTiimoActivityDataSourceModule module, Provider webServiceProvider,
      Provider preferenceWrapperProvider) {
    return new RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory(module, webServiceProvider, preferenceWrapperProvider);
  }

  public static RecentTiimoActivityDataSource provideRecentTiimoActivityDataSource(
      RecentTiimoActivityDataSourceModule instance, WebService api,
      PreferenceWrapper preferenceWrapper) {
    // The module's result passes through Preconditions.checkNotNullFromProvides and is cast to RecentTiimoActivityDataSource before
    // it is returned.
    return (RecentTiimoActivityDataSource) Preconditions.checkNotNullFromProvides(instance.provideRecentTiimoActivityDataSource(api, preferenceWrapper));
  }
}
