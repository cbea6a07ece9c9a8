/*
 * Supplies EditActivityViewModel instances built from four dependencies: the activity repository,
 * notes repository, theme view model and application. The providers are stored once, through the
 * constructor or the static create alias. On every call, get() draws a value from each provider
 * and passes them to newInstance, which calls the view model constructor with new. Callers that
 * already hold the four objects can use newInstance directly without any providers.
 */
package com.garrebex.core.viewmodel.activityform;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.viewmodel.ThemeViewModel;

import tg.Provider;

public final class EditActivityViewModel_Factory implements Provider<EditActivityViewModel> {
  private final Provider<ActivityRepository> repoProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ThemeViewModel> themeViewModelProvider;

  private final Provider<Application> applicationProvider;

  public EditActivityViewModel_Factory(
      Provider<ActivityRepository> repoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<Application> applicationProvider) {
    this.repoProvider = repoProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.themeViewModelProvider = themeViewModelProvider;
    this.applicationProvider = applicationProvider;
  }

  public static EditActivityViewModel_Factory create(
      Provider<ActivityRepository> repoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<Application> applicationProvider) {
    return new EditActivityViewModel_Factory(repoProvider, notesRepositoryProvider, themeViewModelProvider, applicationProvider);
  }

  public static EditActivityViewModel newInstance(ActivityRepository repo,
      NotesRepository notesRepository, ThemeViewModel themeViewModel, Application application) {
    return new EditActivityViewModel(repo, notesRepository, themeViewModel, application);
  }

  @Override
  public EditActivityViewModel get() {
    // Arguments are evaluated left to right, so the notes repository is requested before the theme
    // view model here. This is the reverse of the calendar form factory, and it matters only if
    // those providers have side effects that depend on order.
    return newInstance(repoProvider.get(), notesRepositoryProvider.get(), themeViewModelProvider.get(), applicationProvider.get());
  }
}
