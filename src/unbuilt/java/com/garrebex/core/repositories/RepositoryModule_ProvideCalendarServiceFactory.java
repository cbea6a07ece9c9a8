/*
 * Obtains the CalendarService from RepositoryModule.provideCalendarService. On each get call it
 * feeds the module a calendar event DAO and a profile data store resolved from providers. The
 * static provideCalendarService runs the module method and passes its result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.CalendarEventDao;
import com.garrebex.core.util.CalendarService;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;

import inject.Provider;

import internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCalendarServiceFactory implements Provider {
  // The module whose method builds the service; the same object is used for every get call.
  private final RepositoryModule module;

  private final Provider<CalendarEventDao> calendarEventDaoProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  public RepositoryModule_ProvideCalendarServiceFactory(RepositoryModule module,
      Provider<CalendarEventDao> calendarEventDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    this.module = module;
    this.calendarEventDaoProvider = calendarEventDaoProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
  }

  // Resolves both providers again on each call. Whether the same CalendarService comes back
  // depends on the module method.
  @Override
  public CalendarService get() {
    return provideCalendarService(module, calendarEventDaoProvider.get(), profileDataStoreProvider.get());
  }

  public static RepositoryModule_ProvideCalendarServiceFactory create(RepositoryModule module,
      Provider<CalendarEventDao> calendarEventDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    return new RepositoryModule_ProvideCalendarServiceFactory(module, calendarEventDaoProvider, profileDataStoreProvider);
  }

  // Can be called directly with a module and both dependencies.
  public static CalendarService provideCalendarService(RepositoryModule instance,
      CalendarEventDao calendarEventDao, ProfileDataStore profileDataStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarService(calendarEventDao, profileDataStore));
  }
}
