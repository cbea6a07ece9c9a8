/*
 * Supplies a CalendarEventDao for injection. get takes a DataBase from databaseProvider and hands
 * it, with the stored DataBaseModule, to the static provideCalendarEventDao, which asks the module
 * for the DAO. create and the constructor only store their two arguments, so no database work
 * happens until get is called.
 */
package com.garrebex.core.data.database;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataBaseModule_ProvideCalendarEventDaoFactory implements Factory<CalendarEventDao> {
  private final DataBaseModule module;

  private final Provider<DataBase> databaseProvider;

  public DataBaseModule_ProvideCalendarEventDaoFactory(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalendarEventDao get() {
    // Nothing is cached here; every get call asks databaseProvider and the module again.
    return provideCalendarEventDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideCalendarEventDaoFactory create(DataBaseModule module,
      Provider<DataBase> databaseProvider) {
    return new DataBaseModule_ProvideCalendarEventDaoFactory(module, databaseProvider);
  }

  /**
   * Callers that already hold a DataBase can use this without a factory. The module's result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static CalendarEventDao provideCalendarEventDao(DataBaseModule instance,
      DataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarEventDao(database));
  }
}
