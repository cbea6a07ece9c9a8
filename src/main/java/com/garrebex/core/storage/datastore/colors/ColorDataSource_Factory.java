/*
 * Constructs a ColorDataSource directly from a DataStore taken from the provider, with no module
 * method in between. Each get() builds a new instance.
 */
package com.garrebex.core.storage.datastore.colors;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class ColorDataSource_Factory implements Provider {
  private final Provider dataStoreProvider;

  public ColorDataSource_Factory(Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ColorDataSource get() {
    return newInstance((DataStore) dataStoreProvider.get());
  }

  public static ColorDataSource_Factory create(
      Provider dataStoreProvider) {
    return new ColorDataSource_Factory(dataStoreProvider);
  }

  public static ColorDataSource newInstance(DataStore dataStore) {
    // A constructor call cannot yield null, so no null check is done here.
    return new ColorDataSource(dataStore);
  }
}
