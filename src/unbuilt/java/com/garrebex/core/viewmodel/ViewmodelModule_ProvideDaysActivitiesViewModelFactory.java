/*
 * Builds DaysActivitiesViewModel objects by fetching an ActivityRepository, NotesRepository,
 * DataLayerHelper and PreferenceWrapper from their providers and passing them to
 * ViewmodelModule.provideDaysActivitiesViewModel. Construction only stores the module and the four
 * providers. All dependency resolution waits until get(), which repeats it on every call. The
 * static helper holds the module call and its Preconditions.checkNotNull wrapping, so get() and
 * callers with ready-made dependencies share one path.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.util.PreferenceWrapper;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideDaysActivitiesViewModelFactory implements Provider<DaysActivitiesViewModel> {
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepoProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<DataLayerHelper> dataLayerHelperProvider;

  private final Provider<PreferenceWrapper> preferenceWrapperProvider;

  /**
   * Only stores references and resolves nothing, so a null provider goes unnoticed until get().
   */
  public ViewmodelModule_ProvideDaysActivitiesViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    this.module = module;
    this.activityRepoProvider = activityRepoProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.dataLayerHelperProvider = dataLayerHelperProvider;
    this.preferenceWrapperProvider = preferenceWrapperProvider;
  }

  public static ViewmodelModule_ProvideDaysActivitiesViewModelFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepoProvider,
      Provider<NotesRepository> notesRepositoryProvider,
      Provider<DataLayerHelper> dataLayerHelperProvider,
      Provider<PreferenceWrapper> preferenceWrapperProvider) {
    return new ViewmodelModule_ProvideDaysActivitiesViewModelFactory(module, activityRepoProvider, notesRepositoryProvider, dataLayerHelperProvider, preferenceWrapperProvider);
  }

  public static DaysActivitiesViewModel provideDaysActivitiesViewModel(ViewmodelModule instance,
      ActivityRepository activityRepo, NotesRepository notesRepository,
      DataLayerHelper dataLayerHelper, PreferenceWrapper preferenceWrapper) {
    return Preconditions.checkNotNull(instance.provideDaysActivitiesViewModel(activityRepo, notesRepository, dataLayerHelper, preferenceWrapper));
  }

  @Override
  public DaysActivitiesViewModel get() {
    // Each call asks all four providers again. If the providers return fresh objects, two get()
    // calls yield view models built on different repository instances.
    return provideDaysActivitiesViewModel(module, activityRepoProvider.get(), notesRepositoryProvider.get(), dataLayerHelperProvider.get(), preferenceWrapperProvider.get());
  }
}
