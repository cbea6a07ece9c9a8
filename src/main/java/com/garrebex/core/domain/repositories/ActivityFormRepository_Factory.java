/*
 * Constructs ActivityFormRepository directly with a WebService and a Context, fetched in that
 * order from two providers on every get(); the static newInstance is the only constructor call in
 * this class.
 */
package com.garrebex.core.domain.repositories;

import android.content.Context;

import com.garrebex.core.data.webapi.WebService;

import javax.inject.Provider;

public final class ActivityFormRepository_Factory implements Provider<ActivityFormRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<Context> applicationContextProvider;

  public ActivityFormRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<Context> applicationContextProvider) {
    this.webServiceProvider = webServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ActivityFormRepository get() {
    // If either provider throws, no repository is built; the WebService provider has already run
    // by the time the Context provider fails.
    return newInstance(webServiceProvider.get(), applicationContextProvider.get());
  }

  public static ActivityFormRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<Context> applicationContextProvider) {
    return new ActivityFormRepository_Factory(webServiceProvider, applicationContextProvider);
  }

  public static ActivityFormRepository newInstance(WebService webService,
      Context applicationContext) {
    return new ActivityFormRepository(webService, applicationContext);
  }
}
