/*
 * Supplies NoteBlock through the module's provideNoteBlock, combining a NoteRepository, a
 * ProfileDataSource, a NoteDao and a kotlinx CoroutineDispatcher. get() resolves the four
 * providers in that order and passes them, with the stored module, to the static provideNoteBlock,
 * which checks the module's result for null. Each get() reaches the module method afresh, because
 * nothing is held here but the module and the providers.
 */
package com.garrebex.core.domain.repositories;

import com.garrebex.core.data.database.notes.NoteDao;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;
import com.garrebex.core.storage.realm.NoteRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NoteBlockModule_ProvideNoteBlockFactory implements Provider<NoteBlock> {
  private final NoteBlockModule module;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<NoteDao> noteDaoProvider;

  /**
   * Whatever CoroutineDispatcher binding is supplied is handed to the module unchanged; this
   * factory neither chooses nor wraps one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NoteBlockModule_ProvideNoteBlockFactory(NoteBlockModule module,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<ProfileDataSource> profileDataSourceProvider, Provider<NoteDao> noteDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NoteBlock get() {
    // The dispatcher is looked up last, so a failure in any of the first three providers stops
    // before it is requested.
    return provideNoteBlock(module, noteRepositoryProvider.get(), profileDataSourceProvider.get(), noteDaoProvider.get(), dispatcherProvider.get());
  }

  public static NoteBlockModule_ProvideNoteBlockFactory create(NoteBlockModule module,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<ProfileDataSource> profileDataSourceProvider, Provider<NoteDao> noteDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NoteBlockModule_ProvideNoteBlockFactory(module, noteRepositoryProvider, profileDataSourceProvider, noteDaoProvider, dispatcherProvider);
  }

  public static NoteBlock provideNoteBlock(NoteBlockModule instance,
      NoteRepository noteRepository, ProfileDataSource profileDataSource, NoteDao noteDao,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoteBlock(noteRepository, profileDataSource, noteDao, dispatcher));
  }
}
