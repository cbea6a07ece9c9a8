package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import in.a_2;

/**
 * Builds RecentUserActivityDataSourceFactory through its constructor. It needs a WebService and a
 * ProfileDataSource.
 */
public final class RecentUserActivityDataSourceFactory_Factory implements a_2 {
  private final a_2 webServiceProvider;

  private final a_2 profileDataSourceProvider;

  public RecentUserActivityDataSourceFactory_Factory(a_2 webServiceProvider,
      a_2 profileDataSourceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public RecentUserActivityDataSourceFactory get() {
    // Each call fetches both dependencies again and creates a new factory instance.
    return newInstance((WebService) webServiceProvider.get(), (ProfileDataSource) profileDataSourceProvider.get());
  }

  public static RecentUserActivityDataSourceFactory_Factory create(
      a_2 webServiceProvider,
      a_2 profileDataSourceProvider) {
    return new RecentUserActivityDataSourceFactory_Factory(webServiceProvider, profileDataSourceProvider);
  }

  /**
   * The WebService comes first, matching the module path but not the order used by
   * RecentUserActivityDataDataSource.
   */
  public static RecentUserActivityDataSourceFactory newInstance(WebService webService,
      ProfileDataSource profileDataSource) {
    return new RecentUserActivityDataSourceFactory(webService, profileDataSource);
  }
}
