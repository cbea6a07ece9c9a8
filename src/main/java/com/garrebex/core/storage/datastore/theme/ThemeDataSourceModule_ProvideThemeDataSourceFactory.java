/*
 * Supplies a ThemeDataSource through Dagger's Factory contract. Each get pulls a DataStore from
 * the held provider and hands it to the module's provideThemeDataSource. That method's result is
 * then null-checked.
 */
package com.garrebex.core.storage.datastore.theme;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class ThemeDataSourceModule_ProvideThemeDataSourceFactory implements Factory<ThemeDataSource> {
  private final Provider dataStoreProvider;

  public ThemeDataSourceModule_ProvideThemeDataSourceFactory(Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ThemeDataSource get() {
    // The cast throws ClassCastException if the provider yields anything but a DataStore.
    return provideThemeDataSource((DataStore) dataStoreProvider.get());
  }

  public static ThemeDataSourceModule_ProvideThemeDataSourceFactory create(
      Provider dataStoreProvider) {
    return new ThemeDataSourceModule_ProvideThemeDataSourceFactory(dataStoreProvider);
  }

  /**
   * Static entry point that works without a factory instance. checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so callers never receive null.
   */
  public static ThemeDataSource provideThemeDataSource(DataStore dataStore) {
    return Preconditions.checkNotNullFromProvides(ThemeDataSourceModule.INSTANCE.provideThemeDataSource(dataStore));
  }
}
