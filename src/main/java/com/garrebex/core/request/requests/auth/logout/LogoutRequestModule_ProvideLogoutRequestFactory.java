package com.garrebex.core.request.requests.auth.logout;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import fk.b_2;

import in.a_2;

/**
 * Supplies LogoutRequest through LogoutRequestModule.INSTANCE. LogoutRequest_Factory builds the
 * same type through its constructor.
 */
public final class LogoutRequestModule_ProvideLogoutRequestFactory implements a_2 {
  private final a_2 serviceProvider;

  @Override
  public LogoutRequest get() {
    return provideLogoutRequest((AuthorizationServices) serviceProvider.get());
  }

  public LogoutRequestModule_ProvideLogoutRequestFactory(
      a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LogoutRequestModule_ProvideLogoutRequestFactory create(
      a_2 serviceProvider) {
    return new LogoutRequestModule_ProvideLogoutRequestFactory(serviceProvider);
  }

  /**
   * The module result passes through b_2.c before being cast to LogoutRequest.
   */
  public static LogoutRequest provideLogoutRequest(AuthorizationServices service) {
    return (LogoutRequest) b_2.c(
        LogoutRequestModule.INSTANCE.provideLogoutRequest(service));
  }
}
