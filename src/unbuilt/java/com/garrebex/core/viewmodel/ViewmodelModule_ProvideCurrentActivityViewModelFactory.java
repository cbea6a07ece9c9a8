/*
 * Obtains CurrentActivityViewModel objects from a ViewmodelModule, feeding it an activity
 * repository, a profile repository and a preference wrapper. The module and three a_2 fields are
 * stored at construction. Each get() call fetches the three values and hands them, with the
 * module, to the static provideCurrentActivityViewModel. That method calls the module's method of
 * the same name and returns the result passed through c_2.e.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;

import tg.a_2;

import zf.c_2;

public final class ViewmodelModule_ProvideCurrentActivityViewModelFactory implements a_2<CurrentActivityViewModel> {
  private final ViewmodelModule module;

  /**
   * Named repoProvider rather than after its type. It holds the a_2 for the ActivityRepository,
   * which is the first value passed to the module.
   */
  private final a_2<ActivityRepository> repoProvider;

  private final a_2<ProfileRepository> profileRepositoryProvider;

  private final a_2<PreferenceWrapper> preferenceWrapperProvider;

  public ViewmodelModule_ProvideCurrentActivityViewModelFactory(ViewmodelModule module,
      a_2<ActivityRepository> repoProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  @Override
  public CurrentActivityViewModel get() {
    return provideCurrentActivityViewModel(module, repoProvider.get(), profileRepositoryProvider.get(), preferenceWrapperProvider.get());
  }

  public static ViewmodelModule_ProvideCurrentActivityViewModelFactory create(ViewmodelModule module,
      a_2<ActivityRepository> repoProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<PreferenceWrapper> preferenceWrapperProvider) {
    return new ViewmodelModule_ProvideCurrentActivityViewModelFactory(module, repoProvider, profileRepositoryProvider, preferenceWrapperProvider);
  }

  public static CurrentActivityViewModel provideCurrentActivityViewModel(ViewmodelModule instance,
      ActivityRepository repo, ProfileRepository profileRepository,
      PreferenceWrapper preferenceWrapper) {
    return c_2.e(instance.provideCurrentActivityViewModel(repo, profileRepository, preferenceWrapper));
  }
}
