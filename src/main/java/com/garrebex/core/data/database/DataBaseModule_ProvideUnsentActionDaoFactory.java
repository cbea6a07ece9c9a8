/*
 * Supplies an UnsentActionDao. get takes a DataBase from databaseProvider and passes it, with the
 * stored DataBaseModule, to the static provideUnsentActionDao, which returns the module's DAO for
 * that database. create and the constructor only keep their arguments, so the module is first
 * reached inside get.
 */
package com.garrebex.core.data.database;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataBaseModule_ProvideUnsentActionDaoFactory implements Factory<UnsentActionDao> {
  private final DataBaseModule module;

  private final Provider<DataBase> databaseProvider;

  public DataBaseModule_ProvideUnsentActionDaoFactory(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UnsentActionDao get() {
    // No result is cached; each get call asks the provider and the module again.
    return provideUnsentActionDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideUnsentActionDaoFactory create(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    return new DataBaseModule_ProvideUnsentActionDaoFactory(module, databaseProvider);
  }

  /**
   * Callers with a DataBase can use this without a factory. The module's result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static UnsentActionDao provideUnsentActionDao(DataBaseModule instance,
      DataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnsentActionDao(database));
  }
}
