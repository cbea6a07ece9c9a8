/*
 * Supplies a LogoutRequest built by the LogoutRequestModule singleton from AuthorizationServices.
 * get pulls AuthorizationServices from the provider on each call and passes it to the static
 * provideLogoutRequest, which refuses a null module result. That static method can also be called
 * directly with a ready AuthorizationServices.
 */
package com.garrebex.core.request.requests.auth.logout;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogoutRequestModule_ProvideLogoutRequestFactory implements Factory<LogoutRequest> {
  /**
   * Its value is cast to AuthorizationServices in get, so a provider of another type fails there.
   */
  private final Provider serviceProvider;

  @Override
  public LogoutRequest get() {
    // Every call goes to the module again, and whether it returns a new LogoutRequest depends on
    // the module.
    return provideLogoutRequest((AuthorizationServices) serviceProvider.get());
  }

  public LogoutRequestModule_ProvideLogoutRequestFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LogoutRequestModule_ProvideLogoutRequestFactory create(
      Provider serviceProvider) {
    return new LogoutRequestModule_ProvideLogoutRequestFactory(serviceProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before being cast to LogoutRequest.
   */
  public static LogoutRequest provideLogoutRequest(AuthorizationServices service) {
    return (LogoutRequest) Preconditions.checkNotNullFromProvides(
        LogoutRequestModule.INSTANCE.provideLogoutRequest(service));
  }
}
