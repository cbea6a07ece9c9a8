/*
 * Creates a RecentUserActivityDataSourceFactory with its constructor from a WebService and a
 * ProfileDataSource. get() reads both providers, casts their values and passes them to
 * newInstance, which calls the constructor with WebService first.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentUserActivityDataSourceFactory_Factory implements Factory<RecentUserActivityDataSourceFactory> {
  private final Provider webServiceProvider;

  private final Provider profileDataSourceProvider;

  public RecentUserActivityDataSourceFactory_Factory(Provider webServiceProvider,
      Provider profileDataSourceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public RecentUserActivityDataSourceFactory get() {
    return newInstance((WebService) webServiceProvider.get(), (ProfileDataSource) profileDataSourceProvider.get());
  }

  public static RecentUserActivityDataSourceFactory_Factory create(
      Provider webServiceProvider,
      Provider profileDataSourceProvider) {
    return new RecentUserActivityDataSourceFactory_Factory(webServiceProvider, profileDataSourceProvider);
  }

  /**
   * This can be called directly with ready objects, bypassing the providers.
   */
  public static RecentUserActivityDataSourceFactory newInstance(WebService webService,
      ProfileDataSource profileDataSource) {
    return new RecentUserActivityDataSourceFactory(webService, profileDataSource);
  }
}
