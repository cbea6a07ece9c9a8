/*
 * Creates ThemeProvider objects from a Context and a DataLayerHelper. The two providers sit in
 * final fields set once at construction, and get() reads one value from each, Context first, and
 * passes them to newInstance(), which runs the ThemeProvider constructor.
 */
package com.garrebex.core.util;

import android.content.Context;

import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.Provider;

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
   * Being static, this lets callers that already hold both values build a ThemeProvider without
   * any provider.
   */
  public static ThemeProvider newInstance(Context context, DataLayerHelper dataLayerHelper) {
    return new ThemeProvider(context, dataLayerHelper);
  }
}
