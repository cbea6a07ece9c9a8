/*
 * Provides the profile DataStore from a Context and a CoroutineDispatcher, each pulled from its
 * own provider on every get(). Unlike the factories that use a static INSTANCE, this one calls
 * provideDataStore on a ProfileDataStoreModule object passed in at construction, so whoever
 * creates the factory must supply that module.
 */
package com.garrebex.core.storage.datastore.profile;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

public final class ProfileDataStoreModule_ProvideDataStoreFactory implements Provider {
  /**
   * Kept for every get(); if it is null, the call on it in provideDataStore throws
   * NullPointerException.
   */
  private final ProfileDataStoreModule module;

  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public ProfileDataStoreModule_ProvideDataStoreFactory(ProfileDataStoreModule module,
      Provider contextProvider, Provider dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(module, (Context) contextProvider.get(),
        (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static ProfileDataStoreModule_ProvideDataStoreFactory create(
      ProfileDataStoreModule module, Provider contextProvider,
      Provider dispatcherProvider) {
    return new ProfileDataStoreModule_ProvideDataStoreFactory(module, contextProvider,
        dispatcherProvider);
  }

  public static DataStore provideDataStore(
      ProfileDataStoreModule module, Context context, CoroutineDispatcher dispatcher) {
    // A null DataStore from the module raises NullPointerException.
    return (DataStore) Preconditions.checkNotNullFromProvides(module.provideDataStore(context, dispatcher));
  }
}
