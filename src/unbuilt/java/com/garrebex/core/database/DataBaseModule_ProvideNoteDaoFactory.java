/*
 * Supplies a NoteDao. get takes a NotesDatabase from databaseProvider and passes it, with the
 * stored DataBaseModule, to the static provideNoteDao. That method returns the module's
 * provideNoteDao result after passing it through Preconditions.e. create and the constructor only
 * store their arguments.
 */
package com.garrebex.core.database;

import com.garrebex.core.database.notes.NoteDao;
import com.garrebex.core.database.notes.NotesDatabase;

import tg.Provider;

import zf.Preconditions;

public final class DataBaseModule_ProvideNoteDaoFactory implements Provider {
  private final DataBaseModule module;

  private final Provider<NotesDatabase> databaseProvider;

  public DataBaseModule_ProvideNoteDaoFactory(DataBaseModule module,
      Provider<NotesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NoteDao get() {
    // Asks databaseProvider and the module again on each call; nothing is cached here.
    return provideNoteDao(module, databaseProvider.get());
  }

  public static DataBaseModule_ProvideNoteDaoFactory create(DataBaseModule module,
      Provider<NotesDatabase> databaseProvider) {
    return new DataBaseModule_ProvideNoteDaoFactory(module, databaseProvider);
  }

  public static NoteDao provideNoteDao(DataBaseModule instance, NotesDatabase notesDatabase) {
    return Preconditions.e(instance.provideNoteDao(notesDatabase));
  }
}
