/*
 * Supplies a LoginRequest from the LoginRequestModule singleton, built on AuthorizationServices
 * and not on Services. get fetches AuthorizationServices from its provider on each call and passes
 * it to the static provideLoginRequest, which rejects null.
 */
package com.garrebex.core.request.requests.auth.login;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginRequestModule_ProvideLoginRequestFactory implements Factory<LoginRequest> {
  /**
   * Its value is cast to AuthorizationServices in get, so it must yield that type.
   */
  private final Provider serviceProvider;

  @Override
  public LoginRequest get() {
    return provideLoginRequest((AuthorizationServices) serviceProvider.get());
  }

  public LoginRequestModule_ProvideLoginRequestFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LoginRequestModule_ProvideLoginRequestFactory create(
      Provider serviceProvider) {
    return new LoginRequestModule_ProvideLoginRequestFactory(serviceProvider);
  }

  public static LoginRequest provideLoginRequest(AuthorizationServices service) {
    // Throws NullPointerException if the module returns null.
    return (LoginRequest) Preconditions.checkNotNullFromProvides(
        LoginRequestModule.INSTANCE.provideLoginRequest(service));
  }
}
