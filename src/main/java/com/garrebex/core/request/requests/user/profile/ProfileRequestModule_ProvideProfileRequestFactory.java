/*
 * Creates a ProfileRequest whenever get() runs, taking a Services from the stored provider and
 * passing it to provideProfileRequest on the module's INSTANCE. Callers that already hold a
 * Services can skip the factory and use the static provideProfileRequest.
 */
package com.garrebex.core.request.requests.user.profile;

import com.garrebex.core.request.Services;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileRequestModule_ProvideProfileRequestFactory implements Factory<ProfileRequest> {
  private final Provider serviceProvider;

  public ProfileRequestModule_ProvideProfileRequestFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileRequest get() {
    return provideProfileRequest((Services) serviceProvider.get());
  }

  public static ProfileRequestModule_ProvideProfileRequestFactory create(
      Provider serviceProvider) {
    return new ProfileRequestModule_ProvideProfileRequestFactory(serviceProvider);
  }

  public static ProfileRequest provideProfileRequest(Services services) {
    // Rejects a null module result with a NullPointerException instead of returning it.
    return (ProfileRequest) Preconditions.checkNotNullFromProvides(
        ProfileRequestModule.INSTANCE.provideProfileRequest(services));
  }
}
