/*
 * Builds ProfileViewModel objects from one stored a_2 for the profile repository. create and the
 * constructor store it, and each get() call fetches the repository and passes it through
 * newInstance to the ProfileViewModel constructor, so every call yields a new ProfileViewModel.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ProfileRepository;

import tg.a_2;

public final class ProfileViewModel_Factory implements a_2<ProfileViewModel> {
  private final a_2<ProfileRepository> profileRepositoryProvider;

  public ProfileViewModel_Factory(a_2<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(a_2<ProfileRepository> profileRepositoryProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider);
  }

  public static ProfileViewModel newInstance(ProfileRepository profileRepository) {
    return new ProfileViewModel(profileRepository);
  }
}
