package com.garrebex.core.storage.datastore.user;

import android.content.Context;

import fk.b_2;

import in.a_2;

import nq.j0_2;

import v3.f_2;

/**
 * Builds the user f_2 from a Context and a j0_2 dispatcher. Both providers are queried and the
 * module is called on every get.
 */
public final class UserDataSourceModule_ProvideUserDataStoreFactory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 dispatcherProvider;

  public UserDataSourceModule_ProvideUserDataStoreFactory(a_2 contextProvider,
      a_2 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public f_2 get() {
    // The Context is read before the dispatcher. A provider of the wrong type throws
    // ClassCastException here.
    return provideUserDataStore((Context) contextProvider.get(), (j0_2) dispatcherProvider.get());
  }

  public static UserDataSourceModule_ProvideUserDataStoreFactory create(a_2 contextProvider,
      a_2 dispatcherProvider) {
    return new UserDataSourceModule_ProvideUserDataStoreFactory(contextProvider, dispatcherProvider);
  }

  public static f_2 provideUserDataStore(Context context,
      j0_2 dispatcher) {
    return b_2.c(UserDataSourceModule.INSTANCE.provideUserDataStore(context, dispatcher));
  }
}
