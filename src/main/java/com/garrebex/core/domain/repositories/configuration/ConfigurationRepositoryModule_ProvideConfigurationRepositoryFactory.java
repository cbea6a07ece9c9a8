/*
 * Provides the ConfigurationRepository interface by passing a PurchaseManager, WebService,
 * FileReader and Context to a ConfigurationRepositoryModule instance. The module is stored
 * directly, and each dependency sits behind a provider that get() resolves on every call. The
 * module's provideConfigurationRepository builds the value, and a Dagger non-null check stops a
 * null result before it is returned.
 */
package com.garrebex.core.domain.repositories.configuration;

import android.content.Context;

import com.garrebex.core.data.filereader.FileReader;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.payments.PurchaseManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationRepositoryModule_ProvideConfigurationRepositoryFactory implements Provider<ConfigurationRepository> {
  /**
   * Held as a plain instance because the provide method is called on it; a null module makes get()
   * throw.
   */
  private final ConfigurationRepositoryModule module;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<FileReader> fileReaderProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only records the module and the four providers, so building the factory creates no dependency.
   */
  public ConfigurationRepositoryModule_ProvideConfigurationRepositoryFactory(
      ConfigurationRepositoryModule module,
      Provider<PurchaseManager> purchaseManagerProvider, Provider<WebService> webServiceProvider,
      Provider<FileReader> fileReaderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.fileReaderProvider = fileReaderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves purchaseManager, webService, fileReader and context in that order on every call, then
   * delegates. Whether the repository returned is new or shared depends on the module method, not
   * on this factory.
   */
  @Override
  public ConfigurationRepository get() {
    return provideConfigurationRepository(module, purchaseManagerProvider.get(), webServiceProvider.get(), fileReaderProvider.get(), contextProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the module and four providers in the same order.
   */
  public static ConfigurationRepositoryModule_ProvideConfigurationRepositoryFactory create(
      ConfigurationRepositoryModule module, Provider<PurchaseManager> purchaseManagerProvider,
      Provider<WebService> webServiceProvider, Provider<FileReader> fileReaderProvider,
      Provider<Context> contextProvider) {
    return new ConfigurationRepositoryModule_ProvideConfigurationRepositoryFactory(module, purchaseManagerProvider, webServiceProvider, fileReaderProvider, contextProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code outside the provider path can call the
   * module method and still get the null check.
   */
  public static ConfigurationRepository provideConfigurationRepository(
      ConfigurationRepositoryModule module, PurchaseManager purchaseManager, WebService webService,
      FileReader fileReader, Context context) {
    // checkNotNullFromProvides raises an exception when the module returns null, so no caller
    // receives a null ConfigurationRepository.
    return Preconditions.checkNotNullFromProvides(module.provideConfigurationRepository(purchaseManager, webService, fileReader, context));
  }
}
