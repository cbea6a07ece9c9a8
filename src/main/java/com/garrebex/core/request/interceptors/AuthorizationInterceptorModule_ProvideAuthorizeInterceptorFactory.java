package com.garrebex.core.request.interceptors;

import com.garrebex.core.repository.RefreshRepository;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import fk.b_2;

import in.a_2;

/**
 * Supplies AuthorizationInterceptor through AuthorizationInterceptorModule.INSTANCE.
 * AuthorizationInterceptor_Factory builds the same type through its constructor instead.
 */
public final class AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory implements a_2 {
  private final a_2 dataSourceProvider;

  private final a_2 repositoryProvider;

  @Override
  public AuthorizationInterceptor get() {
    return provideAuthorizeInterceptor(
        (UserDataSource) dataSourceProvider.get(), (RefreshRepository) repositoryProvider.get());
  }

  public AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory(
      a_2 dataSourceProvider,
      a_2 repositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory create(
      a_2 dataSourceProvider,
      a_2 repositoryProvider) {
    return new AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory(
        dataSourceProvider, repositoryProvider);
  }

  public static AuthorizationInterceptor provideAuthorizeInterceptor(
      UserDataSource dataSource, RefreshRepository repository) {
    return (AuthorizationInterceptor) b_2.c(
        AuthorizationInterceptorModule.INSTANCE.provideAuthorizeInterceptor(dataSource, repository));
  }
}
