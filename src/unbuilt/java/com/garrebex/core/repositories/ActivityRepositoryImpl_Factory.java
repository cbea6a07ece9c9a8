/*
 * Builds ActivityRepositoryImpl instances from seven providers, one per constructor argument. The
 * providers are captured once, through the constructor or create. Each get call then asks every
 * provider for a value, in constructor order, and passes the values to newInstance. newInstance
 * calls new, so every get returns a separate repository object. newInstance can also be called
 * directly when the arguments are already at hand.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.TiimoActivityDao;
import com.garrebex.core.database.UnsentActionDao;
import com.garrebex.core.database.UnsentItemDao;
import com.garrebex.core.util.CalendarService;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

/**
 * Raw and unchecked warnings are muted because the class implements the raw Provider type while
 * get returns a concrete type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityRepositoryImpl_Factory implements Provider {
  // Each field holds the provider for one constructor argument; none is resolved until get is
  // called.
  private final Provider<WebService> webServiceProvider;

  private final Provider<TiimoActivityDao> tiimoActivityDaoProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private final Provider<UnsentItemDao> unsentItemDaoProvider;

  private final Provider<UnsentActionDao> unsentActionDaoProvider;

  private final Provider<CalendarService> calendarServiceProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public ActivityRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.webServiceProvider = webServiceProvider;
    this.tiimoActivityDaoProvider = tiimoActivityDaoProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.unsentItemDaoProvider = unsentItemDaoProvider;
    this.unsentActionDaoProvider = unsentActionDaoProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  // Provider values are fetched again on every call; whether they are shared objects depends on
  // each provider.
  @Override
  public ActivityRepositoryImpl get() {
    return newInstance(webServiceProvider.get(), tiimoActivityDaoProvider.get(), profileDataStoreProvider.get(), unsentItemDaoProvider.get(), unsentActionDaoProvider.get(), calendarServiceProvider.get(), preferenceWrapperProvider.get());
  }

  // Static equivalent of the constructor.
  public static ActivityRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new ActivityRepositoryImpl_Factory(webServiceProvider, tiimoActivityDaoProvider, profileDataStoreProvider, unsentItemDaoProvider, unsentActionDaoProvider, calendarServiceProvider, preferenceWrapperProvider);
  }

  // Argument order must match the ActivityRepositoryImpl constructor: web service, activity DAO,
  // profile data store, unsent item DAO, unsent action DAO, calendar service, preference wrapper.
  public static ActivityRepositoryImpl newInstance(WebService webService,
      TiimoActivityDao tiimoActivityDao, ProfileDataStore profileDataStore,
      UnsentItemDao unsentItemDao, UnsentActionDao unsentActionDao,
      CalendarService calendarService, PreferenceWrapper preferenceWrapper) {
    return new ActivityRepositoryImpl(webService, tiimoActivityDao, profileDataStore, unsentItemDao, unsentActionDao, calendarService, preferenceWrapper);
  }
}
