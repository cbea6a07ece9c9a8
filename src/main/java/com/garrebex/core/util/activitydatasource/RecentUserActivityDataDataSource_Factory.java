/*
 * Creates a RecentUserActivityDataDataSource with its constructor from a ProfileDataSource, a
 * WebService and a String query. get() reads the three providers in that order, casts each value
 * and passes them to newInstance, which forwards them unchanged.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentUserActivityDataDataSource_Factory implements Factory<RecentUserActivityDataDataSource> {
  private final Provider profileDataSourceProvider;

  private final Provider apiProvider;

  /**
   * Supplies the query string. The cast in get() means this provider must yield a String, and its
   * value reaches the constructor as the third argument.
   */
  private final Provider queryProvider;

  public RecentUserActivityDataDataSource_Factory(
      Provider profileDataSourceProvider, Provider apiProvider,
      Provider queryProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.apiProvider = apiProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public RecentUserActivityDataDataSource get() {
    // A fresh data source is built per call from whatever the three providers return at that
    // moment.
    return newInstance((ProfileDataSource) profileDataSourceProvider.get(), (WebService) apiProvider.get(),
        (String) queryProvider.get());
  }

  public static RecentUserActivityDataDataSource_Factory create(
      Provider profileDataSourceProvider, Provider apiProvider,
      Provider queryProvider) {
    return new RecentUserActivityDataDataSource_Factory(profileDataSourceProvider, apiProvider, queryProvider);
  }

  public static RecentUserActivityDataDataSource newInstance(
      ProfileDataSource profileDataSource, WebService api, String query) {
    return new RecentUserActivityDataDataSource(profileDataSource, api, query);
  }
}
