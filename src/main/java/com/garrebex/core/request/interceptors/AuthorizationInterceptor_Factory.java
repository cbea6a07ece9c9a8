package com.garrebex.core.request.interceptors;

import com.garrebex.core.repository.RefreshRepository;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import in.a_2;

/**
 * Builds AuthorizationInterceptor through its constructor. It skips the module and the b_2.c step
 * that the module-based factory uses.
 */
public final class AuthorizationInterceptor_Factory implements a_2 {
  private final a_2 dataSourceProvider;

  private final a_2 refreshProvider;

  @Override
  public AuthorizationInterceptor get() {
    return newInstance(
        (UserDataSource) dataSourceProvider.get(), (RefreshRepository) refreshProvider.get());
  }

  public AuthorizationInterceptor_Factory(
      a_2 dataSourceProvider, a_2 refreshProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.refreshProvider = refreshProvider;
  }

  public static AuthorizationInterceptor_Factory create(
      a_2 dataSourceProvider, a_2 refreshProvider) {
    return new AuthorizationInterceptor_Factory(dataSourceProvider, refreshProvider);
  }

  /**
   * Parameter order mirrors the constructor: the user data source first, then the refresh
   * repository.
   */
  public static AuthorizationInterceptor newInstance(
      UserDataSource dataSource, RefreshRepository refresh) {
    return new AuthorizationInterceptor(dataSource, refresh);
  }
}
