/*
 * Supplies the shared Services object to a Dagger graph. It takes an authorization interceptor, a
 * user interceptor and a user-agent interceptor from three providers and hands them to the
 * ServicesModule singleton. Callers can use get on an instance, or the static create and
 * provideServices pair, and both end in the same module call.
 */
package com.garrebex.core.request;

import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor;
import com.garrebex.core.request.interceptors.AuthorizationInterceptor;
import com.garrebex.core.request.interceptors.UserInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds Services from three interceptors by calling ServicesModule.INSTANCE. The result passes
 * through Preconditions.checkNotNullFromProvides before the cast to Services.
 */
public final class ServicesModule_ProvideServicesFactory implements Factory<Services> {
  /**
   * These are raw providers, so their values are type-checked only by the casts in get. A provider
   * that yields another type throws ClassCastException there.
   */
  private final Provider authorizationInterceptorProvider;

  private final Provider userInterceptorProvider;

  private final Provider userAgentInterceptorProvider;

  @Override
  public Services get() {
    // Each call asks all three providers again, in argument order from left to right, and then
    // delegates. Nothing is cached in this factory.
    return provideServices(
        (AuthorizationInterceptor) authorizationInterceptorProvider.get(),
        (UserInterceptor) userInterceptorProvider.get(),
        (UserAgentInterceptor) userAgentInterceptorProvider.get());
  }

  public ServicesModule_ProvideServicesFactory(
      Provider authorizationInterceptorProvider,
      Provider userInterceptorProvider,
      Provider userAgentInterceptorProvider) {
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.userInterceptorProvider = userInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  /**
   * This static entry point does the same as the constructor. The providers are stored as given
   * and are not checked for null.
   */
  public static ServicesModule_ProvideServicesFactory create(
      Provider authorizationInterceptorProvider,
      Provider userInterceptorProvider,
      Provider userAgentInterceptorProvider) {
    return new ServicesModule_ProvideServicesFactory(
        authorizationInterceptorProvider, userInterceptorProvider, userAgentInterceptorProvider);
  }

  public static Services provideServices(
      AuthorizationInterceptor authorizationInterceptor,
      UserInterceptor userInterceptor,
      UserAgentInterceptor userAgentInterceptor) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning null to callers.
    return (Services) Preconditions.checkNotNullFromProvides(
        ServicesModule.INSTANCE.provideServices(
            authorizationInterceptor, userInterceptor, userAgentInterceptor));
  }
}
