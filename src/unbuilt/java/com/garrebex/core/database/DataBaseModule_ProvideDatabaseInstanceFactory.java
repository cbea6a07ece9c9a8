package com.garrebex.core.database;

import tg.Provider;

import zf.Preconditions;

/**
 * Supplies DataBase. It holds no cached instance, so every get() calls the module again.
 */
public final class DataBaseModule_ProvideDatabaseInstanceFactory implements Provider {
  private final DataBaseModule module;

  public DataBaseModule_ProvideDatabaseInstanceFactory(DataBaseModule module) {
    this.module = module;
  }

  @Override
  public DataBase get() {
    return provideDatabaseInstance(module);
  }

  public static DataBaseModule_ProvideDatabaseInstanceFactory create(DataBaseModule module) {
    return new DataBaseModule_ProvideDatabaseInstanceFactory(module);
  }

  /**
   * The module's result goes through Preconditions.e before it is returned.
   */
  public static DataBase provideDatabaseInstance(DataBaseModule instance) {
    return Preconditions.e(instance.provideDatabaseInstance());
  }
}
