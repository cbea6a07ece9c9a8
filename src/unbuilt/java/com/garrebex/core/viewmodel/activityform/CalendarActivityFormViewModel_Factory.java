/*
 * Builds CalendarActivityFormViewModel objects on demand from four providers that are fixed when
 * the factory is constructed. Each get() call asks the activity repository, theme view model,
 * notes repository and application providers for one value each, in that order. It passes them to
 * newInstance, which runs the view model constructor with new. The static create method is the
 * same as calling the public constructor. Callers that already hold the four objects can call
 * newInstance directly and skip the providers.
 */
package com.garrebex.core.viewmodel.activityform;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.viewmodel.ThemeViewModel;

import tg.Provider;

public final class CalendarActivityFormViewModel_Factory implements Provider<CalendarActivityFormViewModel> {
  private final Provider<ActivityRepository> repoProvider;

  private final Provider<ThemeViewModel> themeViewModelProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public CalendarActivityFormViewModel_Factory(
      Provider<ActivityRepository> repoProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.repoProvider = repoProvider;
    this.themeViewModelProvider = themeViewModelProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CalendarActivityFormViewModel_Factory create(
      Provider<ActivityRepository> repoProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new CalendarActivityFormViewModel_Factory(repoProvider, themeViewModelProvider, notesRepositoryProvider, applicationProvider);
  }

  /**
   * The parameters follow the constructor's order, with the theme view model before the notes
   * repository, unlike the edit form factory. All four types are distinct, so a reordering mistake
   * fails to compile rather than silently swapping values.
   */
  public static CalendarActivityFormViewModel newInstance(ActivityRepository repo,
      ThemeViewModel themeViewModel, NotesRepository notesRepository, Application application) {
    return new CalendarActivityFormViewModel(repo, themeViewModel, notesRepository, application);
  }

  @Override
  public CalendarActivityFormViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order written.
    // This class keeps no instance, so every call yields a fresh view model built from whatever
    // the providers return at that moment.
    return newInstance(repoProvider.get(), themeViewModelProvider.get(), notesRepositoryProvider.get(), applicationProvider.get());
  }
}
