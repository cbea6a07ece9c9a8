/*
 * Creates InsertActivityViewModel objects from ViewmodelModule.provideInsertViewModel, supplying
 * an ActivityRepository, a NotesRepository, a ThemeViewModel and a UserTrackingManager drawn from
 * providers. Its inputs are the edit factory's three plus the tracking manager. The insert and
 * edit view models therefore share a ThemeViewModel only if that provider returns the same
 * instance. Construction stores the module and the four providers, and get() resolves them all and
 * calls the module each time.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.util.UserTrackingManager;
import com.garrebex.core.viewmodel.activityform.InsertActivityViewModel;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideInsertViewModelFactory implements Provider<InsertActivityViewModel> {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ThemeViewModel> themeViewModelProvider;

  private final Provider<UserTrackingManager> userTrackingManagerProvider;

  /**
   * Null arguments are accepted here and only fail later, when get() dereferences the missing
   * provider or the module.
   */
  public ViewmodelModule_ProvideInsertViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.themeViewModelProvider = themeViewModelProvider;
    this.userTrackingManagerProvider = userTrackingManagerProvider;
  }

  public static ViewmodelModule_ProvideInsertViewModelFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<ThemeViewModel> themeViewModelProvider,
      Provider<UserTrackingManager> userTrackingManagerProvider) {
    return new ViewmodelModule_ProvideInsertViewModelFactory(module, activityRepositoryProvider, notesRepositoryProvider, themeViewModelProvider, userTrackingManagerProvider);
  }

  public static InsertActivityViewModel provideInsertViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository, NotesRepository notesRepository,
      ThemeViewModel themeViewModel, UserTrackingManager userTrackingManager) {
    return Preconditions.checkNotNull(instance.provideInsertViewModel(activityRepository, notesRepository, themeViewModel, userTrackingManager));
  }

  @Override
  public InsertActivityViewModel get() {
    // Dependencies are resolved in the order activity repository, notes repository, theme view
    // model, tracking manager, matching the module method's parameters.
    return provideInsertViewModel(module, activityRepositoryProvider.get(), notesRepositoryProvider.get(), themeViewModelProvider.get(), userTrackingManagerProvider.get());
  }
}
