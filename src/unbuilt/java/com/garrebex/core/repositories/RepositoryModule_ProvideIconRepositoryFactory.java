/*
 * Builds an IconRepository on demand. get() pulls a WebService, an IconDao and a ProfileDataStore
 * from three providers and passes them to the module's provideIconRepository, whose result goes
 * through Preconditions.checkNotNullFromProvides. The factory keeps only the module and the
 * providers, never a built repository, so whether instances are shared is up to them.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.IconDao;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideIconRepositoryFactory implements Provider<IconRepository> {
  private final RepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IconDao> iconDaoProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  public RepositoryModule_ProvideIconRepositoryFactory(RepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<IconDao> iconDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.iconDaoProvider = iconDaoProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
  }

  /**
   * Only calls the constructor, with the providers in the same order.
   */
  public static RepositoryModule_ProvideIconRepositoryFactory create(RepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<IconDao> iconDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    return new RepositoryModule_ProvideIconRepositoryFactory(module, webServiceProvider, iconDaoProvider, profileDataStoreProvider);
  }

  public static IconRepository provideIconRepository(RepositoryModule module,
      WebService webService, IconDao iconDao, ProfileDataStore profileDataStore) {
    return Preconditions.checkNotNullFromProvides(module.provideIconRepository(webService, iconDao, profileDataStore));
  }

  @Override
  public IconRepository get() {
    return provideIconRepository(module, webServiceProvider.get(), iconDaoProvider.get(), profileDataStoreProvider.get());
  }
}
