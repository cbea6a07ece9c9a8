/*
 * Builds a RefreshRequest on each get() by pulling an AuthorizationServices from the stored
 * provider and handing it to provideRefreshRequest on the module's INSTANCE. Nothing is stored
 * between calls, so the module runs once per get().
 */
package com.garrebex.core.request.requests.auth.refresh;

import com.garrebex.core.request.requests.auth.AuthorizationServices;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshRequestModule_ProvideRefreshRequestFactory implements Factory<RefreshRequest> {
  private final Provider serviceProvider;

  public RefreshRequestModule_ProvideRefreshRequestFactory(
      Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RefreshRequest get() {
    // The provider is raw, so a value that is not an AuthorizationServices fails here with a
    // ClassCastException.
    return provideRefreshRequest((AuthorizationServices) serviceProvider.get());
  }

  public static RefreshRequestModule_ProvideRefreshRequestFactory create(
      Provider serviceProvider) {
    return new RefreshRequestModule_ProvideRefreshRequestFactory(serviceProvider);
  }

  public static RefreshRequest provideRefreshRequest(AuthorizationServices services) {
    return (RefreshRequest) Preconditions.checkNotNullFromProvides(
        RefreshRequestModule.INSTANCE.provideRefreshRequest(services));
  }
}
