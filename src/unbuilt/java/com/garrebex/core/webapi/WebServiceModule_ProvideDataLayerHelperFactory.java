/*
 * Provides a DataLayerHelper by handing the module a Gson taken from gsonProvider. The Gson is
 * requested anew on every get() call, so the helper receives whatever that provider returns at
 * that moment. The module's provideDataLayerHelper does the building, and the static helper passes
 * its result through Preconditions.checkNotNull.
 */
package com.garrebex.core.webapi;

import com.google.gson.Gson;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_ProvideDataLayerHelperFactory implements Provider<DataLayerHelper> {
  private final WebServiceModule module;

  private final Provider<Gson> gsonProvider;

  public WebServiceModule_ProvideDataLayerHelperFactory(WebServiceModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static WebServiceModule_ProvideDataLayerHelperFactory create(WebServiceModule module,
      Provider<Gson> gsonProvider) {
    return new WebServiceModule_ProvideDataLayerHelperFactory(module, gsonProvider);
  }

  public static DataLayerHelper provideDataLayerHelper(WebServiceModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideDataLayerHelper(gson));
  }

  @Override
  public DataLayerHelper get() {
    return provideDataLayerHelper(module, gsonProvider.get());
  }
}
