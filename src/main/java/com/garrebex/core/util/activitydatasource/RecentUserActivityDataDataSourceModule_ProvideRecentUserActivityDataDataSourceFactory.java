package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import fk.b_2;

import in.a_2;

/**
 * Supplies RecentUserActivityDataDataSource from its module. Unlike the constructor path, this
 * path passes no query string.
 */
public final class RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory implements a_2 {
  private final RecentUserActivityDataDataSourceModule module;

  private final a_2 profileDataSourceProvider;

  private final a_2 webServiceProvider;

  public RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory(
      RecentUserActivityDataDataSourceModule module,
      a_2 profileDataSourceProvider,
      a_2 webServiceProvider) {
    this.module = module;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RecentUserActivityDataDataSource get() {
    // The ProfileDataSource comes first and the WebService second.
    // RecentUserActivityDataSourceFactoryModule uses the reverse order, so fields swapped in
    // create() fail at these casts.
    return provideRecentUserActivityDataDataSource(module, (ProfileDataSource) profileDataSourceProvider.get(),
        (WebService) webServiceProvider.get());
  }

  public static RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory create(
      RecentUserActivityDataDataSourceModule module,
      a_2 profileDataSourceProvider,
      a_2 webServiceProvider) {
    return new RecentUserActivityDataDataSourceModule_ProvideRecentUserActivityDataDataSourceFactory(module, profileDataSourceProvider, webServiceProvider);
  }

  public static RecentUserActivityDataDataSource provideRecentUserActivityDataDataSource(
      RecentUserActivityDataDataSourceModule instance, ProfileDataSource profileDataSource,
      WebService webService) {
    // The module's result passes through b_2.c and is cast back to
    // RecentUserActivityDataDataSource.
    return (RecentUserActivityDataDataSource) b_2.c(instance.provideRecentUserActivityDataDataSource(profileDataSource, webService));
  }
}
