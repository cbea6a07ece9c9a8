/*
 * Builds the colors DataStore by fetching a Context and a CoroutineDispatcher from two providers
 * and handing them to provideColorsDataStore on the module's INSTANCE. Nothing is cached, so every
 * get() calls the module again, and the null check guards its result.
 */
package com.garrebex.core.storage.datastore.colors;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

public final class ColorsDataSourceModule_ProvideColorsDataStoreFactory
    implements Provider {
  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public ColorsDataSourceModule_ProvideColorsDataStoreFactory(
      Provider contextProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore get() {
    // The context provider is called first, then the dispatcher provider, since Java evaluates
    // arguments left to right; each cast throws ClassCastException on a value of the wrong type.
    return provideColorsDataStore((Context) contextProvider.get(),
        (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static ColorsDataSourceModule_ProvideColorsDataStoreFactory create(
      Provider contextProvider, Provider dispatcherProvider) {
    return new ColorsDataSourceModule_ProvideColorsDataStoreFactory(contextProvider,
        dispatcherProvider);
  }

  public static DataStore provideColorsDataStore(Context context,
      CoroutineDispatcher dispatcher) {
    return (DataStore) Preconditions.checkNotNullFromProvides(
        ColorsDataSourceModule.INSTANCE.provideColorsDataStore(context, dispatcher));
  }
}
