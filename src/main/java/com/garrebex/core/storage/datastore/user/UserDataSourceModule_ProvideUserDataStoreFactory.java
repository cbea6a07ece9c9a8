/*
 * Creates the user DataStore by handing a Context and a CoroutineDispatcher to
 * UserDataSourceModule.INSTANCE. The instance methods only store and read providers. The static
 * provideUserDataStore does the real work and can be called without a factory.
 */
package com.garrebex.core.storage.datastore.user;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

/**
 * Builds the user DataStore from a Context and a CoroutineDispatcher. Both providers are queried and the
 * module is called on every get.
 */
public final class UserDataSourceModule_ProvideUserDataStoreFactory implements Factory<DataStore> {
  /**
   * Cast to Context in get; a provider of another type throws ClassCastException there.
   */
  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public UserDataSourceModule_ProvideUserDataStoreFactory(Provider contextProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore get() {
    return provideUserDataStore((Context) contextProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static UserDataSourceModule_ProvideUserDataStoreFactory create(Provider contextProvider,
      Provider dispatcherProvider) {
    return new UserDataSourceModule_ProvideUserDataStoreFactory(contextProvider, dispatcherProvider);
  }

  public static DataStore provideUserDataStore(Context context,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides rejects a null DataStore from the module with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserDataSourceModule.INSTANCE.provideUserDataStore(context, dispatcher));
  }
}
