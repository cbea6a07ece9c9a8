package com.garrebex.core.storage.datastore.theme;

import fk.b_2;

import in.a_2;

import v3.f_2;

/**
 * Builds a ThemeDataSource through ThemeDataSourceModule. The data store is fetched from its
 * provider again on every get call.
 */
public final class ThemeDataSourceModule_ProvideThemeDataSourceFactory implements a_2 {
  private final a_2 dataStoreProvider;

  public ThemeDataSourceModule_ProvideThemeDataSourceFactory(a_2 dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ThemeDataSource get() {
    // The cast throws ClassCastException if the provider yields anything but an f_2.
    return provideThemeDataSource((f_2) dataStoreProvider.get());
  }

  public static ThemeDataSourceModule_ProvideThemeDataSourceFactory create(
      a_2 dataStoreProvider) {
    return new ThemeDataSourceModule_ProvideThemeDataSourceFactory(dataStoreProvider);
  }

  public static ThemeDataSource provideThemeDataSource(f_2 dataStore) {
    return b_2.c(ThemeDataSourceModule.INSTANCE.provideThemeDataSource(dataStore));
  }
}
