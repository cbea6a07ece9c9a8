/*
 * Produces a UserDataSource by fetching a DataStore from the held provider on every get. It passes
 * that DataStore to UserDataSourceModule.INSTANCE through the static provideUserDataSource.
 */
package com.garrebex.core.storage.datastore.user;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class UserDataSourceModule_ProvideUserDataSourceFactory implements Factory<UserDataSource> {
  private final Provider dataStoreProvider;

  public UserDataSourceModule_ProvideUserDataSourceFactory(Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserDataSource get() {
    // The raw Provider result is cast to DataStore; any other type throws ClassCastException here.
    return provideUserDataSource((DataStore) dataStoreProvider.get());
  }

  public static UserDataSourceModule_ProvideUserDataSourceFactory create(
      Provider dataStoreProvider) {
    return new UserDataSourceModule_ProvideUserDataSourceFactory(dataStoreProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here.
   */
  public static UserDataSource provideUserDataSource(DataStore dataStore) {
    return Preconditions.checkNotNullFromProvides(UserDataSourceModule.INSTANCE.provideUserDataSource(dataStore));
  }
}
