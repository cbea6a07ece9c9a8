/*
 * Provides the ProfileRepository interface by handing its dependencies to a
 * ProfileRepositoryModule method instead of calling a constructor. get() resolves both providers,
 * passes the values and the module to provideProfileRepository, and a non-null check guards what
 * the module returns. The module is held directly rather than through a provider, so every call
 * goes through the same module object.
 */
package com.garrebex.core.domain.repositories;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileRepositoryModule_ProvideProfileRepositoryFactory implements Provider<ProfileRepository> {
  /**
   * Plain reference because provideProfileRepository is an instance method on it; if it is null,
   * get() fails with a NullPointerException.
   */
  private final ProfileRepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  public ProfileRepositoryModule_ProvideProfileRepositoryFactory(ProfileRepositoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  /**
   * Resolves webService, then profileDataSource, on every call; whether the result is a new
   * repository depends on the module method.
   */
  @Override
  public ProfileRepository get() {
    return provideProfileRepository(module, webServiceProvider.get(), profileDataSourceProvider.get());
  }

  public static ProfileRepositoryModule_ProvideProfileRepositoryFactory create(
      ProfileRepositoryModule module, Provider<WebService> webServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    return new ProfileRepositoryModule_ProvideProfileRepositoryFactory(module, webServiceProvider, profileDataSourceProvider);
  }

  public static ProfileRepository provideProfileRepository(ProfileRepositoryModule module,
      WebService webService, ProfileDataSource profileDataSource) {
    // checkNotNullFromProvides throws if the module returns null, so a null ProfileRepository
    // never reaches anything that depends on it.
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(webService, profileDataSource));
  }
}
