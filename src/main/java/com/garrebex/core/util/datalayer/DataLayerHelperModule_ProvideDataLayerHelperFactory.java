/*
 * Dagger factory for DataLayerHelper: each get() pulls a Context and a Gson from their providers
 * and passes them to the module's provider method again.
 */
package com.garrebex.core.util.datalayer;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataLayerHelperModule_ProvideDataLayerHelperFactory implements Factory<DataLayerHelper> {
  private final DataLayerHelperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DataLayerHelperModule_ProvideDataLayerHelperFactory(DataLayerHelperModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataLayerHelper get() {
    // The providers are read here rather than in the constructor, so Context and Gson are obtained
    // only when a helper is requested.
    return provideDataLayerHelper(module, contextProvider.get(), gsonProvider.get());
  }

  public static DataLayerHelperModule_ProvideDataLayerHelperFactory create(
      DataLayerHelperModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new DataLayerHelperModule_ProvideDataLayerHelperFactory(module, contextProvider, gsonProvider);
  }

  public static DataLayerHelper provideDataLayerHelper(DataLayerHelperModule instance,
      Context context, Gson gson) {
    // If the module method returns null, this throws instead of handing null to dependents.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataLayerHelper(context, gson));
  }
}
