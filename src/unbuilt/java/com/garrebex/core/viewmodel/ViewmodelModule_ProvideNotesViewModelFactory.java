/*
 * Creates NotesViewModel objects by passing a PreferenceWrapper and a NotesRepository from two
 * providers to ViewmodelModule.provideNotesViewModel. The preferences come first, and that order
 * is kept through the constructor, create, the static helper and get().
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.util.PreferenceWrapper;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideNotesViewModelFactory implements Provider<NotesViewModel> {
  private final ViewmodelModule module;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  /**
   * Only stores references, so a null provider is not detected until get().
   */
  public ViewmodelModule_ProvideNotesViewModelFactory(ViewmodelModule module,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    this.module = module;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
  }

  public static ViewmodelModule_ProvideNotesViewModelFactory create(ViewmodelModule module,
      Provider<PreferenceWrapper> preferenceWrapperProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    return new ViewmodelModule_ProvideNotesViewModelFactory(module, preferenceWrapperProvider, notesRepositoryProvider);
  }

  public static NotesViewModel provideNotesViewModel(ViewmodelModule instance,
      PreferenceWrapper preferenceWrapper, NotesRepository notesRepository) {
    return Preconditions.checkNotNull(instance.provideNotesViewModel(preferenceWrapper, notesRepository));
  }

  @Override
  public NotesViewModel get() {
    // Both providers are asked on every call, preferences before notes, and the module's result is
    // returned without being stored.
    return provideNotesViewModel(module, preferenceWrapperProvider.get(), notesRepositoryProvider.get());
  }
}
