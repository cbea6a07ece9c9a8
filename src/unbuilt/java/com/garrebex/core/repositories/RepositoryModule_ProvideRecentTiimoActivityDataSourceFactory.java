/*
 * Yields a RecentTiimoActivityDataSource by handing a WebService and a PreferenceWrapper to the
 * module's provideRecentTiimoActivityDataSource. Dependencies are looked up fresh on each get(),
 * and the module's result is returned after Preconditions.checkNotNullFromProvides; the factory
 * itself stores no data source between calls.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSource;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideRecentTiimoActivityDataSourceFactory implements Provider<RecentTiimoActivityDataSource> {
  private final RepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  /**
   * Stores the module and both providers as given; nothing is resolved here, so building the
   * factory does not touch the web service or the preferences.
   */
  public RepositoryModule_ProvideRecentTiimoActivityDataSourceFactory(RepositoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  public static RepositoryModule_ProvideRecentTiimoActivityDataSourceFactory create(
      RepositoryModule module, Provider<WebService> webServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new RepositoryModule_ProvideRecentTiimoActivityDataSourceFactory(module, webServiceProvider, preferenceWrapperProvider);
  }

  public static RecentTiimoActivityDataSource provideRecentTiimoActivityDataSource(
      RepositoryModule module, WebService webService, PreferenceWrapper preferenceWrapper) {
    return Preconditions.checkNotNullFromProvides(module.provideRecentTiimoActivityDataSource(webService, preferenceWrapper));
  }

  @Override
  public RecentTiimoActivityDataSource get() {
    return provideRecentTiimoActivityDataSource(module, webServiceProvider.get(), preferenceWrapperProvider.get());
  }
}
