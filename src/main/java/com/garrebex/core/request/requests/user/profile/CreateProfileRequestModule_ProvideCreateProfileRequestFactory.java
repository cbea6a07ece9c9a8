/*
 * Produces a CreateProfileRequest for each get(): the held provider supplies a Services object,
 * which goes to provideCreateProfileRequest on the module's INSTANCE. The returned value is
 * checked for null but not kept, so repeated get() calls ask the module again.
 */
package com.garrebex.core.request.requests.user.profile;

import com.garrebex.core.request.Services;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateProfileRequestModule_ProvideCreateProfileRequestFactory implements Factory<CreateProfileRequest> {
  private final Provider serviceProvider;

  public CreateProfileRequestModule_ProvideCreateProfileRequestFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CreateProfileRequest get() {
    // Casting the raw provider's value throws ClassCastException if it is not a Services.
    return provideCreateProfileRequest((Services) serviceProvider.get());
  }

  public static CreateProfileRequestModule_ProvideCreateProfileRequestFactory create(
      Provider serviceProvider) {
    return new CreateProfileRequestModule_ProvideCreateProfileRequestFactory(serviceProvider);
  }

  public static CreateProfileRequest provideCreateProfileRequest(Services services) {
    return (CreateProfileRequest) Preconditions.checkNotNullFromProvides(
        CreateProfileRequestModule.INSTANCE.provideCreateProfileRequest(services));
  }
}
