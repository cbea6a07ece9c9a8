/*
 * Constructs BrazeTrackingFilterImpl from a ConfigurationRepository, a BrazeWebService and a
 * UserRepository, each obtained from its own provider. get() resolves them in that order and hands
 * them to newInstance, which only calls the constructor. The object returned is new on every call
 * and is not null-checked. The three providers are stored as given, so no dependency is created
 * until get() runs.
 */
package com.garrebex.core.data.tracking;

import com.garrebex.core.data.webapi.BrazeWebService;
import com.garrebex.core.domain.repositories.UserRepository;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;

import javax.inject.Provider;

public final class BrazeTrackingFilterImpl_Factory implements Provider<BrazeTrackingFilterImpl> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<BrazeWebService> brazeWebServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BrazeTrackingFilterImpl_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<BrazeWebService> brazeWebServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.brazeWebServiceProvider = brazeWebServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BrazeTrackingFilterImpl get() {
    // The order of the provider calls decides only which dependency is created first; the
    // constructor takes them as configuration, web service, user repository.
    return newInstance(configurationRepositoryProvider.get(), brazeWebServiceProvider.get(), userRepositoryProvider.get());
  }

  public static BrazeTrackingFilterImpl_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<BrazeWebService> brazeWebServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BrazeTrackingFilterImpl_Factory(configurationRepositoryProvider, brazeWebServiceProvider, userRepositoryProvider);
  }

  /**
   * Callers that already hold all three dependencies can use this directly; it adds nothing beyond
   * the constructor call.
   */
  public static BrazeTrackingFilterImpl newInstance(
      ConfigurationRepository configurationRepository, BrazeWebService brazeWebService,
      UserRepository userRepository) {
    return new BrazeTrackingFilterImpl(configurationRepository, brazeWebService, userRepository);
  }
}
