/*
 * Builds a ThemeDataSource by calling its constructor directly with a DataStore taken from the
 * provider on each get, so every call yields a fresh instance.
 */
package com.garrebex.core.storage.datastore.theme;

import dagger.internal.Factory;
import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class ThemeDataSource_Factory implements Factory<ThemeDataSource> {
  private final Provider dataStoreProvider;

  public ThemeDataSource_Factory(Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ThemeDataSource get() {
    return newInstance((DataStore) dataStoreProvider.get());
  }

  public static ThemeDataSource_Factory create(Provider dataStoreProvider) {
    return new ThemeDataSource_Factory(dataStoreProvider);
  }

  /**
   * No null check wraps this result, as a constructor cannot return null.
   */
  public static ThemeDataSource newInstance(DataStore dataStore) {
    return new ThemeDataSource(dataStore);
  }
}
