/*
 * Dagger factory that supplies a NotesDatabase. On each get it obtains a Context from its Provider
 * and passes it to NotesDatabaseModule.provideNotesDatabaseInstance. The factory keeps no instance
 * itself, so every get calls the module again.
 */
package com.garrebex.core.data.database.notes;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory implements Factory<NotesDatabase> {
  private final Provider<Context> contextProvider;

  public NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotesDatabase get() {
    return provideNotesDatabaseInstance(contextProvider.get());
  }

  public static NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory create(
      Provider<Context> contextProvider) {
    return new NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory(contextProvider);
  }

  public static NotesDatabase provideNotesDatabaseInstance(Context context) {
    // checkNotNullFromProvides turns a null from the module into an exception, so this never
    // returns a null database.
    return (NotesDatabase) Preconditions.checkNotNullFromProvides(NotesDatabaseModule.INSTANCE.provideNotesDatabaseInstance(context));
  }
}
