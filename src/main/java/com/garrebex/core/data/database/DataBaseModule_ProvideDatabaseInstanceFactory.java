/*
 * Supplies the DataBase itself. get takes a Context from contextProvider and passes it, with the
 * stored DataBaseModule, to the static provideDatabaseInstance, which returns what the module
 * gives for that Context. create and the constructor only store their arguments, so the module is
 * not reached until get runs.
 */
package com.garrebex.core.data.database;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataBaseModule_ProvideDatabaseInstanceFactory implements Factory<DataBase> {
  private final DataBaseModule module;

  private final Provider<Context> contextProvider;

  public DataBaseModule_ProvideDatabaseInstanceFactory(DataBaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataBase get() {
    // No caching here; each call asks contextProvider and the module again.
    return provideDatabaseInstance(module, contextProvider.get());
  }

  public static DataBaseModule_ProvideDatabaseInstanceFactory create(DataBaseModule module,
      Provider<Context> contextProvider) {
    return new DataBaseModule_ProvideDatabaseInstanceFactory(module, contextProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DataBase provideDatabaseInstance(DataBaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseInstance(context));
  }
}
