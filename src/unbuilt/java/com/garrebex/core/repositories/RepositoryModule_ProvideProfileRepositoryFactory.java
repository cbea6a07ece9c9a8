/*
 * Supplies a ProfileRepository built by the module from a WebService, a ProfileDataStore and a
 * DataBase. get() resolves the three providers, and the static provideProfileRepository forwards
 * them to the module and returns its result after Preconditions.checkNotNullFromProvides.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.DataBase;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideProfileRepositoryFactory implements Provider<ProfileRepository> {
  private final RepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDataStore> dataStoreProvider;

  private final Provider<DataBase> dbProvider;

  public RepositoryModule_ProvideProfileRepositoryFactory(RepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<ProfileDataStore> dataStoreProvider,
      Provider<DataBase> dbProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * A static entry that just calls the constructor with the same arguments in the same order.
   */
  public static RepositoryModule_ProvideProfileRepositoryFactory create(RepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<ProfileDataStore> dataStoreProvider,
      Provider<DataBase> dbProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(module, webServiceProvider, dataStoreProvider, dbProvider);
  }

  public static ProfileRepository provideProfileRepository(RepositoryModule module,
      WebService webService, ProfileDataStore profileDataStore, DataBase db) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(webService, profileDataStore, db));
  }

  @Override
  public ProfileRepository get() {
    return provideProfileRepository(module, webServiceProvider.get(), dataStoreProvider.get(), dbProvider.get());
  }
}
