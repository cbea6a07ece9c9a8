/*
 * Dagger factory that supplies a NoteDao. On each get it asks its Provider for a NotesDatabase and
 * passes it to NotesDatabaseModule.provideNoteDao; the static provideNoteDao does the same without
 * needing a factory instance.
 */
package com.garrebex.core.data.database.notes;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotesDatabaseModule_ProvideNoteDaoFactory implements Factory<NoteDao> {
  private final Provider<NotesDatabase> databaseProvider;

  public NotesDatabaseModule_ProvideNoteDaoFactory(Provider<NotesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NoteDao get() {
    return provideNoteDao(databaseProvider.get());
  }

  public static NotesDatabaseModule_ProvideNoteDaoFactory create(
      Provider<NotesDatabase> databaseProvider) {
    return new NotesDatabaseModule_ProvideNoteDaoFactory(databaseProvider);
  }

  public static NoteDao provideNoteDao(NotesDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, so this method never hands out a
    // null DAO.
    return (NoteDao) Preconditions.checkNotNullFromProvides(NotesDatabaseModule.INSTANCE.provideNoteDao(database));
  }
}
