package com.garrebex.core.storage.datastore.theme;

import android.content.Context;

import fk.b_2;

import in.a_2;

import nq.j0_2;

import v3.f_2;

/**
 * Builds the theme f_2 from a Context and a j0_2 dispatcher. Both providers are queried and the
 * module is called on every get.
 */
public final class ThemeDataSourceModule_ProvideThemeDataStoreFactory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 dispatcherProvider;

  public ThemeDataSourceModule_ProvideThemeDataStoreFactory(a_2 contextProvider,
      a_2 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public f_2 get() {
    // The Context is read before the dispatcher. A provider of the wrong type throws
    // ClassCastException here.
    return provideThemeDataStore((Context) contextProvider.get(), (j0_2) dispatcherProvider.get());
  }

  public static ThemeDataSourceModule_ProvideThemeDataStoreFactory create(a_2 contextProvider,
      a_2 dispatcherProvider) {
    return new ThemeDataSourceModule_ProvideThemeDataStoreFactory(contextProvider, dispatcherProvider);
  }

  public static f_2 provideThemeDataStore(Context context,
      j0_2 dispatcher) {
    return b_2.c(ThemeDataSourceModule.INSTANCE.provideThemeDataStore(context, dispatcher));
  }
}
