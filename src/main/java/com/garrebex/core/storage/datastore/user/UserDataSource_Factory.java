package com.garrebex.core.storage.datastore.user;

import in.a_2;

import nq.j0_2;

import v3.f_2;

/**
 * Constructs UserDataSource directly with a data store and a dispatcher. Both are read from their
 * providers on every get call.
 */
public final class UserDataSource_Factory implements a_2 {
  private final a_2 dataStoreProvider;

  private final a_2 dispatcherProvider;

  public UserDataSource_Factory(a_2 dataStoreProvider, a_2 dispatcherProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserDataSource get() {
    return newInstance((f_2) dataStoreProvider.get(), (j0_2) dispatcherProvider.get());
  }

  public static UserDataSource_Factory create(a_2 dataStoreProvider,
      a_2 dispatcherProvider) {
    return new UserDataSource_Factory(dataStoreProvider, dispatcherProvider);
  }

  public static UserDataSource newInstance(f_2 dataStore,
      j0_2 dispatcher) {
    return new UserDataSource(dataStore, dispatcher);
  }
}
