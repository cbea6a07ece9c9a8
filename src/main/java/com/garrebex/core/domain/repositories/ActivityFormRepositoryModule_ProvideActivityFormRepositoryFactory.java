/*
 * Yields ActivityFormRepository from a module method taking a WebService and a Context. get()
 * resolves the WebService provider before the Context provider, then the static
 * provideActivityFormRepository invokes the module and passes the result through Dagger's null
 * check. Nothing is cached, so every get() reaches the module method again.
 */
package com.garrebex.core.domain.repositories;

import android.content.Context;

import com.garrebex.core.data.webapi.WebService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityFormRepositoryModule_ProvideActivityFormRepositoryFactory implements Provider<ActivityFormRepository> {
  private final ActivityFormRepositoryModule module;

  private final Provider<WebService> webServiceProvider;

  /**
   * The field name marks this Context as the application context, but the type cannot enforce
   * that; whatever Context the bound provider returns is passed on unchanged.
   */
  private final Provider<Context> applicationContextProvider;

  public ActivityFormRepositoryModule_ProvideActivityFormRepositoryFactory(
      ActivityFormRepositoryModule module, Provider<WebService> webServiceProvider,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ActivityFormRepository get() {
    return provideActivityFormRepository(module, webServiceProvider.get(), applicationContextProvider.get());
  }

  public static ActivityFormRepositoryModule_ProvideActivityFormRepositoryFactory create(
      ActivityFormRepositoryModule module, Provider<WebService> webServiceProvider,
      Provider<Context> applicationContextProvider) {
    return new ActivityFormRepositoryModule_ProvideActivityFormRepositoryFactory(module, webServiceProvider, applicationContextProvider);
  }

  public static ActivityFormRepository provideActivityFormRepository(
      ActivityFormRepositoryModule instance, WebService webService, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityFormRepository(webService, applicationContext));
  }
}
