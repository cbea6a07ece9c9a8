package com.garrebex.core.storage.datastore.user;

import fk.b_2;

import in.a_2;

import v3.f_2;

/**
 * Builds a UserDataSource through UserDataSourceModule. Unlike UserDataSource_Factory, only the
 * data store is passed, with no dispatcher.
 */
public final class UserDataSourceModule_ProvideUserDataSourceFactory implements a_2 {
  private final a_2 dataStoreProvider;

  public UserDataSourceModule_ProvideUserDataSourceFactory(a_2 dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserDataSource get() {
    return provideUserDataSource((f_2) dataStoreProvider.get());
  }

  public static UserDataSourceModule_ProvideUserDataSourceFactory create(
      a_2 dataStoreProvider) {
    return new UserDataSourceModule_ProvideUserDataSourceFactory(dataStoreProvider);
  }

  public static UserDataSource provideUserDataSource(f_2 dataStore) {
    return b_2.c(UserDataSourceModule.INSTANCE.provideUserDataSource(dataStore));
  }
}
