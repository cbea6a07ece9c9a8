package com.garrebex.core.request.interceptors;

import com.garrebex.core.storage.datastore.user.UserDataSource;

import fk.b_2;

import in.a_2;

/**
 * Supplies UserInterceptor through UserInterceptorModule.INSTANCE. UserInterceptor_Factory builds
 * the same type through its constructor instead.
 */
public final class UserInterceptorModule_ProvideUserInterceptorFactory implements a_2 {
  private final a_2 dataSourceProvider;

  @Override
  public UserInterceptor get() {
    return provideUserInterceptor((UserDataSource) dataSourceProvider.get());
  }

  public UserInterceptorModule_ProvideUserInterceptorFactory(
      a_2 dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static UserInterceptorModule_ProvideUserInterceptorFactory create(
      a_2 dataSourceProvider) {
    return new UserInterceptorModule_ProvideUserInterceptorFactory(dataSourceProvider);
  }

  public static UserInterceptor provideUserInterceptor(UserDataSource dataSource) {
    return (UserInterceptor) b_2.c(
        UserInterceptorModule.INSTANCE.provideUserInterceptor(dataSource));
  }
}
