package com.garrebex.core.request.requests.auth;

import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor;

import fk.b_2;

import in.a_2;

/**
 * Supplies AuthorizationServices, built from the user agent interceptor alone. Services, by
 * contrast, also takes the authorization and user interceptors.
 */
public final class AuthorizationServicesModule_ProvideAuthorizeServicesFactory implements a_2 {
  private final a_2 userAgentInterceptorProvider;

  @Override
  public AuthorizationServices get() {
    return provideAuthorizeServices((UserAgentInterceptor) userAgentInterceptorProvider.get());
  }

  public AuthorizationServicesModule_ProvideAuthorizeServicesFactory(
      a_2 userAgentInterceptorProvider) {
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static AuthorizationServicesModule_ProvideAuthorizeServicesFactory create(
      a_2 userAgentInterceptorProvider) {
    return new AuthorizationServicesModule_ProvideAuthorizeServicesFactory(
        userAgentInterceptorProvider);
  }

  public static AuthorizationServices provideAuthorizeServices(
      UserAgentInterceptor userAgentInterceptor) {
    return (AuthorizationServices) b_2.c(
        AuthorizationServicesModule.INSTANCE.provideAuthorizeServices(userAgentInterceptor));
  }
}
