/*
 * Builds a RecentTiimoActivityDataSourceFactory by calling its constructor directly with a
 * WebService and a PreferenceWrapper taken from two providers. get() resolves the providers and
 * passes their values to newInstance, which can also be called with ready objects.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.PreferenceWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentTiimoActivityDataSourceFactory_Factory implements Factory<RecentTiimoActivityDataSourceFactory> {
  private final Provider webServiceProvider;

  private final Provider preferenceWrapperProvider;

  public RecentTiimoActivityDataSourceFactory_Factory(Provider webServiceProvider,
      Provider preferenceWrapperProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public RecentTiimoActivityDataSourceFactory get() {
    return newInstance((WebService) webServiceProvider.get(), (PreferenceWrapper) preferenceWrapperProvider.get());
  }

  public static RecentTiimoActivityDataSourceFactory_Factory create(Provider webServiceProvider,
      Provider preferenceWrapperProvider) {
    return new RecentTiimoActivityDataSourceFactory_Factory(webServiceProvider, preferenceWrapperProvider);
  }

  /**
   * The arguments go to the constructor in the same order, WebService first.
   */
  public static RecentTiimoActivityDataSourceFactory newInstance(WebService webService,
      PreferenceWrapper preferenceWrapper) {
    return new RecentTiimoActivityDataSourceFactory(webService, preferenceWrapper);
  }
}
