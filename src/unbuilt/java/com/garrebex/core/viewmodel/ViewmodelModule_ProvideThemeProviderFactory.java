/*
 * Produces a ThemeProvider by passing a DataLayerHelper to ViewmodelModule.provideThemeProvider.
 * Its get() returns the ThemeProvider type that ViewmodelModule_ProvideThemeViewModelFactory and
 * ViewmodelModule_ProvideWidgetViewModelFactory take through their own themeProvider fields, so
 * this factory can serve as the source for both.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.util.ThemeProvider;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideThemeProviderFactory implements Provider {
  private final ViewmodelModule module;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  public ViewmodelModule_ProvideThemeProviderFactory(ViewmodelModule module,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    this.module = module;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  public static ViewmodelModule_ProvideThemeProviderFactory create(ViewmodelModule module,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    return new ViewmodelModule_ProvideThemeProviderFactory(module, dataLayerHelperProvider);
  }

  public static ThemeProvider provideThemeProvider(ViewmodelModule instance,
      DataLayerHelper dataLayerHelper) {
    // The module's result passes through Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(instance.provideThemeProvider(dataLayerHelper));
  }

  @Override
  public ThemeProvider get() {
    return provideThemeProvider(module, dataLayerHelperProvider.get());
  }
}
