/*
 * Delegates to ThemeDataSourceModule.INSTANCE to build the theme DataStore. The constructor and
 * create only store the two providers, and the factory keeps no copy of what it returns.
 */
package com.garrebex.core.storage.datastore.theme;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.datastore.core.DataStore;

/**
 * Builds the theme DataStore from a Context and a CoroutineDispatcher. Both providers are queried and the
 * module is called on every get.
 */
public final class ThemeDataSourceModule_ProvideThemeDataStoreFactory implements Factory<DataStore> {
  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public ThemeDataSourceModule_ProvideThemeDataStoreFactory(Provider contextProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore get() {
    // Java evaluates arguments left to right, so the context provider is asked first; if it
    // throws, the dispatcher provider is never called.
    return provideThemeDataStore((Context) contextProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static ThemeDataSourceModule_ProvideThemeDataStoreFactory create(Provider contextProvider,
      Provider dispatcherProvider) {
    return new ThemeDataSourceModule_ProvideThemeDataStoreFactory(contextProvider, dispatcherProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result from the module into a NullPointerException.
   */
  public static DataStore provideThemeDataStore(Context context,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(ThemeDataSourceModule.INSTANCE.provideThemeDataStore(context, dispatcher));
  }
}
