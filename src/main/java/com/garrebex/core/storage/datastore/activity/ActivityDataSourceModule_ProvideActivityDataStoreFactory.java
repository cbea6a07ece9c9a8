/*
 * Assembles the activity DataStore: get() pulls an Android Context and a CoroutineDispatcher from
 * two providers and passes both to provideActivityDataStore on the module's INSTANCE. The result
 * is null-checked and returned without being kept, so each get() asks the module for a DataStore
 * again.
 */
package com.garrebex.core.storage.datastore.activity;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

public final class ActivityDataSourceModule_ProvideActivityDataStoreFactory
    implements Provider {
  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public ActivityDataSourceModule_ProvideActivityDataStoreFactory(
      Provider contextProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore get() {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // dispatcher provider; a value of the wrong type from either throws ClassCastException.
    return provideActivityDataStore((Context) contextProvider.get(),
        (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static ActivityDataSourceModule_ProvideActivityDataStoreFactory create(
      Provider contextProvider, Provider dispatcherProvider) {
    return new ActivityDataSourceModule_ProvideActivityDataStoreFactory(contextProvider,
        dispatcherProvider);
  }

  public static DataStore provideActivityDataStore(Context context,
      CoroutineDispatcher dispatcher) {
    return (DataStore) Preconditions.checkNotNullFromProvides(
        ActivityDataSourceModule.INSTANCE.provideActivityDataStore(context, dispatcher));
  }
}
