/*
 * Builds ThemeViewModel objects from one stored a_2 for the ThemeProvider. Each get() call fetches
 * that value and passes it through newInstance to the ThemeViewModel constructor, so a new
 * ThemeViewModel is made per call.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.util.ThemeProvider;

import tg.a_2;

public final class ThemeViewModel_Factory implements a_2<ThemeViewModel> {
  /**
   * Holds the a_2 wrapper, not a ThemeProvider. The ThemeProvider itself is fetched through get()
   * on each build.
   */
  private final a_2<ThemeProvider> themeProvider;

  public ThemeViewModel_Factory(a_2<ThemeProvider> themeProvider) {
    this.themeProvider = themeProvider;
  }

  @Override
  public ThemeViewModel get() {
    return newInstance(themeProvider.get());
  }

  public static ThemeViewModel_Factory create(a_2<ThemeProvider> themeProvider) {
    return new ThemeViewModel_Factory(themeProvider);
  }

  public static ThemeViewModel newInstance(ThemeProvider themeProvider) {
    return new ThemeViewModel(themeProvider);
  }
}
