/*
 * Creates FirebaseViewModel objects from a WebService, a ProfileRepository and a
 * PreferenceWrapper. get() reads one value from each stored provider, in that order, and passes
 * them to newInstance(), which calls the view model constructor; create() builds the factory from
 * the same three providers.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ProfileRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.webapi.WebService;

import tg.Provider;

public final class FirebaseViewModel_Factory implements Provider<FirebaseViewModel> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  /**
   * This holds the PreferenceWrapper provider; the sharedPreference prefix belongs only to the
   * field's name, and the type is the same PreferenceWrapper used by the other view model
   * factories here.
   */
  private final Provider<PreferenceWrapper> sharedPreferenceWrapperProvider;

  public FirebaseViewModel_Factory(Provider<WebService> webServiceProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.sharedPreferenceWrapperProvider = sharedPreferenceWrapperProvider;
  }

  @Override
  public FirebaseViewModel get() {
    return newInstance(webServiceProvider.get(), profileRepoProvider.get(), sharedPreferenceWrapperProvider.get());
  }

  public static FirebaseViewModel_Factory create(Provider<WebService> webServiceProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<PreferenceWrapper> sharedPreferenceWrapperProvider) {
    return new FirebaseViewModel_Factory(webServiceProvider, profileRepoProvider, sharedPreferenceWrapperProvider);
  }

  public static FirebaseViewModel newInstance(WebService webService,
      ProfileRepository profileRepo, PreferenceWrapper sharedPreferenceWrapper) {
    return new FirebaseViewModel(webService, profileRepo, sharedPreferenceWrapper);
  }
}
