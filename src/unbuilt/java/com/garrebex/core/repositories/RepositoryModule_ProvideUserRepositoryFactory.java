/*
 * Supplies a UserRepository through the module, combining four dependencies: a WebService, a
 * ProfileDataStore, a TiimoActivityDao and a SessionManager. get() fetches each from its provider
 * in that order and passes them to the static provideUserRepository, which calls the module's
 * provideUserRepository and returns the result after Preconditions.checkNotNullFromProvides. It
 * takes the same four dependency types as UserRepositoryImpl_Factory, but it builds through the
 * module rather than through a constructor.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.TiimoActivityDao;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;
import com.garrebex.core.webapi.util.SessionManager;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Provider<UserRepository> {
  private final RepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  /**
   * Provider of the TiimoActivityDao that the module receives as its third argument.
   */
  private final Provider<TiimoActivityDao> activityDaoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<TiimoActivityDao> activityDaoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<WebService> webServiceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<TiimoActivityDao> activityDaoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, webServiceProvider, profileDataStoreProvider, activityDaoProvider, sessionManagerProvider);
  }

  public static UserRepository provideUserRepository(RepositoryModule module, WebService webService,
      ProfileDataStore profileDataStore, TiimoActivityDao activityDao,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(webService, profileDataStore, activityDao, sessionManager));
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, webServiceProvider.get(), profileDataStoreProvider.get(), activityDaoProvider.get(), sessionManagerProvider.get());
  }
}
