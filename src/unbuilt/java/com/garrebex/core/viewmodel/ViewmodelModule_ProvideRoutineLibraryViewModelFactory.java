/*
 * Supplies a RoutineLibraryViewModel, a type from the libraryviewmodels subpackage, by handing an
 * ActivityRepository to ViewmodelModule.provideRoutineLibraryViewModel. Only the module and one
 * repository provider are kept, both final and set once at construction.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.viewmodel.libraryviewmodels.RoutineLibraryViewModel;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideRoutineLibraryViewModelFactory implements Provider {
  /**
   * The module's provideRoutineLibraryViewModel does the actual construction; this class only
   * gathers its argument.
   */
  private final ViewmodelModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  public ViewmodelModule_ProvideRoutineLibraryViewModelFactory(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  public static ViewmodelModule_ProvideRoutineLibraryViewModelFactory create(ViewmodelModule module,
      Provider<ActivityRepository> activityRepositoryProvider) {
    return new ViewmodelModule_ProvideRoutineLibraryViewModelFactory(module, activityRepositoryProvider);
  }

  public static RoutineLibraryViewModel provideRoutineLibraryViewModel(ViewmodelModule instance,
      ActivityRepository activityRepository) {
    return Preconditions.checkNotNull(instance.provideRoutineLibraryViewModel(activityRepository));
  }

  @Override
  public RoutineLibraryViewModel get() {
    // A fresh repository lookup happens on every get(), so whether the repository is shared
    // depends on how the supplied provider behaves.
    return provideRoutineLibraryViewModel(module, activityRepositoryProvider.get());
  }
}
