/*
 * Supplies a TiimoActivityDao. get takes a DataBase from databaseProvider and hands it, with the
 * stored DataBaseModule, to the static provideTiimoActivityDao, which returns the module's DAO for
 * that database. create and the constructor only store their arguments, so nothing is built until
 * get runs.
 */
package com.garrebex.core.data.database;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataBaseModule_ProvideTiimoActivityDaoFactory implements Factory<TiimoActivityDao> {
  private final DataBaseModule module;

  private final Provider<DataBase> databaseProvider;

  public DataBaseModule_ProvideTiimoActivityDaoFactory(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TiimoActivityDao get() {
    // Every call asks databaseProvider and the module anew; this factory keeps no result.
    return provideTiimoActivityDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideTiimoActivityDaoFactory create(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    return new DataBaseModule_ProvideTiimoActivityDaoFactory(module, databaseProvider);
  }

  /**
   * Callers with a DataBase can use this without a factory. The module's result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static TiimoActivityDao provideTiimoActivityDao(DataBaseModule instance,
      DataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTiimoActivityDao(database));
  }
}
