/*
 * Produces a NotesRepository from a ProfileDataStore, a PreferenceWrapper and a NoteDao. The
 * instance method get() resolves all three through their providers, then delegates to the static
 * provideNotesRepository, which calls the module and returns its result after
 * Preconditions.checkNotNullFromProvides.
 */
package com.garrebex.core.repositories;

import com.garrebex.core.database.notes.NoteDao;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.datastore.profile.ProfileDataStore;

import inject.Provider;

import internal.Preconditions;

public final class RepositoryModule_ProvideNotesRepositoryFactory implements Provider<NotesRepository> {
  /**
   * The same module instance serves every call, so any state it holds is shared across all
   * repositories this factory yields.
   */
  private final RepositoryModule module;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<NoteDao> noteDaoProvider;

  public RepositoryModule_ProvideNotesRepositoryFactory(RepositoryModule module,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider, Provider<NoteDao> noteDaoProvider) {
    this.module = module;
    this.profileDataStoreProvider = profileDataStoreProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.noteDaoProvider = noteDaoProvider;
  }

  public static RepositoryModule_ProvideNotesRepositoryFactory create(RepositoryModule module,
      Provider<ProfileDataStore> profileDataStoreProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider, Provider<NoteDao> noteDaoProvider) {
    return new RepositoryModule_ProvideNotesRepositoryFactory(module, profileDataStoreProvider, preferenceWrapperProvider, noteDaoProvider);
  }

  public static NotesRepository provideNotesRepository(RepositoryModule module,
      ProfileDataStore profileDataStore, PreferenceWrapper preferenceWrapper, NoteDao noteDao) {
    return Preconditions.checkNotNullFromProvides(module.provideNotesRepository(profileDataStore, preferenceWrapper, noteDao));
  }

  @Override
  public NotesRepository get() {
    return provideNotesRepository(module, profileDataStoreProvider.get(), preferenceWrapperProvider.get(), noteDaoProvider.get());
  }
}
