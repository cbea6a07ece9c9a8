/*
 * Gives out IconRepository through the module's provideIconRepository, using the same three
 * dependency types that IconRepositoryImpl_Factory feeds to the IconRepositoryImpl constructor.
 * get() resolves WebService, IconDao and ProfileDataSource in that order. The static helper then
 * calls the stored module with them and applies Dagger's non-null check to the result.
 */
package com.garrebex.core.domain.repositories;

import com.garrebex.core.data.database.IconDao;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IconRepositoryModule_ProvideIconRepositoryFactory implements Provider<IconRepository> {
  /**
   * Shared by all get() calls on this factory. The constructor accepts null here, which defers any
   * failure to the first get().
   */
  private final IconRepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IconDao> iconDaoProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  public IconRepositoryModule_ProvideIconRepositoryFactory(IconRepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<IconDao> iconDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.iconDaoProvider = iconDaoProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public IconRepository get() {
    return provideIconRepository(module, webServiceProvider.get(), iconDaoProvider.get(), profileDataSourceProvider.get());
  }

  public static IconRepositoryModule_ProvideIconRepositoryFactory create(
      IconRepositoryModule module, Provider<WebService> webServiceProvider,
      Provider<IconDao> iconDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    return new IconRepositoryModule_ProvideIconRepositoryFactory(module, webServiceProvider, iconDaoProvider, profileDataSourceProvider);
  }

  public static IconRepository provideIconRepository(IconRepositoryModule instance,
      WebService webService, IconDao iconDao, ProfileDataSource profileDataSource) {
    // A null return from the module method becomes a NullPointerException thrown from this line,
    // rather than a null handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideIconRepository(webService, iconDao, profileDataSource));
  }
}
