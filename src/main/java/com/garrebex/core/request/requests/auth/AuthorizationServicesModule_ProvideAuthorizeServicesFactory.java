/*
 * Supplies AuthorizationServices from the AuthorizationServicesModule singleton, which needs only
 * a UserAgentInterceptor. By contrast, Services in the request package also takes the
 * authorization and user interceptors. get fetches the interceptor and passes it through the
 * static provideAuthorizeServices, which refuses a null result.
 */
package com.garrebex.core.request.requests.auth;

import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizationServicesModule_ProvideAuthorizeServicesFactory implements Factory<AuthorizationServices> {
  /**
   * Its value is cast to UserAgentInterceptor in get, so a provider of another type fails there
   * with ClassCastException.
   */
  private final Provider userAgentInterceptorProvider;

  @Override
  public AuthorizationServices get() {
    return provideAuthorizeServices((UserAgentInterceptor) userAgentInterceptorProvider.get());
  }

  public AuthorizationServicesModule_ProvideAuthorizeServicesFactory(
      Provider userAgentInterceptorProvider) {
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static AuthorizationServicesModule_ProvideAuthorizeServicesFactory create(
      Provider userAgentInterceptorProvider) {
    return new AuthorizationServicesModule_ProvideAuthorizeServicesFactory(
        userAgentInterceptorProvider);
  }

  public static AuthorizationServices provideAuthorizeServices(
      UserAgentInterceptor userAgentInterceptor) {
    // A null from the module ends in NullPointerException instead of being returned.
    return (AuthorizationServices) Preconditions.checkNotNullFromProvides(
        AuthorizationServicesModule.INSTANCE.provideAuthorizeServices(userAgentInterceptor));
  }
}
