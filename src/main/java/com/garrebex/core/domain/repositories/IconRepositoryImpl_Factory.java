/*
 * Constructs IconRepositoryImpl from a WebService, an IconDao and a ProfileDataSource. get()
 * resolves the three providers in that order and newInstance invokes the constructor with them, so
 * each call yields a new repository and nothing is retained between calls.
 */
package com.garrebex.core.domain.repositories;

import com.garrebex.core.data.database.IconDao;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import javax.inject.Provider;

public final class IconRepositoryImpl_Factory implements Provider<IconRepositoryImpl> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<IconDao> iconDaoProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  public IconRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<IconDao> iconDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    this.webServiceProvider = webServiceProvider;
    this.iconDaoProvider = iconDaoProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public IconRepositoryImpl get() {
    // Resolution runs left to right: if the IconDao provider throws, the WebService has already
    // been obtained but the ProfileDataSource provider is never called.
    return newInstance(webServiceProvider.get(), iconDaoProvider.get(), profileDataSourceProvider.get());
  }

  public static IconRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<IconDao> iconDaoProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    return new IconRepositoryImpl_Factory(webServiceProvider, iconDaoProvider, profileDataSourceProvider);
  }

  /**
   * A caller that already holds the three values can use this without building a factory.
   */
  public static IconRepositoryImpl newInstance(WebService webService, IconDao iconDao,
      ProfileDataSource profileDataSource) {
    return new IconRepositoryImpl(webService, iconDao, profileDataSource);
  }
}
