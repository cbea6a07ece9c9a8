/*
 * Supplies a NoteRepository by drawing an App and an IconDao from their providers on each get and
 * passing both to NoteRepositoryModule.INSTANCE. The static provideNoteRepository lets the module
 * call run without a factory.
 */
package com.garrebex.core.storage.realm;

import com.garrebex.core.data.database.IconDao;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NoteRepository from an io.realm.kotlin.mongodb.App and an IconDao.
 */
public final class NoteRepositoryModule_ProvideNoteRepositoryFactory implements Factory<NoteRepository> {
  /**
   * Raw Provider; get casts its value to io.realm.kotlin.mongodb.App, so another type throws
   * ClassCastException.
   */
  private final Provider appProvider;

  private final Provider iconDaoProvider;

  public NoteRepositoryModule_ProvideNoteRepositoryFactory(Provider appProvider,
      Provider iconDaoProvider) {
    this.appProvider = appProvider;
    this.iconDaoProvider = iconDaoProvider;
  }

  @Override
  public NoteRepository get() {
    return provideNoteRepository((io.realm.kotlin.mongodb.App) appProvider.get(), (IconDao) iconDaoProvider.get());
  }

  public static NoteRepositoryModule_ProvideNoteRepositoryFactory create(Provider appProvider,
      Provider iconDaoProvider) {
    return new NoteRepositoryModule_ProvideNoteRepositoryFactory(appProvider, iconDaoProvider);
  }

  public static NoteRepository provideNoteRepository(io.realm.kotlin.mongodb.App app, IconDao iconDao) {
    // A null repository from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NoteRepositoryModule.INSTANCE.provideNoteRepository(app, iconDao));
  }
}
