/*
 * Turns a ProfileDao into a ProfileDataStore by calling the module's provideProfileDataStore with
 * a DAO taken from the provider on each get(), after a pass through
 * Preconditions.checkNotNullFromProvides.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.ProfileDao;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideProfileDataStoreFactory implements Provider<ProfileDataStore> {
  private final RepositoryModule module;

  private final Provider<ProfileDao> profileDaoProvider;

  public RepositoryModule_ProvideProfileDataStoreFactory(RepositoryModule module,
      Provider<ProfileDao> profileDaoProvider) {
    this.module = module;
    this.profileDaoProvider = profileDaoProvider;
  }

  public static RepositoryModule_ProvideProfileDataStoreFactory create(RepositoryModule module,
      Provider<ProfileDao> profileDaoProvider) {
    return new RepositoryModule_ProvideProfileDataStoreFactory(module, profileDaoProvider);
  }

  /**
   * Static, so code already holding a ProfileDao can reach the module method with the same check
   * without creating a factory.
   */
  public static ProfileDataStore provideProfileDataStore(RepositoryModule module,
      ProfileDao profileDao) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileDataStore(profileDao));
  }

  @Override
  public ProfileDataStore get() {
    return provideProfileDataStore(module, profileDaoProvider.get());
  }
}
