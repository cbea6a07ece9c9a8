/*
 * Supplies a ThemeDataSource by taking a DataStore from the held provider and passing it to
 * ThemeDataSourceModule's provideThemeDataSource.
 */
package com.garrebex.core.storage.datastore.theme;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import androidx.datastore.core.DataStore;

public final class ThemeDataSourceModule_ProvideProfileDataStoreFactory implements Provider<ThemeDataSource> {
  private final Provider<DataStore> dataStoreProvider;

  public ThemeDataSourceModule_ProvideProfileDataStoreFactory(
      Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ThemeDataSource get() {
    // Each get() asks the provider again, so whether the same DataStore is reused depends on that
    // provider.
    return provideProfileDataStore(dataStoreProvider.get());
  }

  public static ThemeDataSourceModule_ProvideProfileDataStoreFactory create(
      Provider<DataStore> dataStoreProvider) {
    return new ThemeDataSourceModule_ProvideProfileDataStoreFactory(dataStoreProvider);
  }

  public static ThemeDataSource provideProfileDataStore(DataStore dataStore) {
    // checkNotNull throws NullPointerException if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(ThemeDataSourceModule.INSTANCE.provideThemeDataSource(dataStore));
  }
}
