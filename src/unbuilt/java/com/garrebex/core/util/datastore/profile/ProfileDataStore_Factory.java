/*
 * Builds ProfileDataStore objects from a DataStore of SelectedProfile.ProfileData and a
 * ProfileDao. get() draws one value from each stored provider and passes them, in that order, to
 * newInstance(), which calls the ProfileDataStore constructor; create() is a static shorthand for
 * the constructor.
 */
package com.garrebex.core.util.datastore.profile;

import c1.DataStore;

import com.garrebex.core.SelectedProfile;
import com.garrebex.core.database.ProfileDao;

import tg.Provider;

public final class ProfileDataStore_Factory implements Provider<ProfileDataStore> {
  /**
   * The type is fixed to the nested ProfileData type, so only a DataStore with that exact element
   * type can be supplied.
   */
  private final Provider<DataStore<SelectedProfile.ProfileData>> dataStoreProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  public ProfileDataStore_Factory(Provider<DataStore<SelectedProfile.ProfileData>> dataStoreProvider,
      Provider<ProfileDao> profileDaoProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.profileDaoProvider = profileDaoProvider;
  }

  @Override
  public ProfileDataStore get() {
    return newInstance(dataStoreProvider.get(), profileDaoProvider.get());
  }

  public static ProfileDataStore_Factory create(
      Provider<DataStore<SelectedProfile.ProfileData>> dataStoreProvider,
      Provider<ProfileDao> profileDaoProvider) {
    return new ProfileDataStore_Factory(dataStoreProvider, profileDaoProvider);
  }

  public static ProfileDataStore newInstance(DataStore<SelectedProfile.ProfileData> dataStore,
      ProfileDao profileDao) {
    return new ProfileDataStore(dataStore, profileDao);
  }
}
