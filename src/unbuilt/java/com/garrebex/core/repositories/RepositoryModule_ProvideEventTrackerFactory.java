/*
 * Supplies a UserTrackingManager by taking a SessionManager from its provider and handing it to
 * the module's provideEventTracker, then passing the result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.webapi.util.SessionManager;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideEventTrackerFactory implements Provider<UserTrackingManager> {
  private final RepositoryModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public RepositoryModule_ProvideEventTrackerFactory(RepositoryModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static RepositoryModule_ProvideEventTrackerFactory create(RepositoryModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new RepositoryModule_ProvideEventTrackerFactory(module, sessionManagerProvider);
  }

  /**
   * Lets a caller that already holds a SessionManager get the tracker without a factory instance;
   * get() also goes through here.
   */
  public static UserTrackingManager provideEventTracker(RepositoryModule module,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideEventTracker(sessionManager));
  }

  @Override
  public UserTrackingManager get() {
    return provideEventTracker(module, sessionManagerProvider.get());
  }
}
