/*
 * Supplies an AuthorizationInterceptor built by the AuthorizationInterceptorModule singleton from
 * a UserDataSource and a RefreshRepository. get pulls both values from its providers and passes
 * them through the static provideAuthorizeInterceptor, which rejects a null module result.
 */
package com.garrebex.core.request.interceptors;

import com.garrebex.core.repository.RefreshRepository;
import com.garrebex.core.storage.datastore.user.UserDataSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory implements Factory<AuthorizationInterceptor> {
  /**
   * Must yield a UserDataSource, or the cast in get fails with ClassCastException.
   */
  private final Provider dataSourceProvider;

  private final Provider repositoryProvider;

  @Override
  public AuthorizationInterceptor get() {
    // The data source is fetched before the repository, and both are fetched fresh on every call.
    return provideAuthorizeInterceptor(
        (UserDataSource) dataSourceProvider.get(), (RefreshRepository) repositoryProvider.get());
  }

  public AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory(
      Provider dataSourceProvider,
      Provider repositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory create(
      Provider dataSourceProvider,
      Provider repositoryProvider) {
    return new AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory(
        dataSourceProvider, repositoryProvider);
  }

  public static AuthorizationInterceptor provideAuthorizeInterceptor(
      UserDataSource dataSource, RefreshRepository repository) {
    // A null from the module throws NullPointerException here instead of reaching the
    // interceptor's consumers.
    return (AuthorizationInterceptor) Preconditions.checkNotNullFromProvides(
        AuthorizationInterceptorModule.INSTANCE.provideAuthorizeInterceptor(dataSource, repository));
  }
}
