/*
 * Creates CurrentActivityViewModel objects from the Application, an ActivityRepository, a
 * ProfileRepository and a PreferenceWrapper. Each dependency comes from its own provider held in a
 * final field. get() reads all four, Application first, and forwards them to newInstance(), which
 * calls the view model constructor in that order. create() and the public constructor both take
 * the providers in that same order.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;

import tg.Provider;

public final class CurrentActivityViewModel_Factory implements Provider<CurrentActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  public CurrentActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public CurrentActivityViewModel get() {
    // Each call constructs a fresh view model, and this factory caches nothing.
    return newInstance(applicationProvider.get(), activityRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceWrapperProvider.get());
  }

  public static CurrentActivityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new CurrentActivityViewModel_Factory(applicationProvider, activityRepositoryProvider, profileRepositoryProvider, preferenceWrapperProvider);
  }

  /**
   * Unlike CreateUserViewModel_Factory, this factory puts the Application first, so callers must
   * pass it before the repositories.
   */
  public static CurrentActivityViewModel newInstance(Application application,
      ActivityRepository activityRepository, ProfileRepository profileRepository,
      PreferenceWrapper preferenceWrapper) {
    return new CurrentActivityViewModel(application, activityRepository, profileRepository, preferenceWrapper);
  }
}
