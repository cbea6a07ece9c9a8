/*
 * Supplies DeepLinkMemoryStorage through the javax.inject Provider interface by asking
 * DeepLinkMemoryStorageModule for it. Both get() and the static provideDeepLinkMemoryStorage
 * follow the same path, so both reject a null result.
 */
package com.garrebex.core.data.deeplinks;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkMemoryStorageModule_ProvideDeepLinkMemoryStorageFactory implements Provider<DeepLinkMemoryStorage> {
  private final DeepLinkMemoryStorageModule module;

  public DeepLinkMemoryStorageModule_ProvideDeepLinkMemoryStorageFactory(
      DeepLinkMemoryStorageModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkMemoryStorage get() {
    // Nothing is cached here: each get() calls the module method again, so whether callers share
    // one storage depends on what that method returns.
    return provideDeepLinkMemoryStorage(module);
  }

  public static DeepLinkMemoryStorageModule_ProvideDeepLinkMemoryStorageFactory create(
      DeepLinkMemoryStorageModule module) {
    return new DeepLinkMemoryStorageModule_ProvideDeepLinkMemoryStorageFactory(module);
  }

  /**
   * Static form of get() for callers that already hold the module. The module's result still goes
   * through Preconditions.
   */
  public static DeepLinkMemoryStorage provideDeepLinkMemoryStorage(
      DeepLinkMemoryStorageModule instance) {
    // A null from the module's method raises NullPointerException here instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkMemoryStorage());
  }
}
