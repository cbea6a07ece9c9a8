/*
 * Assembles a WidgetViewModel through ViewmodelModule.provideWidgetViewModel from four
 * dependencies: an ActivityRepository, a ProfileRepository, a PreferenceWrapper and a
 * ThemeProvider. Each dependency sits behind its own provider, stored once by the constructor or
 * create. get() resolves all four and passes them, with the module, to the static
 * provideWidgetViewModel, whose result goes through Preconditions.checkNotNull. Unlike
 * WidgetViewModel_Factory, this path takes no Application.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.ThemeProvider;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideWidgetViewModelFactory implements Provider {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  /**
   * Provider of ThemeProvider; ViewmodelModule_ProvideThemeProviderFactory fits here because its
   * get() returns that type.
   */
  private final Provider<ThemeProvider> themeProvider;

  public ViewmodelModule_ProvideWidgetViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ThemeProvider> themeProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.themeProvider = themeProvider;
  }

  public static ViewmodelModule_ProvideWidgetViewModelFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<ThemeProvider> themeProvider) {
    // The arguments keep the constructor's parameter order; swapping the two repository providers
    // would not compile, because their generic types differ.
    return new ViewmodelModule_ProvideWidgetViewModelFactory(module, activityRepositoryProvider, profileRepositoryProvider, preferenceWrapperProvider, themeProvider);
  }

  public static WidgetViewModel provideWidgetViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository, ProfileRepository profileRepository,
      PreferenceWrapper sharedPreferenceWrapper, ThemeProvider themeProvider) {
    return Preconditions.checkNotNull(instance.provideWidgetViewModel(activityRepository, profileRepository, sharedPreferenceWrapper, themeProvider));
  }

  @Override
  public WidgetViewModel get() {
    // The providers are queried left to right on every call: activity repository, profile
    // repository, preference wrapper, then theme provider.
    return provideWidgetViewModel(module, activityRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceWrapperProvider.get(), themeProvider.get());
  }
}
