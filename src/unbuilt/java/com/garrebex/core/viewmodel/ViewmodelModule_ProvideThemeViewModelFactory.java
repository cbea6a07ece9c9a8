/*
 * Supplies a ThemeViewModel by handing one ThemeProvider to ViewmodelModule.provideThemeViewModel.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.util.ThemeProvider;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideThemeViewModelFactory implements Provider {
  private final ViewmodelModule module;

  /**
   * Despite its name, this field is a Provider of ThemeProvider rather than a ThemeProvider
   * itself; get() unwraps it on every call.
   */
  private final Provider<ThemeProvider> themeProvider;

  public ViewmodelModule_ProvideThemeViewModelFactory(ViewmodelModule module,
      Provider<ThemeProvider> themeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
  }

  public static ViewmodelModule_ProvideThemeViewModelFactory create(ViewmodelModule module,
      Provider<ThemeProvider> themeProvider) {
    return new ViewmodelModule_ProvideThemeViewModelFactory(module, themeProvider);
  }

  public static ThemeViewModel provideThemeViewModel(ViewmodelModule instance,
      ThemeProvider themeProvider) {
    return Preconditions.checkNotNull(instance.provideThemeViewModel(themeProvider));
  }

  @Override
  public ThemeViewModel get() {
    // themeProvider.get() is evaluated first, and the module then builds the view model from the
    // resolved instance.
    return provideThemeViewModel(module, themeProvider.get());
  }
}
