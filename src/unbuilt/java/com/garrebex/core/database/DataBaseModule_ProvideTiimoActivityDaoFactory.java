package com.garrebex.core.database;

import tg.Provider;

import zf.Preconditions;

/**
 * Supplies TiimoActivityDao. get() asks databaseProvider for the DataBase on every call, so reuse
 * depends on that provider and the module.
 */
public final class DataBaseModule_ProvideTiimoActivityDaoFactory implements Provider {
  private final DataBaseModule module;

  private final Provider<DataBase> databaseProvider;

  public DataBaseModule_ProvideTiimoActivityDaoFactory(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TiimoActivityDao get() {
    return provideTiimoActivityDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideTiimoActivityDaoFactory create(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    return new DataBaseModule_ProvideTiimoActivityDaoFactory(module, databaseProvider);
  }

  /**
   * Callers with a DataBase can use this without a factory. The module's result goes through
   * Preconditions.e.
   */
  public static TiimoActivityDao provideTiimoActivityDao(DataBaseModule instance,
      DataBase database) {
    return Preconditions.e(instance.provideTiimoActivityDao(database));
  }
}
