/*
 * Creates a ThemeProvider straight from its constructor, with no module involved. get() resolves
 * the Context first and the DataLayerHelper second, since Java evaluates arguments left to right,
 * and newInstance calls the constructor, so each get() yields a distinct object.
 */
package com.garrebex.core.domain;

import android.content.Context;

import com.garrebex.core.util.datalayer.DataLayerHelper;

import javax.inject.Provider;

public final class ThemeProvider_Factory implements Provider<ThemeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  public ThemeProvider_Factory(Provider<Context> contextProvider,
                               Provider<DataLayerHelper> dataLayerHelperProvider) {
    this.contextProvider = contextProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  @Override
  public ThemeProvider get() {
    return newInstance(contextProvider.get(), dataLayerHelperProvider.get());
  }

  public static ThemeProvider_Factory create(Provider<Context> contextProvider,
                                             Provider<DataLayerHelper> dataLayerHelperProvider) {
    return new ThemeProvider_Factory(contextProvider, dataLayerHelperProvider);
  }

  /**
   * The argument order must match the ThemeProvider constructor; the two parameters have different
   * types, so swapping them would not compile.
   */
  public static ThemeProvider newInstance(Context context, DataLayerHelper dataLayerHelper) {
    return new ThemeProvider(context, dataLayerHelper);
  }
}
