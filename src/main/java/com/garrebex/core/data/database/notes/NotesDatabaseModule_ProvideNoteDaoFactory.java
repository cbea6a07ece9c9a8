package com.garrebex.core.data.database.notes;

import fk.b_2;

import in.a_2;

/**
 * Holds no DAO itself. Every get() reads the database provider and calls NotesDatabaseModule
 * again.
 */
public final class NotesDatabaseModule_ProvideNoteDaoFactory implements a_2<NoteDao> {
  private final a_2<NotesDatabase> databaseProvider;

  public NotesDatabaseModule_ProvideNoteDaoFactory(a_2<NotesDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NoteDao get() {
    return provideNoteDao(databaseProvider.get());
  }

  public static NotesDatabaseModule_ProvideNoteDaoFactory create(
      a_2<NotesDatabase> databaseProvider) {
    return new NotesDatabaseModule_ProvideNoteDaoFactory(databaseProvider);
  }

  /**
   * Static form for callers that already hold a NotesDatabase.
   */
  public static NoteDao provideNoteDao(NotesDatabase database) {
    return (NoteDao) b_2.c(NotesDatabaseModule.INSTANCE.provideNoteDao(database));
  }
}
