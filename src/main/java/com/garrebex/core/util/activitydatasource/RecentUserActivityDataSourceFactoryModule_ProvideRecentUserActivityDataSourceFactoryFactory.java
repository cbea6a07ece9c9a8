/*
 * Supplies a RecentUserActivityDataSourceFactory through
 * RecentUserActivityDataSourceFactoryModule. get() takes a WebService and a ProfileDataSource from
 * the stored providers and gives them, with the module, to the static provide method, which calls
 * the module and refuses a null result. The constructor and create() take the providers in the
 * same order as the module method, WebService first, so fields and arguments line up throughout.
 */
package com.garrebex.core.util.activitydatasource;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory implements Factory<RecentUserActivityDataSourceFactory> {
  /**
   * Held for the life of this object and used on every get() call, this is the instance whose
   * provide method builds the result.
   */
  private final RecentUserActivityDataSourceFactoryModule module;

  private final Provider webServiceProvider;

  private final Provider profileDataSourceProvider;

  public RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory(
      RecentUserActivityDataSourceFactoryModule module,
      Provider webServiceProvider,
      Provider profileDataSourceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public RecentUserActivityDataSourceFactory get() {
    return provideRecentUserActivityDataSourceFactory(module, (WebService) webServiceProvider.get(),
        (ProfileDataSource) profileDataSourceProvider.get());
  }

  public static RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory create(
      RecentUserActivityDataSourceFactoryModule module,
      Provider webServiceProvider,
      Provider profileDataSourceProvider) {
    return new RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory(module, webServiceProvider, profileDataSourceProvider);
  }

  public static RecentUserActivityDataSourceFactory provideRecentUserActivityDataSourceFactory(
      RecentUserActivityDataSourceFactoryModule instance, WebService webService,
      ProfileDataSource profileDataSource) {
    // The module method takes the WebService first, unlike RecentUserActivityDataDataSourceModule,
    // so wiring copied between the two would swap the arguments. The result passes through Preconditions.checkNotNullFromProvides
    // and is cast.
    return (RecentUserActivityDataSourceFactory) Preconditions.checkNotNullFromProvides(instance.provideRecentUserActivityDataSourceFactory(webService, profileDataSource));
  }
}
