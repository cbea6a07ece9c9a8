/*
 * Turns a DataStore from the provider into a ProfileDataSource by calling provideProfileDataStore
 * on the module object given to the constructor. The result is null-checked and not stored, so
 * each get() calls the module again.
 */
package com.garrebex.core.storage.datastore.profile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class ProfileDataStoreModule_ProvideProfileDataStoreFactory
    implements Provider {
  private final ProfileDataStoreModule module;

  private final Provider dataStoreProvider;

  public ProfileDataStoreModule_ProvideProfileDataStoreFactory(ProfileDataStoreModule module,
      Provider dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ProfileDataSource get() {
    // The raw provider's value is cast to DataStore, and its type argument cannot be checked at
    // runtime.
    return provideProfileDataStore(module, (DataStore) dataStoreProvider.get());
  }

  public static ProfileDataStoreModule_ProvideProfileDataStoreFactory create(
      ProfileDataStoreModule module,
      Provider dataStoreProvider) {
    return new ProfileDataStoreModule_ProvideProfileDataStoreFactory(module, dataStoreProvider);
  }

  public static ProfileDataSource provideProfileDataStore(ProfileDataStoreModule module,
      DataStore dataStore) {
    return (ProfileDataSource) Preconditions.checkNotNullFromProvides(module.provideProfileDataStore(dataStore));
  }
}
