package com.garrebex.core.request.requests.auth.logout;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import in.a_2;

/**
 * Builds LogoutRequest directly through its constructor, bypassing LogoutRequestModule and b_2.c.
 * The AuthorizationServices is read on each get call.
 */
public final class LogoutRequest_Factory implements a_2 {
  private final a_2 serviceProvider;

  @Override
  public LogoutRequest get() {
    return newInstance((AuthorizationServices) serviceProvider.get());
  }

  public LogoutRequest_Factory(a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LogoutRequest_Factory create(a_2 serviceProvider) {
    return new LogoutRequest_Factory(serviceProvider);
  }

  public static LogoutRequest newInstance(AuthorizationServices service) {
    return new LogoutRequest(service);
  }
}
