/*
 * Creates a ProfileDataSource by passing the provider's DataStore to its constructor, producing a
 * fresh object on each get(). The static newInstance builds one from a DataStore the caller
 * already holds.
 */
package com.garrebex.core.storage.datastore.profile;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class ProfileDataSource_Factory implements Provider {
  private final Provider dataStoreProvider;

  public ProfileDataSource_Factory(
      Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ProfileDataSource get() {
    return newInstance((DataStore) dataStoreProvider.get());
  }

  public static ProfileDataSource_Factory create(
      Provider dataStoreProvider) {
    return new ProfileDataSource_Factory(dataStoreProvider);
  }

  public static ProfileDataSource newInstance(DataStore dataStore) {
    // No null check is needed, since a constructor never returns null.
    return new ProfileDataSource(dataStore);
  }
}
