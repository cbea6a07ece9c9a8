package com.garrebex.core.request;

import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor;
import com.garrebex.core.request.interceptors.AuthorizationInterceptor;
import com.garrebex.core.request.interceptors.UserInterceptor;

import fk.b_2;

import in.a_2;

/**
 * Builds Services from three interceptors by calling ServicesModule.INSTANCE. The result passes
 * through b_2.c before the cast to Services.
 */
public final class ServicesModule_ProvideServicesFactory implements a_2 {
  private final a_2 authorizationInterceptorProvider;

  private final a_2 userInterceptorProvider;

  private final a_2 userAgentInterceptorProvider;

  @Override
  public Services get() {
    return provideServices(
        (AuthorizationInterceptor) authorizationInterceptorProvider.get(),
        (UserInterceptor) userInterceptorProvider.get(),
        (UserAgentInterceptor) userAgentInterceptorProvider.get());
  }

  public ServicesModule_ProvideServicesFactory(
      a_2 authorizationInterceptorProvider,
      a_2 userInterceptorProvider,
      a_2 userAgentInterceptorProvider) {
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.userInterceptorProvider = userInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  public static ServicesModule_ProvideServicesFactory create(
      a_2 authorizationInterceptorProvider,
      a_2 userInterceptorProvider,
      a_2 userAgentInterceptorProvider) {
    return new ServicesModule_ProvideServicesFactory(
        authorizationInterceptorProvider, userInterceptorProvider, userAgentInterceptorProvider);
  }

  /**
   * Argument order must match ServicesModule.provideServices: authorization, user, then user
   * agent.
   */
  public static Services provideServices(
      AuthorizationInterceptor authorizationInterceptor,
      UserInterceptor userInterceptor,
      UserAgentInterceptor userAgentInterceptor) {
    return (Services) b_2.c(
        ServicesModule.INSTANCE.provideServices(
            authorizationInterceptor, userInterceptor, userAgentInterceptor));
  }
}
