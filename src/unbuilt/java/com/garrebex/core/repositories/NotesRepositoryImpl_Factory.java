/*
 * Builds NotesRepositoryImpl objects from four providers: note DAO, profile data store, preference
 * wrapper and the Application. get resolves all four in that order and passes them to newInstance,
 * which constructs a fresh repository on each call. create mirrors the constructor for static use.
 */
package com.garrebex.core.repositories;

import android.app.Application;

import com.garrebex.core.database.notes.NoteDao;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotesRepositoryImpl_Factory implements Provider {
  private final Provider<NoteDao> noteDaoProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  // Supplies the Application object that the repository receives as its last constructor argument.
  private final Provider<Application> applicationProvider;

  public NotesRepositoryImpl_Factory(Provider<NoteDao> noteDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider, Provider<Application> applicationProvider) {
    this.noteDaoProvider = noteDaoProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  // Each call resolves every provider again, so the providers decide whether dependencies are
  // shared across repositories.
  @Override
  public NotesRepositoryImpl get() {
    return newInstance(noteDaoProvider.get(), profileDataStoreProvider.get(), preferenceWrapperProvider.get(), applicationProvider.get());
  }

  public static NotesRepositoryImpl_Factory create(Provider<NoteDao> noteDaoProvider,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider, Provider<Application> applicationProvider) {
    return new NotesRepositoryImpl_Factory(noteDaoProvider, profileDataStoreProvider, preferenceWrapperProvider, applicationProvider);
  }

  // Argument order must match the NotesRepositoryImpl constructor exactly.
  public static NotesRepositoryImpl newInstance(NoteDao noteDao, ProfileDataStore profileDataStore,
      PreferenceWrapper preferenceWrapper, Application application) {
    return new NotesRepositoryImpl(noteDao, profileDataStore, preferenceWrapper, application);
  }
}
