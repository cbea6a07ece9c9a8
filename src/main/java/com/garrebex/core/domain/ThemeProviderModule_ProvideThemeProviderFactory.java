/*
 * Produces ThemeProvider objects by delegating to a module method. get() resolves a Context and
 * then a DataLayerHelper from their providers, in that order, and passes both with the stored
 * module to the static provideThemeProvider. The static form lets a caller that already holds all
 * three values bypass the providers. The factory keeps no ThemeProvider of its own between calls.
 */
package com.garrebex.core.domain;

import android.content.Context;

import com.garrebex.core.util.datalayer.DataLayerHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeProviderModule_ProvideThemeProviderFactory implements Provider<ThemeProvider> {
  private final ThemeProviderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  public ThemeProviderModule_ProvideThemeProviderFactory(ThemeProviderModule module,
                                                         Provider<Context> contextProvider, Provider<DataLayerHelper> dataLayerHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  @Override
  public ThemeProvider get() {
    return provideThemeProvider(module, contextProvider.get(), dataLayerHelperProvider.get());
  }

  public static ThemeProviderModule_ProvideThemeProviderFactory create(
          ThemeProviderModule module, Provider<Context> contextProvider,
          Provider<DataLayerHelper> dataLayerHelperProvider) {
    return new ThemeProviderModule_ProvideThemeProviderFactory(module, contextProvider, dataLayerHelperProvider);
  }

  public static ThemeProvider provideThemeProvider(ThemeProviderModule instance, Context context,
                                                   DataLayerHelper dataLayerHelper) {
    // A null from the module method raises a NullPointerException here instead of being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeProvider(context,dataLayerHelper));
  }
}
