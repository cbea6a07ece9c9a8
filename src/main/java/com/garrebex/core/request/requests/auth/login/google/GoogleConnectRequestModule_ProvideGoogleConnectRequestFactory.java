package com.garrebex.core.request.requests.auth.login.google;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import fk.b_2;

import in.a_2;

/**
 * Supplies GoogleSignInRequest from AuthorizationServices, though the class and module method
 * carry the GoogleConnect name.
 */
public final class GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory implements a_2 {
  private final a_2 serviceProvider;

  @Override
  public GoogleSignInRequest get() {
    return provideGoogleConnectRequest((AuthorizationServices) serviceProvider.get());
  }

  public GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory(
      a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory create(
      a_2 serviceProvider) {
    return new GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory(serviceProvider);
  }

  /**
   * The return type is GoogleSignInRequest. The module result goes through b_2.c before the cast.
   */
  public static GoogleSignInRequest provideGoogleConnectRequest(AuthorizationServices service) {
    return (GoogleSignInRequest) b_2.c(
        GoogleConnectRequestModule.INSTANCE.provideGoogleConnectRequest(service));
  }
}
