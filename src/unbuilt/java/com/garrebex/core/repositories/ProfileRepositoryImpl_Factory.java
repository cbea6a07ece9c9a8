/*
 * Builds ProfileRepositoryImpl objects from providers of a web service, a profile data store and
 * the DataBase. Each get resolves the three providers and constructs a new repository through
 * newInstance. create is the static form of the constructor.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.DataBase;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepositoryImpl_Factory implements Provider {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  // Provides the whole database object, not a single DAO as the other repository factories here
  // do.
  private final Provider<DataBase> dbProvider;

  public ProfileRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider, Provider<DataBase> dbProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.dbProvider = dbProvider;
  }

  // Every call builds a separate ProfileRepositoryImpl.
  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(webServiceProvider.get(), profileDataStoreProvider.get(), dbProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider, Provider<DataBase> dbProvider) {
    return new ProfileRepositoryImpl_Factory(webServiceProvider, profileDataStoreProvider, dbProvider);
  }

  // Takes the dependencies directly, in the constructor's order.
  public static ProfileRepositoryImpl newInstance(WebService webService,
      ProfileDataStore profileDataStore, DataBase dataBase) {
    return new ProfileRepositoryImpl(webService, profileDataStore, dataBase);
  }
}
