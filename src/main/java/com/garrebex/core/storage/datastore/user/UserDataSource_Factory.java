/*
 * Constructs a UserDataSource directly from a DataStore and a CoroutineDispatcher, each drawn
 * fresh from its provider on every get. Unlike the module path, no null check wraps the result.
 */
package com.garrebex.core.storage.datastore.user;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

public final class UserDataSource_Factory implements Factory<UserDataSource> {
  private final Provider dataStoreProvider;

  private final Provider dispatcherProvider;

  public UserDataSource_Factory(Provider dataStoreProvider, Provider dispatcherProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserDataSource get() {
    // The DataStore provider is asked before the dispatcher provider, as Java evaluates arguments
    // left to right.
    return newInstance((DataStore) dataStoreProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static UserDataSource_Factory create(Provider dataStoreProvider,
      Provider dispatcherProvider) {
    return new UserDataSource_Factory(dataStoreProvider, dispatcherProvider);
  }

  public static UserDataSource newInstance(DataStore dataStore,
      CoroutineDispatcher dispatcher) {
    return new UserDataSource(dataStore, dispatcher);
  }
}
