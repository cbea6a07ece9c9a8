package com.garrebex.core.request.requests.auth.login;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import fk.b_2;

import in.a_2;

/**
 * Supplies LoginRequest from AuthorizationServices, which is provided with the user agent
 * interceptor only.
 */
public final class LoginRequestModule_ProvideLoginRequestFactory implements a_2 {
  private final a_2 serviceProvider;

  @Override
  public LoginRequest get() {
    return provideLoginRequest((AuthorizationServices) serviceProvider.get());
  }

  public LoginRequestModule_ProvideLoginRequestFactory(
      a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LoginRequestModule_ProvideLoginRequestFactory create(
      a_2 serviceProvider) {
    return new LoginRequestModule_ProvideLoginRequestFactory(serviceProvider);
  }

  public static LoginRequest provideLoginRequest(AuthorizationServices service) {
    return (LoginRequest) b_2.c(
        LoginRequestModule.INSTANCE.provideLoginRequest(service));
  }
}
