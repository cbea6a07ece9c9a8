/*
 * Supplies the BrazeTrackingFilter type through BrazeTrackingFilterModule, forwarding the same
 * three dependencies that BrazeTrackingFilterImpl's constructor takes: configuration repository,
 * Braze web service and user repository. get() resolves each provider and calls the static
 * provideBrazeTrackingFilter. That method calls the module and rejects a null return with
 * NullPointerException. The module, not this class, decides which object is returned.
 */
package com.garrebex.core.data.tracking;

import com.garrebex.core.data.webapi.BrazeWebService;
import com.garrebex.core.domain.repositories.UserRepository;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeTrackingFilterModule_ProvideBrazeTrackingFilterFactory implements Provider<BrazeTrackingFilter> {
  /**
   * The module instance is fixed at construction and used by every get() call.
   */
  private final BrazeTrackingFilterModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<BrazeWebService> brazeWebServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BrazeTrackingFilterModule_ProvideBrazeTrackingFilterFactory(
      BrazeTrackingFilterModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<BrazeWebService> brazeWebServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.brazeWebServiceProvider = brazeWebServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BrazeTrackingFilter get() {
    // All three providers are resolved before the module method runs, so if creating any
    // dependency fails, the call stops before the module receives anything.
    return provideBrazeTrackingFilter(module, configurationRepositoryProvider.get(), brazeWebServiceProvider.get(), userRepositoryProvider.get());
  }

  public static BrazeTrackingFilterModule_ProvideBrazeTrackingFilterFactory create(
      BrazeTrackingFilterModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<BrazeWebService> brazeWebServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BrazeTrackingFilterModule_ProvideBrazeTrackingFilterFactory(module, configurationRepositoryProvider, brazeWebServiceProvider, userRepositoryProvider);
  }

  /**
   * Parameter order must match the module method: configuration repository, web service, user
   * repository.
   */
  public static BrazeTrackingFilter provideBrazeTrackingFilter(BrazeTrackingFilterModule instance,
      ConfigurationRepository configurationRepository, BrazeWebService brazeWebService,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeTrackingFilter(configurationRepository, brazeWebService, userRepository));
  }
}
