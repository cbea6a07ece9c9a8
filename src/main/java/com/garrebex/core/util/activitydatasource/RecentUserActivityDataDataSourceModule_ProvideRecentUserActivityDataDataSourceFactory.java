/*
 * Supplies a RecentUserActivityDataDataSource by calling RecentUserActivityDataDataSourceModule
 * with a ProfileDataSource and a WebService. get() resolves the two providers in that order and
 * passes them, with the stored module, to the static provide method, which rejects a null result
 * from the module. Unlike the constructor-based factory for the same type, no query string is
 * taken here, so choosing the query is left to the module.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory implements Factory<RecentUserActivityDataDataSource> {
  private final RecentUserActivityDataDataSourceModule module;

  /**
   * This provider is read first in get(), and its value is the first argument to the module
   * method.
   */
  private final Provider profileDataSourceProvider;

  private final Provider webServiceProvider;

  public RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory(
      RecentUserActivityDataDataSourceModule module,
      Provider profileDataSourceProvider,
      Provider webServiceProvider) {
    this.module = module;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RecentUserActivityDataDataSource get() {
    return provideRecentUserActivityDataDataSource(module, (ProfileDataSource) profileDataSourceProvider.get(),
        (WebService) webServiceProvider.get());
  }

  public static RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory create(
      RecentUserActivityDataDataSourceModule module,
      Provider profileDataSourceProvider,
      Provider webServiceProvider) {
    return new RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory(module, profileDataSourceProvider, webServiceProvider);
  }

  public static RecentUserActivityDataDataSource provideRecentUserActivityDataDataSource(
      RecentUserActivityDataDataSourceModule instance, ProfileDataSource profileDataSource,
      WebService webService) {
    // The module's result passes through Preconditions.checkNotNullFromProvides and is cast back to
    // RecentUserActivityDataDataSource.
    return (RecentUserActivityDataDataSource) Preconditions.checkNotNullFromProvides(instance.provideRecentUserActivityDataDataSource(profileDataSource, webService));
  }
}
