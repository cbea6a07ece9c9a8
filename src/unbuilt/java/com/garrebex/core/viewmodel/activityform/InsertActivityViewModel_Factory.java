/*
 * Supplies InsertActivityViewModel instances, which take a UserTrackingManager in addition to the
 * activity repository, notes repository, theme view model and application. All five providers are
 * captured once in final fields and never replaced. Each get() call takes one value from every
 * provider and forwards them to newInstance, which builds a new view model with the constructor.
 * As in the other form factories here, create mirrors the constructor, and newInstance serves
 * callers that already have the dependencies.
 */
package com.garrebex.core.viewmodel.activityform;

import android.app.Application;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.viewmodel.ThemeViewModel;

import tg.Provider;

public final class InsertActivityViewModel_Factory implements Provider<InsertActivityViewModel> {
  private final Provider<ActivityRepository> repoProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ThemeViewModel> themeViewModelProvider;

  private final Provider<UserTrackingManager> userTrackingManagerProvider;

  private final Provider<Application> applicationProvider;

  public InsertActivityViewModel_Factory(
      Provider<ActivityRepository> repoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<Application> applicationProvider) {
    this.repoProvider = repoProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.themeViewModelProvider = themeViewModelProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static InsertActivityViewModel_Factory create(
      Provider<ActivityRepository> repoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider,
      Provider<Application> applicationProvider) {
    return new InsertActivityViewModel_Factory(repoProvider, notesRepositoryProvider, themeViewModelProvider, userTrackingManagerProvider, applicationProvider);
  }

  /**
   * The parameter order must match the InsertActivityViewModel constructor. Adding or removing a
   * dependency means changing the fields, the constructor, create, newInstance and get together,
   * or the class will not compile.
   */
  public static InsertActivityViewModel newInstance(ActivityRepository repo,
      NotesRepository notesRepository, ThemeViewModel themeViewModel,
      UserTrackingManager userTrackingManager, Application application) {
    return new InsertActivityViewModel(repo, notesRepository, themeViewModel, userTrackingManager, application);
  }

  @Override
  public InsertActivityViewModel get() {
    // Each call performs five provider lookups in the order written, then constructs a new view
    // model.
    return newInstance(repoProvider.get(), notesRepositoryProvider.get(), themeViewModelProvider.get(), userTrackingManagerProvider.get(), applicationProvider.get());
  }
}
