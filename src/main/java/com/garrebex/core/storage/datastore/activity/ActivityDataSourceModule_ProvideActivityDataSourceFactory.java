/*
 * Turns a DataStore from the held provider into an ActivityDataSource through
 * provideActivityDataSource on the module's INSTANCE, once per get() call. It implements the raw
 * javax.inject Provider rather than Dagger's Factory, and the cast cannot check the DataStore's
 * type argument.
 */
package com.garrebex.core.storage.datastore.activity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class ActivityDataSourceModule_ProvideActivityDataSourceFactory
    implements Provider {
  private final Provider dataStoreProvider;

  public ActivityDataSourceModule_ProvideActivityDataSourceFactory(
      Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ActivityDataSource get() {
    return provideActivityDataSource((DataStore) dataStoreProvider.get());
  }

  public static ActivityDataSourceModule_ProvideActivityDataSourceFactory create(
      Provider dataStoreProvider) {
    return new ActivityDataSourceModule_ProvideActivityDataSourceFactory(dataStoreProvider);
  }

  public static ActivityDataSource provideActivityDataSource(
      DataStore dataStore) {
    // A null from the module is rejected with a NullPointerException.
    return (ActivityDataSource) Preconditions.checkNotNullFromProvides(
        ActivityDataSourceModule.INSTANCE.provideActivityDataSource(dataStore));
  }
}
