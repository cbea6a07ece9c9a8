package com.garrebex.core.request.interceptors;

import com.garrebex.core.storage.datastore.user.UserDataSource;

import in.a_2;

/**
 * Builds UserInterceptor straight from its constructor. Its only input is the UserDataSource read
 * from storageProvider on each get call.
 */
public final class UserInterceptor_Factory implements a_2 {
  private final a_2 storageProvider;

  @Override
  public UserInterceptor get() {
    return newInstance((UserDataSource) storageProvider.get());
  }

  public UserInterceptor_Factory(a_2 storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static UserInterceptor_Factory create(a_2 storageProvider) {
    return new UserInterceptor_Factory(storageProvider);
  }

  public static UserInterceptor newInstance(UserDataSource storage) {
    return new UserInterceptor(storage);
  }
}
