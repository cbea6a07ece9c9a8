/*
 * Supplies a ProfilesRequest on every get() by asking the provider for a Services and forwarding
 * it to provideProfilesRequest on the module's INSTANCE. No field holds the result, so each call
 * yields whatever the module returns anew.
 */
package com.garrebex.core.request.requests.user.profiles;

import com.garrebex.core.request.Services;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilesRequestModule_ProvideProfilesRequestFactory implements Factory<ProfilesRequest> {
  private final Provider serviceProvider;

  public ProfilesRequestModule_ProvideProfilesRequestFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfilesRequest get() {
    return provideProfilesRequest((Services) serviceProvider.get());
  }

  public static ProfilesRequestModule_ProvideProfilesRequestFactory create(
      Provider serviceProvider) {
    return new ProfilesRequestModule_ProvideProfilesRequestFactory(serviceProvider);
  }

  public static ProfilesRequest provideProfilesRequest(Services services) {
    // A null return from the module throws NullPointerException here.
    return (ProfilesRequest) Preconditions.checkNotNullFromProvides(
        ProfilesRequestModule.INSTANCE.provideProfilesRequest(services));
  }
}
