package com.garrebex.core.storage.datastore.theme;

import in.a_2;

import v3.f_2;

/**
 * Constructs ThemeDataSource directly, without ThemeDataSourceModule. Each get call creates a new
 * instance.
 */
public final class ThemeDataSource_Factory implements a_2 {
  private final a_2 dataStoreProvider;

  public ThemeDataSource_Factory(a_2 dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ThemeDataSource get() {
    return newInstance((f_2) dataStoreProvider.get());
  }

  public static ThemeDataSource_Factory create(a_2 dataStoreProvider) {
    return new ThemeDataSource_Factory(dataStoreProvider);
  }

  public static ThemeDataSource newInstance(f_2 dataStore) {
    return new ThemeDataSource(dataStore);
  }
}
