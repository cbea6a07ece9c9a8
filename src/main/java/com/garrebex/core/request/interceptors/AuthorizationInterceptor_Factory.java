/*
 * Pairs a UserDataSource provider with a RefreshRepository provider, so each request for an
 * AuthorizationInterceptor yields a newly constructed one. create and the public constructor are
 * interchangeable ways to obtain the factory.
 */
package com.garrebex.core.request.interceptors;

import com.garrebex.core.repository.RefreshRepository;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds AuthorizationInterceptor through its constructor. It skips the module and the Preconditions.checkNotNullFromProvides step
 * that the module-based factory uses.
 */
public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider dataSourceProvider;

  /**
   * Its value is cast to RefreshRepository in get, so a provider of another type fails there with
   * ClassCastException.
   */
  private final Provider refreshProvider;

  @Override
  public AuthorizationInterceptor get() {
    // Every call constructs a new interceptor, so callers that need one shared instance must scope
    // or cache it outside this factory.
    return newInstance(
        (UserDataSource) dataSourceProvider.get(), (RefreshRepository) refreshProvider.get());
  }

  public AuthorizationInterceptor_Factory(
      Provider dataSourceProvider, Provider refreshProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.refreshProvider = refreshProvider;
  }

  public static AuthorizationInterceptor_Factory create(
      Provider dataSourceProvider, Provider refreshProvider) {
    return new AuthorizationInterceptor_Factory(dataSourceProvider, refreshProvider);
  }

  /**
   * The result gets no null check, and none is needed because a constructor cannot return null.
   */
  public static AuthorizationInterceptor newInstance(
      UserDataSource dataSource, RefreshRepository refresh) {
    return new AuthorizationInterceptor(dataSource, refresh);
  }
}
