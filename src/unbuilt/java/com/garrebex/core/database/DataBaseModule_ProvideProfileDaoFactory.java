/*
 * Supplies a ProfileDao. get takes a DataBase from databaseProvider and hands it, with the stored
 * DataBaseModule, to the static provideProfileDao, which returns the module's DAO after passing it
 * through Preconditions.e. create and the constructor only keep their two arguments for later get
 * calls.
 */
package com.garrebex.core.database;

import tg.Provider;

import zf.Preconditions;

public final class DataBaseModule_ProvideProfileDaoFactory implements Provider {
  private final DataBaseModule module;

  private final Provider<DataBase> databaseProvider;

  public DataBaseModule_ProvideProfileDaoFactory(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileDao get() {
    return provideProfileDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideProfileDaoFactory create(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    return new DataBaseModule_ProvideProfileDaoFactory(module, databaseProvider);
  }

  public static ProfileDao provideProfileDao(DataBaseModule instance, DataBase database) {
    return Preconditions.e(instance.provideProfileDao(database));
  }
}
