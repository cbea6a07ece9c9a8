package com.garrebex.core.request.requests.user.profiles;

import com.garrebex.core.request.Services;

import checks.NullChecks;

import inject.Provider;

/**
 * Supplies ProfilesRequest. It keeps no state beyond the provider, so separate get() calls share
 * nothing but that provider.
 */
public final class ProfilesRequestModule_ProvideProfilesRequestFactory implements Provider {
  private final Provider serviceProvider;

  public ProfilesRequestModule_ProvideProfilesRequestFactory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfilesRequest get() {
    // A binding that is not Services fails here with ClassCastException on each get().
    return provideProfilesRequest((Services) serviceProvider.get());
  }

  public static ProfilesRequestModule_ProvideProfilesRequestFactory create(
      Provider serviceProvider) {
    return new ProfilesRequestModule_ProvideProfilesRequestFactory(serviceProvider);
  }

  public static ProfilesRequest provideProfilesRequest(Services services) {
    return (ProfilesRequest) NullChecks.checkNotNull(
        ProfilesRequestModule.INSTANCE.provideProfilesRequest(services));
  }
}
