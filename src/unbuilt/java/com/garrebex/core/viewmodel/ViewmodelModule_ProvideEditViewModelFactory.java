/*
 * Produces EditActivityViewModel objects from ViewmodelModule.provideEditViewModel, feeding it an
 * ActivityRepository, a NotesRepository and a ThemeViewModel taken from three providers. One view
 * model is built on top of another: the ThemeViewModel comes from its own provider at the moment
 * get() runs. Setup only stores references, and each get() resolves the three inputs and invokes
 * the module again.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.viewmodel.activityform.EditActivityViewModel;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideEditViewModelFactory implements Provider<EditActivityViewModel> {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  /**
   * This provider supplies a view model rather than a repository. Whether edit view models share
   * one ThemeViewModel depends entirely on what this provider returns on each get().
   */
  private final Provider<ThemeViewModel> themeViewModelProvider;

  public ViewmodelModule_ProvideEditViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.themeViewModelProvider = themeViewModelProvider;
  }

  public static ViewmodelModule_ProvideEditViewModelFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider) {
    return new ViewmodelModule_ProvideEditViewModelFactory(module, activityRepositoryProvider, notesRepositoryProvider, themeViewModelProvider);
  }

  public static EditActivityViewModel provideEditViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository, NotesRepository notesRepository,
      ThemeViewModel themeViewModel) {
    return Preconditions.checkNotNull(instance.provideEditViewModel(activityRepository, notesRepository, themeViewModel));
  }

  @Override
  public EditActivityViewModel get() {
    // Providers are queried in parameter order: activity repository, notes repository, then theme
    // view model.
    return provideEditViewModel(module, activityRepositoryProvider.get(), notesRepositoryProvider.get(), themeViewModelProvider.get());
  }
}
