/*
 * Supplies the ActivityRepository type through the module's provideActivityRepository rather than
 * a constructor, so the module decides which object is returned. get() resolves nine dependencies
 * from providers in a fixed order and passes them, with the stored module, to the static
 * provideActivityRepository. That method calls the module and rejects a null return. It takes the
 * same nine dependency types as ActivityRepositoryImpl_Factory, but which class the module
 * actually returns is up to the module.
 */
package com.garrebex.core.domain.repositories;

import android.content.Context;

import com.garrebex.core.data.database.TiimoActivityDao;
import com.garrebex.core.data.database.UnsentActionDao;
import com.garrebex.core.data.database.UnsentItemDao;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.PreferenceWrapper;
import com.garrebex.core.domain.services.CalendarService;
import com.garrebex.core.storage.datastore.activity.ActivityDataSource;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityRepositoryModule_ProvideActivityRepositoryFactory implements Provider<ActivityRepository> {
  /**
   * Every get() call reuses this module object. It is not null-checked, so a null module fails
   * only when get() calls provideActivityRepository on it.
   */
  private final ActivityRepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<TiimoActivityDao> tiimoActivityDaoProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<UnsentItemDao> unsentItemDaoProvider;

  private final Provider<UnsentActionDao> unsentActionDaoProvider;

  private final Provider<CalendarService> calendarServiceProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<ActivityDataSource> activityDataSourceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the module and nine providers exactly as given, with no null checks; create() passes
   * its arguments through in the same order.
   */
  public ActivityRepositoryModule_ProvideActivityRepositoryFactory(ActivityRepositoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ActivityDataSource> activityDataSourceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.tiimoActivityDaoProvider = tiimoActivityDaoProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.unsentItemDaoProvider = unsentItemDaoProvider;
    this.unsentActionDaoProvider = unsentActionDaoProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.activityDataSourceProvider = activityDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityRepository get() {
    // The module is passed as is, then providers run left to right from WebService to Context. An
    // exception from any of them aborts the rest, and the module method is never reached.
    return provideActivityRepository(module, webServiceProvider.get(), tiimoActivityDaoProvider.get(), profileDataSourceProvider.get(), unsentItemDaoProvider.get(), unsentActionDaoProvider.get(), calendarServiceProvider.get(), preferenceWrapperProvider.get(), activityDataSourceProvider.get(), contextProvider.get());
  }

  public static ActivityRepositoryModule_ProvideActivityRepositoryFactory create(
      ActivityRepositoryModule module, Provider<WebService> webServiceProvider,
      Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ActivityDataSource> activityDataSourceProvider, Provider<Context> contextProvider) {
    return new ActivityRepositoryModule_ProvideActivityRepositoryFactory(module, webServiceProvider, tiimoActivityDaoProvider, profileDataSourceProvider, unsentItemDaoProvider, unsentActionDaoProvider, calendarServiceProvider, preferenceWrapperProvider, activityDataSourceProvider, contextProvider);
  }

  /**
   * Being static, this reaches the module method with plain values, without any providers; its
   * parameters mirror the module method's parameter list one for one.
   */
  public static ActivityRepository provideActivityRepository(ActivityRepositoryModule instance,
      WebService webService, TiimoActivityDao tiimoActivityDao,
      ProfileDataSource profileDataSource, UnsentItemDao unsentItemDao,
      UnsentActionDao unsentActionDao, CalendarService calendarService,
      PreferenceWrapper preferenceWrapper, ActivityDataSource activityDataSource, Context context) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws a
    // NullPointerException when the module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityRepository(webService, tiimoActivityDao, profileDataSource, unsentItemDao, unsentActionDao, calendarService, preferenceWrapper, activityDataSource, context));
  }
}
