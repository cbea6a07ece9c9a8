/*
 * Provides a ColorDataSource through provideColorsDataSource on the module's INSTANCE, feeding it
 * a DataStore fetched from the provider on each get(). ColorDataSource_Factory calls the
 * constructor instead, while this path leaves it to the module to decide how the source is built.
 */
package com.garrebex.core.storage.datastore.colors;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class ColorsDataSourceModule_ProvideColorsDataSourceFactory
    implements Provider {
  private final Provider dataStoreProvider;

  public ColorsDataSourceModule_ProvideColorsDataSourceFactory(
      Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ColorDataSource get() {
    return provideColorsDataSource((DataStore) dataStoreProvider.get());
  }

  public static ColorsDataSourceModule_ProvideColorsDataSourceFactory create(
      Provider dataStoreProvider) {
    return new ColorsDataSourceModule_ProvideColorsDataSourceFactory(dataStoreProvider);
  }

  public static ColorDataSource provideColorsDataSource(
      DataStore dataStore) {
    // A null from the module is raised as a NullPointerException.
    return (ColorDataSource) Preconditions.checkNotNullFromProvides(
        ColorsDataSourceModule.INSTANCE.provideColorsDataSource(dataStore));
  }
}
