/*
 * Supplies ProfileRepositoryImpl objects. It resolves a WebService and a ProfileDataSource from
 * two stored providers and passes them to the constructor. get() and the static newInstance share
 * one construction path, and create is a static alternative to the public constructor.
 */
package com.garrebex.core.domain.repositories;

import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Provider<ProfileRepositoryImpl> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  public ProfileRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  /**
   * Builds a new ProfileRepositoryImpl on every call and does not cache it; webService is resolved
   * before profileDataSource.
   */
  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(webServiceProvider.get(), profileDataSourceProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    return new ProfileRepositoryImpl_Factory(webServiceProvider, profileDataSourceProvider);
  }

  public static ProfileRepositoryImpl newInstance(WebService webService,
      ProfileDataSource profileDataSource) {
    return new ProfileRepositoryImpl(webService, profileDataSource);
  }
}
