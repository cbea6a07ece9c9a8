/*
 * Supplies the NotesDatabase from the stored DataBaseModule alone, with no injected inputs. get
 * and the static provideNotesDatabaseInstance both return the module's
 * provideNotesDatabaseInstance result after passing it through Preconditions.e.
 */
package com.garrebex.core.database;

import com.garrebex.core.database.notes.NotesDatabase;

import tg.Provider;

import zf.Preconditions;

public final class DataBaseModule_ProvideNotesDatabaseInstanceFactory implements Provider {
  private final DataBaseModule module;

  public DataBaseModule_ProvideNotesDatabaseInstanceFactory(DataBaseModule module) {
    this.module = module;
  }

  @Override
  public NotesDatabase get() {
    // Reaches the module anew on every call; this factory keeps no instance.
    return provideNotesDatabaseInstance(module);
  }

  public static DataBaseModule_ProvideNotesDatabaseInstanceFactory create(DataBaseModule module) {
    return new DataBaseModule_ProvideNotesDatabaseInstanceFactory(module);
  }

  public static NotesDatabase provideNotesDatabaseInstance(DataBaseModule instance) {
    return Preconditions.e(instance.provideNotesDatabaseInstance());
  }
}
