/*
 * Produces a RecentTiimoActivityDataSourceFactory by passing a WebService and a PreferenceWrapper
 * to the module's provideTiimoActivityDataSourceFactory, with the result passed through
 * Preconditions.checkNotNullFromProvides. The static method takes resolved instances, while get()
 * first resolves them from the stored providers, so both routes reach the module the same way.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactory;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideTiimoActivityDataSourceFactoryFactory implements Provider<RecentTiimoActivityDataSourceFactory> {
  private final RepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  /**
   * Only stores references; neither provider is invoked until get().
   */
  public RepositoryModule_ProvideTiimoActivityDataSourceFactoryFactory(RepositoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  public static RepositoryModule_ProvideTiimoActivityDataSourceFactoryFactory create(
      RepositoryModule module, Provider<WebService> webServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new RepositoryModule_ProvideTiimoActivityDataSourceFactoryFactory(module, webServiceProvider, preferenceWrapperProvider);
  }

  /**
   * The method name drops the word Recent that the returned type carries; the module method it
   * calls uses the same shorter name.
   */
  public static RecentTiimoActivityDataSourceFactory provideTiimoActivityDataSourceFactory(
      RepositoryModule module, WebService webService, PreferenceWrapper preferenceWrapper) {
    return Preconditions.checkNotNullFromProvides(module.provideTiimoActivityDataSourceFactory(webService, preferenceWrapper));
  }

  @Override
  public RecentTiimoActivityDataSourceFactory get() {
    return provideTiimoActivityDataSourceFactory(module, webServiceProvider.get(), preferenceWrapperProvider.get());
  }
}
