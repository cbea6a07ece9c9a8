/*
 * Supplies an UnsentItemDao. get takes a DataBase from databaseProvider and passes it, with the
 * stored DataBaseModule, to the static provideUnsentItemDao. That method returns the module's
 * provideUnsentItemDao result after passing it through Preconditions.e. create and the constructor
 * only store their arguments, so nothing is built before get.
 */
package com.garrebex.core.database;

import tg.Provider;

import zf.Preconditions;

public final class DataBaseModule_ProvideUnsentItemDaoFactory implements Provider {
  private final DataBaseModule module;

  private final Provider<DataBase> databaseProvider;

  public DataBaseModule_ProvideUnsentItemDaoFactory(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UnsentItemDao get() {
    // Each call asks the provider and the module again; no DAO is held between calls.
    return provideUnsentItemDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideUnsentItemDaoFactory create(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    return new DataBaseModule_ProvideUnsentItemDaoFactory(module, databaseProvider);
  }

  public static UnsentItemDao provideUnsentItemDao(DataBaseModule instance, DataBase database) {
    return Preconditions.e(instance.provideUnsentItemDao(database));
  }
}
