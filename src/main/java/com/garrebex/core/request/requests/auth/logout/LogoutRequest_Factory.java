package com.garrebex.core.request.requests.auth.logout;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds LogoutRequest directly through its constructor, bypassing LogoutRequestModule and Preconditions.checkNotNullFromProvides.
 * The AuthorizationServices is read on each get call.
 */
public final class LogoutRequest_Factory implements Factory<LogoutRequest> {
  private final Provider serviceProvider;

  @Override
  public LogoutRequest get() {
    return newInstance((AuthorizationServices) serviceProvider.get());
  }

  public LogoutRequest_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LogoutRequest_Factory create(Provider serviceProvider) {
    return new LogoutRequest_Factory(serviceProvider);
  }

  public static LogoutRequest newInstance(AuthorizationServices service) {
    return new LogoutRequest(service);
  }
}
