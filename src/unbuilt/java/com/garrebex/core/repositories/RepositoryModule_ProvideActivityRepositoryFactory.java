/*
 * Obtains the ActivityRepository from RepositoryModule.provideActivityRepository instead of
 * calling a constructor, so the module decides which implementation comes back and whether it is
 * new. The module and seven dependency providers are captured at construction. Each get resolves
 * the providers in order and hands them, with the module, to the static provideActivityRepository.
 * That method passes the module's result through Preconditions.checkNotNullFromProvides before
 * returning it.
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

import internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideActivityRepositoryFactory implements Provider {
  // The module instance whose method produces the repository. It is passed in rather than created
  // here, so the same module object serves every get call.
  private final RepositoryModule module;

  // These providers match those of ActivityRepositoryImpl_Factory, one per argument of the module
  // method.
  private final Provider<WebService> webServiceProvider;

  private final Provider<TiimoActivityDao> tiimoActivityDaoProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private final Provider<UnsentItemDao> unsentItemDaoProvider;

  private final Provider<UnsentActionDao> unsentActionDaoProvider;

  private final Provider<CalendarService> calendarServiceProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public RepositoryModule_ProvideActivityRepositoryFactory(RepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.tiimoActivityDaoProvider = tiimoActivityDaoProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.unsentItemDaoProvider = unsentItemDaoProvider;
    this.unsentActionDaoProvider = unsentActionDaoProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  // Returns the interface type ActivityRepository rather than ActivityRepositoryImpl, since the
  // module method chooses the concrete object.
  @Override
  public ActivityRepository get() {
    return provideActivityRepository(module, webServiceProvider.get(), tiimoActivityDaoProvider.get(), profileDataStoreProvider.get(), unsentItemDaoProvider.get(), unsentActionDaoProvider.get(), calendarServiceProvider.get(), preferenceWrapperProvider.get());
  }

  // Static equivalent of the constructor, taking the module first and then the seven providers.
  public static RepositoryModule_ProvideActivityRepositoryFactory create(RepositoryModule module,
      Provider<WebService> webServiceProvider, Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new RepositoryModule_ProvideActivityRepositoryFactory(module, webServiceProvider, tiimoActivityDaoProvider, profileDataStoreProvider, unsentItemDaoProvider, unsentActionDaoProvider, calendarServiceProvider, preferenceWrapperProvider);
  }

  // Callable without providers when the module and all seven values are at hand; argument order
  // follows the module method.
  public static ActivityRepository provideActivityRepository(RepositoryModule instance,
      WebService webService, TiimoActivityDao tiimoActivityDao,
      ProfileDataStore profileDataStore, UnsentItemDao unsentItemDao,
      UnsentActionDao unsentActionDao, CalendarService calendarService,
      PreferenceWrapper preferenceWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityRepository(webService, tiimoActivityDao, profileDataStore, unsentItemDao, unsentActionDao, calendarService, preferenceWrapper));
  }
}
