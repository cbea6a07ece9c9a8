/*
 * Builds a new UserInterceptor around a UserDataSource each time get is called, taking the data
 * source from a stored provider.
 */
package com.garrebex.core.request.interceptors;

import com.garrebex.core.storage.datastore.user.UserDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInterceptor_Factory implements Factory<UserInterceptor> {
  /**
   * This is a raw provider that get casts to UserDataSource, so another type fails with
   * ClassCastException.
   */
  private final Provider storageProvider;

  @Override
  public UserInterceptor get() {
    return newInstance((UserDataSource) storageProvider.get());
  }

  public UserInterceptor_Factory(Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static UserInterceptor_Factory create(Provider storageProvider) {
    return new UserInterceptor_Factory(storageProvider);
  }

  /**
   * Calls the constructor directly, so no module is involved and no null check is applied.
   */
  public static UserInterceptor newInstance(UserDataSource storage) {
    return new UserInterceptor(storage);
  }
}
