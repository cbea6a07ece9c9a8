/*
 * Creates a WidgetViewModel by calling its constructor with an ActivityRepository, a
 * ProfileRepository, a PreferenceWrapper, a ThemeProvider and the android Application. The five
 * providers are kept in final fields and resolved only inside get(), which passes the results to
 * newInstance. This route needs the Application on top of the four inputs that
 * ViewmodelModule_ProvideWidgetViewModelFactory uses.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.ThemeProvider;

import tg.Provider;

public final class WidgetViewModel_Factory implements Provider {
  private final Provider<ActivityRepository> activityRepoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<ThemeProvider> themeProvider;

  /**
   * Supplies the android Application, which is passed as the constructor's last argument.
   */
  private final Provider<Application> applicationProvider;

  public WidgetViewModel_Factory(Provider<ActivityRepository> activityRepoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ThemeProvider> themeProvider, Provider<Application> applicationProvider) {
    this.activityRepoProvider = activityRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.themeProvider = themeProvider;
    this.applicationProvider = applicationProvider;
  }

  public static WidgetViewModel_Factory create(
      Provider<ActivityRepository> activityRepoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ThemeProvider> themeProvider, Provider<Application> applicationProvider) {
    return new WidgetViewModel_Factory(activityRepoProvider, profileRepoProvider, preferenceWrapperProvider, themeProvider, applicationProvider);
  }

  /**
   * The parameter order follows the WidgetViewModel constructor, with the application last; the
   * result cannot be null because it comes straight from new.
   */
  public static WidgetViewModel newInstance(ActivityRepository activityRepo,
      ProfileRepository profileRepo, PreferenceWrapper preferenceWrapper, ThemeProvider themeProvider,
      Application application) {
    return new WidgetViewModel(activityRepo, profileRepo, preferenceWrapper, themeProvider, application);
  }

  @Override
  public WidgetViewModel get() {
    // All five providers are queried left to right on every call, and each call yields a new
    // WidgetViewModel.
    return newInstance(activityRepoProvider.get(), profileRepoProvider.get(), preferenceWrapperProvider.get(), themeProvider.get(), applicationProvider.get());
  }
}
