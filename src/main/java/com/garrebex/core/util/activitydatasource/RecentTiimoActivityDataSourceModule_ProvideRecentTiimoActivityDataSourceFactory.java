package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.PreferenceWrapper;

import fk.b_2;

import in.a_2;

/**
 * Supplies RecentTiimoActivityDataSource from RecentTiimoActivityDataSourceModule. The module
 * instance is held and reused for every call.
 */
public final class RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory implements a_2 {
  private final RecentTiimoActivityDataSourceModule module;

  private final a_2 webServiceProvider;

  private final a_2 preferenceWrapperProvider;

  public RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory(
      RecentTiimoActivityDataSourceModule module, a_2 webServiceProvider,
      a_2 preferenceWrapperProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public RecentTiimoActivityDataSource get() {
    // The WebService and PreferenceWrapper are fetched anew on each call and cast. A field holding
    // any other type fails here with ClassCastException.
    return provideRecentTiimoActivityDataSource(module, (WebService) webServiceProvider.get(),
        (PreferenceWrapper) preferenceWrapperProvider.get());
  }

  public static RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory create(
      RecentTiimoActivityDataSourceModule module, a_2 webServiceProvider,
      a_2 preferenceWrapperProvider) {
    return new RecentTiimoActivityDataSourceModule_ProvideRecentTiimoActivityDataSourceFactory(module, webServiceProvider, preferenceWrapperProvider);
  }

  public static RecentTiimoActivityDataSource provideRecentTiimoActivityDataSource(
      RecentTiimoActivityDataSourceModule instance, WebService api,
      PreferenceWrapper preferenceWrapper) {
    // The module's result passes through b_2.c and is cast to RecentTiimoActivityDataSource before
    // it is returned.
    return (RecentTiimoActivityDataSource) b_2.c(instance.provideRecentTiimoActivityDataSource(api, preferenceWrapper));
  }
}
