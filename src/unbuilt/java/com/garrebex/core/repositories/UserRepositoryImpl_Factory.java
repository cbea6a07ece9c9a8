/*
 * Creates UserRepositoryImpl objects directly with its constructor, with no module involved. get()
 * resolves a WebService, a ProfileDataStore, a TiimoActivityDao and a SessionManager from the
 * stored providers and passes them to newInstance, which calls new UserRepositoryImpl with them in
 * the same order.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.TiimoActivityDao;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;
import com.garrebex.core.webapi.util.SessionManager;

import inject.Provider;

public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private final Provider<TiimoActivityDao> activityDaoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public UserRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<TiimoActivityDao> activityDaoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static UserRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<TiimoActivityDao> activityDaoProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new UserRepositoryImpl_Factory(webServiceProvider, profileDataStoreProvider, activityDaoProvider, sessionManagerProvider);
  }

  /**
   * No null check is applied here, since a constructor call in Java cannot yield null; the
   * module-backed factories do run one.
   */
  public static UserRepositoryImpl newInstance(WebService webService,
      ProfileDataStore profileDataStore, TiimoActivityDao activityDao,
      SessionManager sessionManager) {
    return new UserRepositoryImpl(webService, profileDataStore, activityDao, sessionManager);
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(webServiceProvider.get(), profileDataStoreProvider.get(), activityDaoProvider.get(), sessionManagerProvider.get());
  }
}
