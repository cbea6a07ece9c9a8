/*
 * Builds CalendarService objects from a calendar event DAO and a profile data store, each taken
 * from its own stored provider. Either the constructor or create() stores the two providers, and
 * get() pulls one value from each and hands them to newInstance(), which calls the CalendarService
 * constructor directly.
 */
package com.garrebex.core.util;

import com.garrebex.core.database.CalendarEventDao;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;

import tg.Provider;

public final class CalendarService_Factory implements Provider<CalendarService> {
  private final Provider<CalendarEventDao> calendarEventDaoProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  public CalendarService_Factory(Provider<CalendarEventDao> calendarEventDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    this.calendarEventDaoProvider = calendarEventDaoProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
  }

  @Override
  public CalendarService get() {
    // Both providers are queried on every call, DAO first and then the data store, so each get()
    // returns a newly constructed CalendarService.
    return newInstance(calendarEventDaoProvider.get(), profileDataStoreProvider.get());
  }

  public static CalendarService_Factory create(
      Provider<CalendarEventDao> calendarEventDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    return new CalendarService_Factory(calendarEventDaoProvider, profileDataStoreProvider);
  }

  public static CalendarService newInstance(CalendarEventDao calendarEventDao,
      ProfileDataStore profileDataStore) {
    return new CalendarService(calendarEventDao, profileDataStore);
  }
}
