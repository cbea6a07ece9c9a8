/*
 * Builds the concrete ActivityRepositoryImpl by calling its nine-argument constructor. get() asks
 * each of nine providers for one value: WebService, TiimoActivityDao, ProfileDataSource,
 * UnsentItemDao, UnsentActionDao, CalendarService, PreferenceWrapper, ActivityDataSource and
 * Context. newInstance then forwards the values in the constructor's order. The factory holds only
 * providers and never an instance, so each get() costs nine lookups and one construction.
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

import javax.inject.Provider;

public final class ActivityRepositoryImpl_Factory implements Provider<ActivityRepositoryImpl> {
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
   * Each parameter is stored one-to-one with no null check; a missing provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public ActivityRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ActivityDataSource> activityDataSourceProvider, Provider<Context> contextProvider) {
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
  public ActivityRepositoryImpl get() {
    // Providers are resolved strictly left to right, WebService first and Context last, so a
    // provider that throws stops all later lookups and no repository is created.
    return newInstance(webServiceProvider.get(), tiimoActivityDaoProvider.get(), profileDataSourceProvider.get(), unsentItemDaoProvider.get(), unsentActionDaoProvider.get(), calendarServiceProvider.get(), preferenceWrapperProvider.get(), activityDataSourceProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same nine providers in the same order.
   */
  public static ActivityRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<TiimoActivityDao> tiimoActivityDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<UnsentItemDao> unsentItemDaoProvider,
      Provider<UnsentActionDao> unsentActionDaoProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ActivityDataSource> activityDataSourceProvider, Provider<Context> contextProvider) {
    return new ActivityRepositoryImpl_Factory(webServiceProvider, tiimoActivityDaoProvider, profileDataSourceProvider, unsentItemDaoProvider, unsentActionDaoProvider, calendarServiceProvider, preferenceWrapperProvider, activityDataSourceProvider, contextProvider);
  }

  /**
   * This is where the nine values meet the constructor. Adding a dependency means changing this
   * method, the fields, the constructor, create() and get() together.
   */
  public static ActivityRepositoryImpl newInstance(WebService webService,
      TiimoActivityDao tiimoActivityDao, ProfileDataSource profileDataSource,
      UnsentItemDao unsentItemDao, UnsentActionDao unsentActionDao, CalendarService calendarService,
      PreferenceWrapper preferenceWrapper, ActivityDataSource activityDataSource, Context context) {
    // Values pass straight through with no validation, so a null from any provider reaches the
    // ActivityRepositoryImpl constructor as is.
    return new ActivityRepositoryImpl(webService, tiimoActivityDao, profileDataSource, unsentItemDao, unsentActionDao, calendarService, preferenceWrapper, activityDataSource, context);
  }
}
