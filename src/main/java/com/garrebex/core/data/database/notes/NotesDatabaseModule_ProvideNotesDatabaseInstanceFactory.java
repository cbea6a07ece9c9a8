package com.garrebex.core.data.database.notes;

import android.content.Context;

import fk.b_2;

import in.a_2;

/**
 * Holds no database itself. Every get() reads the context provider and asks NotesDatabaseModule
 * for the database instance.
 */
public final class NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory implements a_2<NotesDatabase> {
  private final a_2<Context> contextProvider;

  public NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotesDatabase get() {
    return provideNotesDatabaseInstance(contextProvider.get());
  }

  public static NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory create(
      a_2<Context> contextProvider) {
    return new NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold a Context.
   */
  public static NotesDatabase provideNotesDatabaseInstance(Context context) {
    return (NotesDatabase) b_2.c(NotesDatabaseModule.INSTANCE.provideNotesDatabaseInstance(context));
  }
}
