/*
 * Builds a RecoverRequest each time get() is called by fetching an AuthorizationServices from the
 * held provider and passing it to the module's shared INSTANCE. No result is cached here, so every
 * get() reaches the module again.
 */
package com.garrebex.core.request.requests.auth.recover;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecoverRequestModule_ProvideRecoverRequestFactory implements Factory<RecoverRequest> {
  private final Provider serviceProvider;

  public RecoverRequestModule_ProvideRecoverRequestFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RecoverRequest get() {
    return provideRecoverRequest((AuthorizationServices) serviceProvider.get());
  }

  public static RecoverRequestModule_ProvideRecoverRequestFactory create(
      Provider serviceProvider) {
    return new RecoverRequestModule_ProvideRecoverRequestFactory(serviceProvider);
  }

  public static RecoverRequest provideRecoverRequest(AuthorizationServices services) {
    // A null from the module method becomes a NullPointerException here rather than being
    // returned.
    return (RecoverRequest) Preconditions.checkNotNullFromProvides(
        RecoverRequestModule.INSTANCE.provideRecoverRequest(services));
  }
}
