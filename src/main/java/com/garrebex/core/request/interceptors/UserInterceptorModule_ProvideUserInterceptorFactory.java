/*
 * Supplies a UserInterceptor made by the UserInterceptorModule singleton from one UserDataSource.
 * get reads the data source from its provider and routes it through the static
 * provideUserInterceptor, which guards against a null module result.
 */
package com.garrebex.core.request.interceptors;

import com.garrebex.core.storage.datastore.user.UserDataSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInterceptorModule_ProvideUserInterceptorFactory implements Factory<UserInterceptor> {
  private final Provider dataSourceProvider;

  @Override
  public UserInterceptor get() {
    // The data source is requested anew on each call, and a null from the provider is passed to
    // the module unchanged.
    return provideUserInterceptor((UserDataSource) dataSourceProvider.get());
  }

  public UserInterceptorModule_ProvideUserInterceptorFactory(
      Provider dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static UserInterceptorModule_ProvideUserInterceptorFactory create(
      Provider dataSourceProvider) {
    return new UserInterceptorModule_ProvideUserInterceptorFactory(dataSourceProvider);
  }

  public static UserInterceptor provideUserInterceptor(UserDataSource dataSource) {
    // Throws NullPointerException when the module returns null.
    return (UserInterceptor) Preconditions.checkNotNullFromProvides(
        UserInterceptorModule.INSTANCE.provideUserInterceptor(dataSource));
  }
}
