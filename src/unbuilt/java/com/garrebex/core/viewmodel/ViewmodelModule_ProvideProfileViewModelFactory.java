/*
 * Supplies a ProfileViewModel by asking ViewmodelModule for one, with the ProfileRepository taken
 * from a second provider. get() resolves the repository and hands it and the module to the static
 * provideProfileViewModel, which callers that already hold both objects can also use directly.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ProfileRepository;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideProfileViewModelFactory implements Provider {
  private final ViewmodelModule module;

  private final Provider<ProfileRepository> repoProvider;

  public ViewmodelModule_ProvideProfileViewModelFactory(ViewmodelModule module,
      Provider<ProfileRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static ViewmodelModule_ProvideProfileViewModelFactory create(ViewmodelModule module,
      Provider<ProfileRepository> repoProvider) {
    return new ViewmodelModule_ProvideProfileViewModelFactory(module, repoProvider);
  }

  public static ProfileViewModel provideProfileViewModel(ViewmodelModule instance,
      ProfileRepository repo) {
    return Preconditions.checkNotNull(instance.provideProfileViewModel(repo));
  }

  @Override
  public ProfileViewModel get() {
    // The repository is fetched again on every call, so nothing is cached in this class.
    return provideProfileViewModel(module, repoProvider.get());
  }
}
