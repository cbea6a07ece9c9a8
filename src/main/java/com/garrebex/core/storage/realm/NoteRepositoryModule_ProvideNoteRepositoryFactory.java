package com.garrebex.core.storage.realm;

import com.garrebex.core.data.database.IconDao;

import fk.b_2;

import in.a_2;

/**
 * Builds a NoteRepository from an mm.a_2 and an IconDao. The name mm.a_2 is written in full
 * because a_2 in this file already means the imported in.a_2.
 */
public final class NoteRepositoryModule_ProvideNoteRepositoryFactory implements a_2 {
  private final a_2 appProvider;

  private final a_2 iconDaoProvider;

  public NoteRepositoryModule_ProvideNoteRepositoryFactory(a_2 appProvider,
      a_2 iconDaoProvider) {
    this.appProvider = appProvider;
    this.iconDaoProvider = iconDaoProvider;
  }

  @Override
  public NoteRepository get() {
    // The app is read before the IconDao. A provider of the wrong type throws ClassCastException
    // here.
    return provideNoteRepository((mm.a_2) appProvider.get(), (IconDao) iconDaoProvider.get());
  }

  public static NoteRepositoryModule_ProvideNoteRepositoryFactory create(a_2 appProvider,
      a_2 iconDaoProvider) {
    return new NoteRepositoryModule_ProvideNoteRepositoryFactory(appProvider, iconDaoProvider);
  }

  public static NoteRepository provideNoteRepository(mm.a_2 app, IconDao iconDao) {
    return b_2.c(NoteRepositoryModule.INSTANCE.provideNoteRepository(app, iconDao));
  }
}
