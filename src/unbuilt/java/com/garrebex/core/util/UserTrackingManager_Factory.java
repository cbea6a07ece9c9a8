/*
 * Produces UserTrackingManager objects from a Context and a SessionManager, each taken from a
 * provider held in a final field. create() and the public constructor are two equivalent ways to
 * build the factory; get() asks both providers, Context first, and forwards the results to
 * newInstance().
 */
package com.garrebex.core.util;

import android.content.Context;

import com.garrebex.core.webapi.util.SessionManager;

import tg.Provider;

public final class UserTrackingManager_Factory implements Provider<UserTrackingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public UserTrackingManager_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public UserTrackingManager get() {
    // A new UserTrackingManager is constructed on every call, and nothing is cached here.
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  public static UserTrackingManager_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new UserTrackingManager_Factory(contextProvider, sessionManagerProvider);
  }

  public static UserTrackingManager newInstance(Context context, SessionManager sessionManager) {
    return new UserTrackingManager(context, sessionManager);
  }
}
