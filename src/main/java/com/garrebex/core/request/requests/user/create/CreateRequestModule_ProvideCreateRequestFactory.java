/*
 * Yields a CreateRequest per get() call: a Services instance is fetched from the provider and
 * given to provideCreateRequest on the module's INSTANCE. The static create and
 * provideCreateRequest methods let callers build the factory, or reach the module without one.
 */
package com.garrebex.core.request.requests.user.create;

import com.garrebex.core.request.Services;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateRequestModule_ProvideCreateRequestFactory implements Factory<CreateRequest> {
  private final Provider serviceProvider;

  public CreateRequestModule_ProvideCreateRequestFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CreateRequest get() {
    return provideCreateRequest((Services) serviceProvider.get());
  }

  public static CreateRequestModule_ProvideCreateRequestFactory create(
      Provider serviceProvider) {
    return new CreateRequestModule_ProvideCreateRequestFactory(serviceProvider);
  }

  public static CreateRequest provideCreateRequest(Services services) {
    // A null from the module surfaces as a NullPointerException.
    return (CreateRequest) Preconditions.checkNotNullFromProvides(
        CreateRequestModule.INSTANCE.provideCreateRequest(services));
  }
}
