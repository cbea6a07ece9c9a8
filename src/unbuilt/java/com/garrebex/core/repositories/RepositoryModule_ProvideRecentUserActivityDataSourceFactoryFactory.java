/*
 * Supplies a RecentUserActivityDataSourceFactory, a factory type of its own, rather than a data
 * source. get() draws a ProfileDataStore and a WebService from their providers, calls the module's
 * provideRecentUserActivityDataSourceFactory with them, and returns the result once it has gone
 * through Preconditions.checkNotNullFromProvides. It needs the same dependencies as the
 * RecentUserActivityDataDataSource provider, but the two reach different module methods.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactory;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideRecentUserActivityDataSourceFactoryFactory implements Provider<RecentUserActivityDataSourceFactory> {
  /**
   * Held for the life of this provider; every get() calls the same module object.
   */
  private final RepositoryModule module;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private final Provider<WebService> webServiceProvider;

  public RepositoryModule_ProvideRecentUserActivityDataSourceFactoryFactory(
      RepositoryModule module, Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<WebService> webServiceProvider) {
    this.module = module;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static RepositoryModule_ProvideRecentUserActivityDataSourceFactoryFactory create(
      RepositoryModule module, Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<WebService> webServiceProvider) {
    return new RepositoryModule_ProvideRecentUserActivityDataSourceFactoryFactory(module, profileDataStoreProvider, webServiceProvider);
  }

  public static RecentUserActivityDataSourceFactory provideRecentUserActivityDataSourceFactory(
      RepositoryModule module, ProfileDataStore profileDataStore, WebService webService) {
    return Preconditions.checkNotNullFromProvides(module.provideRecentUserActivityDataSourceFactory(profileDataStore, webService));
  }

  @Override
  public RecentUserActivityDataSourceFactory get() {
    return provideRecentUserActivityDataSourceFactory(module, profileDataStoreProvider.get(), webServiceProvider.get());
  }
}
