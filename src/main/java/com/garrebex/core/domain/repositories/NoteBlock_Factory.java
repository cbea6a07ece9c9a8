/*
 * Builds NoteBlock objects for dependency injection. It takes one value from each of four stored
 * providers and passes them, in a fixed order, to the NoteBlock constructor. The providers are set
 * once in the constructor and never replaced, so every get() call reads from the same four
 * sources. Whether those sources return shared or fresh objects is up to them.
 */
package com.garrebex.core.domain.repositories;

import com.garrebex.core.data.database.notes.NoteDao;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;
import com.garrebex.core.storage.realm.NoteRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NoteBlock_Factory implements Provider<NoteBlock> {
  private final Provider<NoteRepository> repositoryProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<NoteDao> noteDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NoteBlock_Factory(Provider<NoteRepository> repositoryProvider,
      Provider<ProfileDataSource> profileDataSourceProvider, Provider<NoteDao> noteDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks all four providers again and builds a new NoteBlock, so nothing is cached at
   * this level. Java evaluates the arguments left to right, so if any provider throws, the later
   * providers are not called and no NoteBlock is built.
   */
  @Override
  public NoteBlock get() {
    return newInstance(repositoryProvider.get(), profileDataSourceProvider.get(), noteDaoProvider.get(), dispatcherProvider.get());
  }

  public static NoteBlock_Factory create(Provider<NoteRepository> repositoryProvider,
      Provider<ProfileDataSource> profileDataSourceProvider, Provider<NoteDao> noteDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NoteBlock_Factory(repositoryProvider, profileDataSourceProvider, noteDaoProvider, dispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build a NoteBlock without
   * providers; get() also goes through this method.
   */
  public static NoteBlock newInstance(NoteRepository repository, ProfileDataSource profileDataSource,
      NoteDao noteDao, CoroutineDispatcher dispatcher) {
    return new NoteBlock(repository, profileDataSource, noteDao, dispatcher);
  }
}
