/*
 * Creates a RecentTiimoActivityDataSource with its constructor from a WebService and a
 * PreferenceWrapper. apiProvider and preferenceWrapperProvider are read on each get() call, cast
 * to those types and passed to newInstance in that order.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.PreferenceWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentTiimoActivityDataSource_Factory implements Factory<RecentTiimoActivityDataSource> {
  private final Provider apiProvider;

  private final Provider preferenceWrapperProvider;

  public RecentTiimoActivityDataSource_Factory(Provider apiProvider,
      Provider preferenceWrapperProvider) {
    this.apiProvider = apiProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public RecentTiimoActivityDataSource get() {
    return newInstance((WebService) apiProvider.get(), (PreferenceWrapper) preferenceWrapperProvider.get());
  }

  public static RecentTiimoActivityDataSource_Factory create(Provider apiProvider,
      Provider preferenceWrapperProvider) {
    return new RecentTiimoActivityDataSource_Factory(apiProvider, preferenceWrapperProvider);
  }

  public static RecentTiimoActivityDataSource newInstance(WebService api,
      PreferenceWrapper preferenceWrapper) {
    return new RecentTiimoActivityDataSource(api, preferenceWrapper);
  }
}
