/*
 * Supplies a GoogleSignInRequest built by the GoogleConnectRequestModule singleton from
 * AuthorizationServices. The factory's type and its module method carry different names, so look
 * for provideGoogleConnectRequest when tracing where the object comes from. get pulls
 * AuthorizationServices from the provider on each call and passes it through the static method to
 * the module.
 */
package com.garrebex.core.request.requests.auth.login.google;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory implements Factory<GoogleSignInRequest> {
  /**
   * Must yield AuthorizationServices, or the cast in get throws ClassCastException.
   */
  private final Provider serviceProvider;

  @Override
  public GoogleSignInRequest get() {
    // Nothing is cached, so every call asks the provider and the module again.
    return provideGoogleConnectRequest((AuthorizationServices) serviceProvider.get());
  }

  public GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory create(
      Provider serviceProvider) {
    return new GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory(serviceProvider);
  }

  /**
   * The return type is GoogleSignInRequest. The module result goes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static GoogleSignInRequest provideGoogleConnectRequest(AuthorizationServices service) {
    return (GoogleSignInRequest) Preconditions.checkNotNullFromProvides(
        GoogleConnectRequestModule.INSTANCE.provideGoogleConnectRequest(service));
  }
}
