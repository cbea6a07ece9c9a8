/*
 * Builds DataLayerViewModel objects from activity and profile repositories, a SessionManager, a
 * ThemeProvider and a DataLayerHelper. Five providers are stored once in final fields. get() asks
 * each for a value in that order and passes them to newInstance(), which calls the view model
 * constructor; create() takes the providers in the same order as the public constructor.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.ThemeProvider;
import com.garrebex.core.util.datalayer.DataLayerHelper;
import com.garrebex.core.webapi.util.SessionManager;

import tg.Provider;

public final class DataLayerViewModel_Factory implements Provider<DataLayerViewModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The field is named themeProvider, not themeProviderProvider, yet it is still a provider that
   * yields ThemeProvider instances, not a ThemeProvider itself.
   */
  private final Provider<ThemeProvider> themeProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  public DataLayerViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ThemeProvider> themeProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.themeProvider = themeProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
  }

  @Override
  public DataLayerViewModel get() {
    // The five providers are queried left to right, and a new view model is built on every call;
    // no value is kept between calls.
    return newInstance(activityRepositoryProvider.get(), profileRepositoryProvider.get(), sessionManagerProvider.get(), themeProvider.get(), dataLayerHelperProvider.get());
  }

  public static DataLayerViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ThemeProvider> themeProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider) {
    return new DataLayerViewModel_Factory(activityRepositoryProvider, profileRepositoryProvider, sessionManagerProvider, themeProvider, dataLayerHelperProvider);
  }

  /**
   * The themeProvider parameter here is a ThemeProvider value, separate from the field of the same
   * name that holds its provider.
   */
  public static DataLayerViewModel newInstance(ActivityRepository activityRepository,
      ProfileRepository profileRepository, SessionManager sessionManager, ThemeProvider themeProvider,
      DataLayerHelper dataLayerHelper) {
    return new DataLayerViewModel(activityRepository, profileRepository, sessionManager, themeProvider, dataLayerHelper);
  }
}
