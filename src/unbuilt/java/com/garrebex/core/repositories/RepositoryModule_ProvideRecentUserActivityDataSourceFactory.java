/*
 * Provides a RecentUserActivityDataDataSource: get() takes a ProfileDataStore and a WebService
 * from their providers and passes them to the module's provideRecentUserActivityDataSource,
 * returning the result after Preconditions.checkNotNullFromProvides. The lookups and the module
 * call happen again on every get().
 */
package com.garrebex.core.repositories;

import com.garrebex.core.util.activitydatasource.RecentUserActivityDataDataSource;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideRecentUserActivityDataSourceFactory implements Provider<RecentUserActivityDataDataSource> {
  private final RepositoryModule module;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private final Provider<WebService> webServiceProvider;

  public RepositoryModule_ProvideRecentUserActivityDataSourceFactory(RepositoryModule module,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<WebService> webServiceProvider) {
    this.module = module;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.webServiceProvider = webServiceProvider;
  }

  /**
   * Same as the constructor: the profile store provider comes first, then the web service
   * provider.
   */
  public static RepositoryModule_ProvideRecentUserActivityDataSourceFactory create(
      RepositoryModule module, Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<WebService> webServiceProvider) {
    return new RepositoryModule_ProvideRecentUserActivityDataSourceFactory(module, profileDataStoreProvider, webServiceProvider);
  }

  /**
   * Callers with both dependencies already in hand can use this directly and get the same module
   * call and check as get().
   */
  public static RecentUserActivityDataDataSource provideRecentUserActivityDataSource(
      RepositoryModule module, ProfileDataStore profileDataStore, WebService webService) {
    return Preconditions.checkNotNullFromProvides(module.provideRecentUserActivityDataSource(profileDataStore, webService));
  }

  @Override
  public RecentUserActivityDataDataSource get() {
    return provideRecentUserActivityDataSource(module, profileDataStoreProvider.get(), webServiceProvider.get());
  }
}
