package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import fk.b_2;

import in.a_2;

/**
 * Supplies RecentUserActivityDataSourceFactory through its module, with the WebService listed
 * before the ProfileDataSource.
 */
public final class RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory implements a_2 {
  private final RecentUserActivityDataSourceFactoryModule module;

  private final a_2 webServiceProvider;

  private final a_2 profileDataSourceProvider;

  public RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory(
      RecentUserActivityDataSourceFactoryModule module,
      a_2 webServiceProvider,
      a_2 profileDataSourceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public RecentUserActivityDataSourceFactory get() {
    // Both fields are read and cast on every call. Nothing is cached in this class.
    return provideRecentUserActivityDataSourceFactory(module, (WebService) webServiceProvider.get(),
        (ProfileDataSource) profileDataSourceProvider.get());
  }

  public static RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory create(
      RecentUserActivityDataSourceFactoryModule module,
      a_2 webServiceProvider,
      a_2 profileDataSourceProvider) {
    return new RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory(module, webServiceProvider, profileDataSourceProvider);
  }

  public static RecentUserActivityDataSourceFactory provideRecentUserActivityDataSourceFactory(
      RecentUserActivityDataSourceFactoryModule instance, WebService webService,
      ProfileDataSource profileDataSource) {
    // The module method takes the WebService first, unlike RecentUserActivityDataDataSourceModule,
    // so wiring copied between the two would swap the arguments. The result passes through b_2.c
    // and is cast.
    return (RecentUserActivityDataSourceFactory) b_2.c(instance.provideRecentUserActivityDataSourceFactory(webService, profileDataSource));
  }
}
