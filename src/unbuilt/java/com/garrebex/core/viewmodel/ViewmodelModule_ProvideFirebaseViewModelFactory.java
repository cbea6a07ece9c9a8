/*
 * Creates FirebaseViewModel objects by calling ViewmodelModule.provideFirebaseViewModel with a
 * WebService, a ProfileRepository and a PreferenceWrapper obtained from providers. The factory
 * holds only the module and the three providers. Each get() pulls new values from them and runs
 * the module method once. The static provideFirebaseViewModel is the shared path that wraps the
 * module's return value in Preconditions.checkNotNull.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.webapi.WebService;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideFirebaseViewModelFactory implements Provider<FirebaseViewModel> {
  private final ViewmodelModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceWrapper> sharedPreferenceWrapperProvider;

  public ViewmodelModule_ProvideFirebaseViewModelFactory(ViewmodelModule module,
      Provider<WebService> webServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sharedPreferenceWrapperProvider = sharedPreferenceWrapperProvider;
  }

  public static ViewmodelModule_ProvideFirebaseViewModelFactory create(ViewmodelModule module,
      Provider<WebService> webServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    return new ViewmodelModule_ProvideFirebaseViewModelFactory(module, webServiceProvider, profileRepositoryProvider, sharedPreferenceWrapperProvider);
  }

  /**
   * Usable without a factory: a caller holding a module and the three dependencies gets the same
   * result get() would produce from them.
   */
  public static FirebaseViewModel provideFirebaseViewModel(ViewmodelModule instance,
      WebService webService, ProfileRepository profileRepository,
      PreferenceWrapper sharedPreferenceWrapper) {
    return Preconditions.checkNotNull(instance.provideFirebaseViewModel(webService, profileRepository, sharedPreferenceWrapper));
  }

  @Override
  public FirebaseViewModel get() {
    // Calls webServiceProvider first, then the profile and preference providers, each once per
    // get().
    return provideFirebaseViewModel(module, webServiceProvider.get(), profileRepositoryProvider.get(), sharedPreferenceWrapperProvider.get());
  }
}
