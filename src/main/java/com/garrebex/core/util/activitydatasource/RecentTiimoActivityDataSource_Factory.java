package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.PreferenceWrapper;

import in.a_2;

/**
 * Builds RecentTiimoActivityDataSource through its constructor. apiProvider must yield a
 * WebService and preferenceWrapperProvider a PreferenceWrapper.
 */
public final class RecentTiimoActivityDataSource_Factory implements a_2 {
  private final a_2 apiProvider;

  private final a_2 preferenceWrapperProvider;

  public RecentTiimoActivityDataSource_Factory(a_2 apiProvider,
      a_2 preferenceWrapperProvider) {
    this.apiProvider = apiProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public RecentTiimoActivityDataSource get() {
    // Both dependencies are fetched on each call, so every get() creates a separate
    // RecentTiimoActivityDataSource.
    return newInstance((WebService) apiProvider.get(), (PreferenceWrapper) preferenceWrapperProvider.get());
  }

  public static RecentTiimoActivityDataSource_Factory create(a_2 apiProvider,
      a_2 preferenceWrapperProvider) {
    return new RecentTiimoActivityDataSource_Factory(apiProvider, preferenceWrapperProvider);
  }

  public static RecentTiimoActivityDataSource newInstance(WebService api,
      PreferenceWrapper preferenceWrapper) {
    return new RecentTiimoActivityDataSource(api, preferenceWrapper);
  }
}
