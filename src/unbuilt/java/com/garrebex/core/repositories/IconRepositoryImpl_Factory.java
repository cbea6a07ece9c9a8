/*
 * Builds IconRepositoryImpl objects from providers of a web service, an icon DAO and a profile
 * data store. Each get resolves all three providers in that order and constructs a new repository
 * through newInstance. create is a static equivalent of the constructor.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.IconDao;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;
import com.garrebex.core.webapi.WebService;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IconRepositoryImpl_Factory implements Provider {
  private final Provider<WebService> webServiceProvider;

  private final Provider<IconDao> iconDaoProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  public IconRepositoryImpl_Factory(Provider<WebService> webServiceProvider,
      Provider<IconDao> iconDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.iconDaoProvider = iconDaoProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
  }

  // Nothing is cached here: every call yields a new IconRepositoryImpl.
  @Override
  public IconRepositoryImpl get() {
    return newInstance(webServiceProvider.get(), iconDaoProvider.get(), profileDataStoreProvider.get());
  }

  public static IconRepositoryImpl_Factory create(Provider<WebService> webServiceProvider,
      Provider<IconDao> iconDaoProvider, Provider<ProfileDataStore> profileDataStoreProvider) {
    return new IconRepositoryImpl_Factory(webServiceProvider, iconDaoProvider, profileDataStoreProvider);
  }

  // Usable without providers when the three dependencies are already available, passed in the
  // constructor's order.
  public static IconRepositoryImpl newInstance(WebService webService, IconDao iconDao,
      ProfileDataStore profileDataStore) {
    return new IconRepositoryImpl(webService, iconDao, profileDataStore);
  }
}
