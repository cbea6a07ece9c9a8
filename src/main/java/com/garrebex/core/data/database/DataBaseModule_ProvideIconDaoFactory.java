/*
 * Supplies an IconDao. get takes a DataBase from databaseProvider and passes it, with the stored
 * DataBaseModule, to the static provideIconDao, which returns the module's IconDao. create and the
 * constructor only keep the two arguments for later get calls.
 */
package com.garrebex.core.data.database;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataBaseModule_ProvideIconDaoFactory implements Factory<IconDao> {
  private final DataBaseModule module;

  private final Provider<DataBase> databaseProvider;

  public DataBaseModule_ProvideIconDaoFactory(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IconDao get() {
    // Each get call reaches both the provider and the module again; nothing is held between calls.
    return provideIconDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideIconDaoFactory create(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    return new DataBaseModule_ProvideIconDaoFactory(module, databaseProvider);
  }

  /**
   * Callers with a DataBase can use this without a factory. The module's result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static IconDao provideIconDao(DataBaseModule instance, DataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideIconDao(database));
  }
}
